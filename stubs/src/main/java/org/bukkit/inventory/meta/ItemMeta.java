// Stand-in for the Bukkit API's ItemMeta: an item's name, lore and stored data.
package org.bukkit.inventory.meta;

import java.util.List;

import org.bukkit.persistence.PersistentDataContainer;

public interface ItemMeta {
    String getDisplayName();

    void setDisplayName(String name);

    List<String> getLore();

    void setLore(List<String> lore);

    PersistentDataContainer getPersistentDataContainer();
}
