package tv.mivofen.guiessentialsxhome;

import java.util.HashMap;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

import tv.mivofen.guiessentialsxhome.command.HomeCommand;
import tv.mivofen.guiessentialsxhome.gui.listener.MenuListener;
import tv.mivofen.guiessentialsxhome.manager.ConfigManager;
import tv.mivofen.guiessentialsxhome.runnable.TeleportCountdown;
import tv.mivofen.guiessentialsxhome.utils.Mivofen;

public final class HomeGuiForEssentialsX extends JavaPlugin {
    private HashMap<UUID, TeleportCountdown> playersTeleportCountdown = new HashMap<UUID, TeleportCountdown>();

    @Override
    public void onEnable() {
        Mivofen.displayCredit(this, false);
        ConfigManager.setupConfig(this);
        Bukkit.getPluginManager().registerEvents(new MenuListener(), this);
        new HomeCommand(this);
    }

    @Override
    public void onDisable() {
        Mivofen.displayCredit(this, true);
    }

    public HashMap<UUID, TeleportCountdown> getPlayersTeleportCountdown() {
        return playersTeleportCountdown;
    }
}
