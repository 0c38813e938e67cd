/*
 * Base for chest menus: open creates an inventory held by this menu with the subclass's size and
 * title, lets setMenuItems fill it, then shows it to the player. Because the menu is the
 * inventory's holder, a click listener can recover it through getHolder and call handleMenu.
 */
package tv.mivofen.guiessentialsxhome.gui.type;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.NamespacedKey;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.persistence.PersistentDataType;
import org.bukkit.plugin.java.JavaPlugin;

public abstract class Menu implements InventoryHolder {
	protected final JavaPlugin plugin;
	protected final Player player;
	protected Inventory inventory;
	/**
	 * Field initialisers run before the constructor body, so plugin is still null here; makeItem
	 * does not need it, but storeItemData would throw.
	 */
	protected ItemStack FILLER_GLASS = makeItem(Material.GRAY_STAINED_GLASS_PANE, " ");

	public Menu(JavaPlugin plugin, Player player) {
		this.plugin = plugin;
		this.player = player;
	}

	public abstract String getMenuName();

	public abstract int getSlots();

	public abstract void handleMenu(InventoryClickEvent e);

	public abstract void setMenuItems();

	public void open() {
		inventory = Bukkit.createInventory(this, getSlots(), getMenuName());
		// Runs after inventory is assigned, so setMenuItems can fill it before the player sees it.
		this.setMenuItems();
		player.openInventory(inventory);
	}

	@Override
	public Inventory getInventory() {
		return inventory;
	}

	public ItemStack makeItem(Material material, String displayName) {
		ItemStack item = new ItemStack(material);
		ItemMeta itemMeta = item.getItemMeta();
		itemMeta.setDisplayName(displayName);
		item.setItemMeta(itemMeta);
		return item;
	}

	public ItemStack storeItemData(ItemStack item, String key, String value) {
		ItemMeta itemMeta = item.getItemMeta();
		itemMeta.getPersistentDataContainer().set(new NamespacedKey(plugin, key), PersistentDataType.STRING, value);
		item.setItemMeta(itemMeta);
		return item;
	}
}
