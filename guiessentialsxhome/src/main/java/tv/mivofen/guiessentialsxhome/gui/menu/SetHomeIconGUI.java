/*
 * Shows item materials other than AIR as a paged icon picker for one home. Clicking an icon saves
 * that material for the home to the player's JSON storage and opens a new HomeGUI, whose
 * constructor reloads the saved icons so the choice appears.
 */
package tv.mivofen.guiessentialsxhome.gui.menu;

import com.earth2me.essentials.User;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

import tv.mivofen.guiessentialsxhome.HomeGuiForEssentialsX;
import tv.mivofen.guiessentialsxhome.gui.type.MenuSize;
import tv.mivofen.guiessentialsxhome.gui.type.PaginedMenu;
import tv.mivofen.guiessentialsxhome.manager.ConfigManager;
import tv.mivofen.guiessentialsxhome.manager.JsonStorageManager;
import tv.mivofen.guiessentialsxhome.model.HomeIcon;

public class SetHomeIconGUI extends PaginedMenu {
	private User user;
	private List<Material> icons = new ArrayList<Material>();
	private final HomeGuiForEssentialsX main;
	private String homeName;

	public SetHomeIconGUI(HomeGuiForEssentialsX main, Player player, String homeName) {
		super(main, player);
		this.main = main;
		this.homeName = homeName;
		// Keeps materials that report isItem and leaves AIR out; this list sets both the page
		// count and the slot contents.
		for (Material material : Material.values()) {
			if(material.isItem() && !material.equals(Material.AIR))
				icons.add(material);
		}

	}

	@Override
	public Integer getTotalItems() {
		return icons.size();
	}

	@Override
	public String getMenuName() {
		return ConfigManager.getString(player, "gui-icon-title").replace("{home-name}", homeName);
	}

	@Override
	public int getSlots() {
		return MenuSize.CHEST_6_ROW.getSize();
	}

	@Override
	public void handleMenu(InventoryClickEvent e) {
		// Clicks on items carrying a pagined-action tag are handled as navigation; any other
		// clicked item is taken as the chosen icon.
		if(initNavigationButtons(e, ConfigManager.getString(player, "first-page"), ConfigManager.getString(player, "last-page")))
			return;
		// Stores the clicked item's material name, which HomeGUI later turns back into a Material
		// with valueOf.
		HomeIcon homeIcon = new HomeIcon(e.getWhoClicked().getUniqueId(), homeName, e.getCurrentItem().getType().name());
		
		JsonStorageManager.save(plugin, e.getWhoClicked().getUniqueId(), homeIcon);
		new HomeGUI(main, (Player) e.getWhoClicked()).open();

	}

	@Override
	public void setMenuItems() {
		addMenuBorder(ConfigManager.getString(player, "left"), ConfigManager.getString(player, "right"), ConfigManager.getString(player, "close"));
		if (icons != null && !icons.isEmpty()) {
			for (int i = 0; i < maxItemsPerPage; i++) {
				// Same paging as HomeGUI: index = 28 * (page - 1) + i, kept in the field for the
				// right-arrow check.
				index = maxItemsPerPage * (page - 1) + i;
				if(index >= icons.size())
					return;
				if (icons.get(index) != null) {

					ItemStack playerItem = new ItemStack(icons.get(index));
					ItemMeta playerMeta = playerItem.getItemMeta();
					playerMeta.setDisplayName(icons.get(index).name());
					playerItem.setItemMeta(playerMeta);
					inventory.addItem(playerItem);
				}
			}
		}
	}

}
