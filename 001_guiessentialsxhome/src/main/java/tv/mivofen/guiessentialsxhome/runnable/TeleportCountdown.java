package tv.mivofen.guiessentialsxhome.runnable;

import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitRunnable;

import tv.mivofen.guiessentialsxhome.manager.ConfigManager;

public class TeleportCountdown extends BukkitRunnable
{
    private final JavaPlugin plugin;
    private final Player player;
    private final Location location;
    private final Integer cooldown;
    private Integer currentTimer;

    public TeleportCountdown(JavaPlugin plugin, Player player, Location location, Integer cooldown)
    {
        this.plugin = plugin;
        this.player = player;
        this.location = location;
        this.cooldown = cooldown;
        this.currentTimer = cooldown;
        this.start();
    }

    public void start()
    {
        // Runs immediately, then every 20 ticks (one second)
        this.runTaskTimer(plugin, 0, 20);
    }

    public void stop()
    {
        this.cancel();
    }

    @Override
    public void run()
    {
        if (currentTimer == 0)
        {
            player.teleport(location);
            String teleportMessage = ConfigManager.getString("teleport-message");
            if (!teleportMessage.isEmpty())
            {
                player.sendMessage(ConfigManager.getString("teleport-message"));
            }
            this.stop();
            return;
        }

        player.sendMessage(ConfigManager.getString("teleporting-message") + " " + currentTimer + " " + (currentTimer > 1 ? ConfigManager.getString("teleporting-seconds") : ConfigManager.getString("teleporting-second")));
        currentTimer--;
    }
}
