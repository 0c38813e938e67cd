/*
 * Bukkit listener receiving PlayerCommandSendEvent; its handler leaves the event unchanged.
 */
package tv.mivofen.guiessentialsxhome.gui.listener;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerCommandSendEvent;

public class CustomCommandListener implements Listener {
    @EventHandler
    public void onPlayerCommandSend(PlayerCommandSendEvent event) {

    }
}
