// Stand-in for the Bukkit API's Command: something a sender can run.
package org.bukkit.command;

public abstract class Command {
    public abstract boolean execute(CommandSender sender, String commandLabel, String[] args);
}
