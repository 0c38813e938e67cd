package tv.mivofen.guiessentialsxhome.manager;

import org.bukkit.ChatColor;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

public class ConfigManager
{
    public static FileConfiguration config;

    public static void setupConfig(JavaPlugin main)
    {
        main.saveDefaultConfig();
        main.getConfig().options().copyDefaults(true);
        main.saveConfig();
        config = main.getConfig();
    }

    public static void reloadConfig(JavaPlugin main)
    {
        main.reloadConfig();
        config = main.getConfig();
    }

    public static String getString(String key)
    {
        return ChatColor.translateAlternateColorCodes('&', config.getString(key));
    }

    public static Integer getInt(String key)
    {
        return config.getInt(key);
    }
}
