/*
 * Logs one line with the plug-in's name, its version, and whether it was enabled or disabled.
 */
package tv.mivofen.guiessentialsxhome.utils;

import org.bukkit.plugin.java.JavaPlugin;

public class Mivofen {
	public static void displayCredit(JavaPlugin plugin, boolean disabling) {
		plugin.getLogger().info(plugin.getName() + " v" + plugin.getDescription().getVersion() + " by Mivofen "
				+ (disabling ? "disabled" : "enabled") + ".");
	}
}
