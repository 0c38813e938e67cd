// Stand-in for the Bukkit API's PlayerCommandSendEvent.
package org.bukkit.event.player;

import org.bukkit.event.Event;

public class PlayerCommandSendEvent extends Event {
}
