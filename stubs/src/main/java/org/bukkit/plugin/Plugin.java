// Stand-in for the Bukkit API's Plugin: the members this plug-in and bStats call.
package org.bukkit.plugin;

import java.util.logging.Logger;

public interface Plugin {
    String getName();

    PluginDescriptionFile getDescription();

    Logger getLogger();
}
