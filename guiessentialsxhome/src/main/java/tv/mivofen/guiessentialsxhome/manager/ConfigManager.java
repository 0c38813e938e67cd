/*
 * Holds the plugin's loaded configuration in one shared static field and reads values from it,
 * turning '&' colour codes into chat colours for strings; setupConfig or reloadConfig must run
 * before any getter so the field is set.
 */
package tv.mivofen.guiessentialsxhome.manager;

import org.bukkit.ChatColor;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class ConfigManager
{
    public static FileConfiguration config;

    public static void setupConfig(JavaPlugin main)
    {
        // Writes the bundled default config only if none exists on disk, then copies in any
        // missing default keys and saves.
        main.saveDefaultConfig();
        main.getConfig().options().copyDefaults(true);
        main.saveConfig();
        config = main.getConfig();
    }

    public static void reloadConfig(JavaPlugin main)
    {
        main.reloadConfig();
        // Re-read into the shared field so the getters see the freshly loaded values.
        config = main.getConfig();
    }

    public static String getString(String key)
    {
        // For example, "&aHome" comes back with "&a" replaced by the chat colour code for green.
        return ChatColor.translateAlternateColorCodes('&', config.getString(key));
    }

    public static Integer getInt(String key)
    {
        return config.getInt(key);
    }

    public static String getString(Player player, String key)
    {
        return chatColors(player, config.getString(key));
    }

    public static String chatColors(Player player, String text)
    {
        return ChatColor.translateAlternateColorCodes('&', text);
    }

    public static Boolean getBoolean(String key)
    {
        return config.getBoolean(key);
    }
}
