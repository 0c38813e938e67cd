/*
 * Adds paging to a Menu: subclasses give a total item count and fill the current page, while this
 * class draws a 54-slot border with left, close and right buttons tagged under a pagined-action
 * key and handles clicks on them. Subclasses update index while rendering, and the right button
 * reads it.
 */
package tv.mivofen.guiessentialsxhome.gui.type;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.NamespacedKey;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.persistence.PersistentDataType;
import org.bukkit.plugin.java.JavaPlugin;

public abstract class PaginedMenu extends Menu {	
	protected Integer page = 1;

	/**
	 * Equals the inner slots addMenuBorder leaves free: four rows of seven, 4 × 7 = 28.
	 */
	protected Integer maxItemsPerPage = 28;
	protected Integer index = 0;

	public PaginedMenu(JavaPlugin main, Player player) {
		super(main, player);
	}

	public abstract Integer getTotalItems();
	/**
	 * Returns true for any click on a tagged button so callers stop; returns false when the item
	 * has no pagined-action tag.
	 */
	public boolean initNavigationButtons(InventoryClickEvent e, String firstPage, String lastPage) {
		NamespacedKey key = new NamespacedKey(plugin, "pagined-action");
		String action = e.getCurrentItem().getItemMeta().getPersistentDataContainer().get(key,
				PersistentDataType.STRING);

		Player player = (Player) e.getWhoClicked();
		if (action == null)
			return false;
		switch (action) {
		case "close":
			player.updateInventory();
			player.closeInventory();
			break;
		case "left":
			if (page == 1) {
				player.sendMessage(firstPage);
				return true;
			}
			page = page - 1;
			super.open();
			break;
		case "right":
			// With 30 items, page 1 leaves index at 27, and 28 < 30 opens page 2; page 2 stops
			// rendering at index 30, so the next press reports the last page.
			if (!((index + 1) >= getTotalItems())) {
				page = page + 1;
				super.open();
			} else {
				player.sendMessage(lastPage);
				return true;
			}
			break;
		}
		return true;
	}

	public void addMenuBorder(String left, String right, String close) {

		ItemStack left_button = storeItemData(
				makeItem(Material.DARK_OAK_BUTTON, ChatColor.translateAlternateColorCodes('&', left)), "pagined-action",
				"left");
		inventory.setItem(48, left_button);

		ItemStack close_button = storeItemData(makeItem(Material.BARRIER, ChatColor.translateAlternateColorCodes('&', close)),
				"pagined-action", "close");
		inventory.setItem(49, close_button);
		ItemStack right_button = storeItemData(makeItem(Material.DARK_OAK_BUTTON, ChatColor.translateAlternateColorCodes('&', right)),
				"pagined-action", "right");
		inventory.setItem(50, right_button);

		// Buttons set above survive these null checks; filler outlines slots 0–9, 44–53 and the
		// side columns.
		for (int i = 0; i < 10; i++) {
			if (inventory.getItem(i) == null)
				inventory.setItem(i, super.FILLER_GLASS);
		}

		inventory.setItem(17, super.FILLER_GLASS);
		inventory.setItem(18, super.FILLER_GLASS);
		inventory.setItem(26, super.FILLER_GLASS);
		inventory.setItem(27, super.FILLER_GLASS);
		inventory.setItem(35, super.FILLER_GLASS);
		inventory.setItem(36, super.FILLER_GLASS);

		for (int i = 44; i < 54; i++) {
			if (inventory.getItem(i) == null)
				inventory.setItem(i, super.FILLER_GLASS);
		}
	}

}
