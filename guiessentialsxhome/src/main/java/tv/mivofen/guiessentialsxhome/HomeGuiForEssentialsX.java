/*
 * Plugin entry point that loads configuration, registers the menu click listener and the home
 * command, and starts bStats metrics only when enabled in config. It also owns the per-player map
 * of pending teleport countdowns that home menus consult and replace.
 */
package tv.mivofen.guiessentialsxhome;

import java.util.HashMap;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

import org.bstats.bukkit.Metrics;
import tv.mivofen.guiessentialsxhome.command.HomeCommand;
import tv.mivofen.guiessentialsxhome.gui.listener.MenuListener;
import tv.mivofen.guiessentialsxhome.manager.ConfigManager;
import tv.mivofen.guiessentialsxhome.runnable.TeleportCountdown;
import tv.mivofen.guiessentialsxhome.utils.Mivofen;

public final class HomeGuiForEssentialsX extends JavaPlugin {

	public void onEnable() {
		Mivofen.displayCredit(this, false);
		// Configuration is set up before the metrics check below, which reads the "metrics" key.
		ConfigManager.setupConfig(this);
		Bukkit.getPluginManager().registerEvents(new MenuListener(), this);
		new HomeCommand(this);
		
        //Enable plugin metrics
        if (ConfigManager.getBoolean("metrics")) {
            int pluginId = 17342; //Plugin id
            @SuppressWarnings("unused")
            Metrics metrics = new Metrics(this, pluginId);
        }
	}
	public void onDisable() {
		Mivofen.displayCredit(this, true);
	}
	
	/**
	 * Keyed by player UUID. HomeGUI stops and removes a player's existing entry before putting a
	 * new one.
	 */
	private HashMap<UUID, TeleportCountdown> playersTeleportCountdown = new HashMap<UUID, TeleportCountdown>();
	public HashMap<UUID, TeleportCountdown> getPlayersTeleportCountdown(){
		return playersTeleportCountdown;
	}
}
