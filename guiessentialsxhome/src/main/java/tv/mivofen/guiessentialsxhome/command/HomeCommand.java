/*
 * Registers itself as the home command's executor when built, and answers each player who runs the
 * command with a newly built HomeGUI opened for them.
 */
package tv.mivofen.guiessentialsxhome.command;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

import tv.mivofen.guiessentialsxhome.HomeGuiForEssentialsX;
import tv.mivofen.guiessentialsxhome.gui.menu.HomeGUI;

public class HomeCommand implements CommandExecutor {
	private final HomeGuiForEssentialsX main;

	public HomeCommand(HomeGuiForEssentialsX main) {
		this.main = main;
		main.getCommand("home").setExecutor(this);
	}

	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		// Non-player senders get false, which Bukkit answers with the command's usage text.
		if (!(sender instanceof Player))
			return false;
		new HomeGUI(main, (Player) sender).open();
		return true;
	}
}
