// Stand-in for the Bukkit API's HumanEntity: a human that can be moved and shown inventories.
package org.bukkit.entity;

import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;

public interface HumanEntity extends CommandSender {
    UUID getUniqueId();

    Location getLocation();

    boolean teleport(Location location);

    InventoryView openInventory(Inventory inventory);

    void closeInventory();
}
