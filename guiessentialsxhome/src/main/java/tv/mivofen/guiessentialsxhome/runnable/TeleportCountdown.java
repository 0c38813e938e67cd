/*
 * Counts down once a second for a player, then teleports them to a stored location and cancels
 * itself; message texts come from ConfigManager per player. The constructor schedules it at once.
 */
package tv.mivofen.guiessentialsxhome.runnable;

import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitRunnable;

import tv.mivofen.guiessentialsxhome.manager.ConfigManager;

public class TeleportCountdown extends BukkitRunnable {

    private final JavaPlugin plugin;
    private final Player player;
    private final Location location;
    private final Integer cooldown;
    /**
     * Seconds left to announce; starts at cooldown and drops by one per run until the teleport
     * branch at zero.
     */
    private Integer currentTimer;

    public TeleportCountdown(JavaPlugin plugin, Player player, Location location, Integer cooldown) {
        this.plugin = plugin;
        this. player = player;
        this.location = location;
        this.cooldown = cooldown;
        this.currentTimer = cooldown;
        this.start();
    }

    public void start(){
        // With no delay and a 20-tick period, the first line goes out at once. With cooldown 3 the
        // player sees 3, 2 and 1, then teleports on the fourth run.
        this.runTaskTimer(plugin, 0,20);
    }

    public void stop(){
        this.cancel();
    }

    @Override
    public void run() {
        if(this.currentTimer == 0){
            player.teleport(location);

            String teleportMessage = ConfigManager.getString(player, "teleport-message");
            // An empty teleport-message turns the arrival message off; the teleport still happens.
            if (!teleportMessage.isEmpty()){
                player.sendMessage(ConfigManager.getString(player,"teleport-message"));
            }

            this.stop();
            return;
        }

        // Only values above 1 take the plural word, so 1 uses teleporting-second.
        player.sendMessage(ConfigManager.getString(player,"teleporting-message") + " " + this.currentTimer + " " + (this.currentTimer > 1 ? ConfigManager.getString(player,"teleporting-seconds") : ConfigManager.getString(player,"teleporting-second")));
        this.currentTimer--;

    }
}
