// Stand-in for the Bukkit API's InventoryView: an inventory as a player has it open.
package org.bukkit.inventory;

public interface InventoryView {
}
