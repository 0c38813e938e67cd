// Stand-in for the EssentialsX plug-in: a User for each online player.
package com.earth2me.essentials;

import java.io.ByteArrayInputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginDescriptionFile;

public class Essentials implements IEssentials {
    private final PluginDescriptionFile description = new PluginDescriptionFile(new ByteArrayInputStream("name: Essentials".getBytes()));
    /**
     * Users exist only in this map, so homes are lost with it; EssentialsX keeps user data in
     * files.
     */
    private final Map<UUID, User> users = new HashMap<>();

    @Override
    public User getUser(UUID uuid) {
        for (Player player : Bukkit.getOnlinePlayers()) {
            if (player.getUniqueId().equals(uuid)) {
                return users.computeIfAbsent(uuid, key -> new User(player));
            }
        }
        return null;
    }

    @Override
    public String getName() {
        return description.getName();
    }

    @Override
    public PluginDescriptionFile getDescription() {
        return description;
    }

    @Override
    public Logger getLogger() {
        return Logger.getLogger(getName());
    }
}
