// Stand-in for EssentialsX's IEssentials: the Essentials plug-in, which knows each player as a User.
package com.earth2me.essentials;

import java.util.UUID;

import org.bukkit.plugin.Plugin;

public interface IEssentials extends Plugin {
    User getUser(UUID uuid);
}
