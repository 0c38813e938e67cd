/*
 * Builds a six-row paged menu of a player's EssentialsX homes and turns clicks into teleports or
 * icon changes. The constructor filters the home list and merges it with icons saved in per-player
 * JSON storage. setMenuItems renders one item per home, tagged with its name, and handleMenu reads
 * that tag back. A left click teleports at once or through a countdown kept in the plugin's shared
 * map, and a right click opens SetHomeIconGUI.
 */
package tv.mivofen.guiessentialsxhome.gui.menu;

import com.earth2me.essentials.IEssentials;
import com.earth2me.essentials.User;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.NamespacedKey;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.persistence.PersistentDataType;

import tv.mivofen.guiessentialsxhome.HomeGuiForEssentialsX;
import tv.mivofen.guiessentialsxhome.Permission;
import tv.mivofen.guiessentialsxhome.gui.type.MenuSize;
import tv.mivofen.guiessentialsxhome.gui.type.PaginedMenu;
import tv.mivofen.guiessentialsxhome.manager.ConfigManager;
import tv.mivofen.guiessentialsxhome.manager.JsonStorageManager;
import tv.mivofen.guiessentialsxhome.model.HomeIcon;
import tv.mivofen.guiessentialsxhome.runnable.TeleportCountdown;

public class HomeGUI extends PaginedMenu {
	private final HomeGuiForEssentialsX main;
	private User user;
	private List<String> homes;
	private TeleportCountdown teleportCountdown;
	private HashMap<String, HomeIcon> homeIcons = new HashMap<String, HomeIcon>();

	public HomeGUI(HomeGuiForEssentialsX main, Player player) {
		super(main, player);
		this.main = main;
		IEssentials essentials = (IEssentials) Bukkit.getPluginManager().getPlugin("Essentials");
		user = essentials.getUser(player.getUniqueId());

		homes = user.getHomes();
		// Sorting happens only when the per-player config value is "alphabetical"; otherwise the
		// order from Essentials is kept.
		if(ConfigManager.getString(player, "default-homes-sorting").equals("alphabetical"))
			Collections.sort(homes);
		// Homes whose location lookup returns null are dropped, so paging and rendering count only
		// usable homes.
		Iterator<String> it = homes.iterator();
		while (it.hasNext()) {
			String home = it.next();
			Location location = user.getHome(home);
			if (location == null)
				it.remove();
		}
		
		ArrayList<HomeIcon> savedHomeIcons = JsonStorageManager.load(main, player.getUniqueId(), HomeIcon.class);
		for(HomeIcon item : savedHomeIcons) {
			if(!homes.contains(item.getHomeName()))
				continue;
			homeIcons.put(item.getHomeName(), item);
		}
		
		// A count mismatch, such as an icon saved for a deleted home or a home with no icon yet,
		// rewrites storage with only the filtered entries.
		if(homes.size() != savedHomeIcons.size()) {
			JsonStorageManager.update(main, player.getUniqueId(), HomeIcon.class, new ArrayList<HomeIcon>(homeIcons.values()));
		}

	}

	@Override
	public Integer getTotalItems() {
		return homes.size();
	}

	@Override
	public String getMenuName() {
		return ConfigManager.getString(player, "gui-homes-title");
	}

	@Override
	public int getSlots() {
		return MenuSize.CHEST_6_ROW.getSize();
	}
	@Override
	public void handleMenu(InventoryClickEvent e) {
		if(initNavigationButtons(e, ConfigManager.getString(player, "first-page"), ConfigManager.getString(player, "last-page")))
			return;

		// Same key that storeItemData writes in setMenuItems, so the clicked item carries its own
		// home name.
		NamespacedKey key = new NamespacedKey(plugin, "home-name");
		String homeName = e.getCurrentItem().getItemMeta().getPersistentDataContainer().get(key, PersistentDataType.STRING);
		if (e.isLeftClick()) {
			Location location = user.getHome(homeName);
			if (location == null)
				return;
			player.closeInventory();
			// Any countdown this player already has is stopped and removed before the new teleport
			// starts.
			if (main.getPlayersTeleportCountdown().containsKey(player.getUniqueId())) {
				main.getPlayersTeleportCountdown().get(player.getUniqueId()).stop();
				main.getPlayersTeleportCountdown().remove(player.getUniqueId());
			}
			user.setLastLocation();
			// Without the instant-teleport permission, a countdown using the configured
			// teleport-delay is stored in the shared map, so a later click can replace it.
			if (!player.hasPermission(Permission.INSTANT_TELEPORT.getName())) {
				main.getPlayersTeleportCountdown().put(player.getUniqueId(),
						new TeleportCountdown(main, player, location, ConfigManager.getInt("teleport-delay")));
			} else {
				e.getWhoClicked().teleport(location);
				e.getWhoClicked().sendMessage(ConfigManager.getString(player, "teleport-message"));
			}
		}else if(e.isRightClick()) {
			Location location = user.getHome(homeName);
			if (location == null)
				return;
			new SetHomeIconGUI(main, player, homeName).open();
		}
	}

	@Override
	public void setMenuItems() {
		addMenuBorder(ConfigManager.getString(player, "left"), ConfigManager.getString(player, "right"), ConfigManager.getString(player, "close"));
		if (homes != null && !homes.isEmpty()) {
			for (int i = 0; i < maxItemsPerPage; i++) {
				// Absolute list position for slot i; with 28 per page, page 2 starts at 28. The
				// field keeps the last value for the right-arrow check.
				index = maxItemsPerPage * (page - 1) + i;
				if(index >= homes.size())
					return;
				if (homes.get(index) != null) {
					String homeName = homes.get(index);
					Location homeLocation = user.getHome(homes.get(index));
					if (homeLocation != null) {
						
						ItemStack playerItem = null;
						try {
							// Falls back to the default icon when none is saved or when
							// Material.valueOf throws for a stored name that is not a material.
							playerItem = new ItemStack(homeIcons.get(homeName) != null ? Material.valueOf(homeIcons.get(homeName).getMaterialId()) : Material.valueOf(ConfigManager.getString(player, "default-home-icon")));
						} catch (Exception e) {
							playerItem = new ItemStack(Material.valueOf(ConfigManager.getString(player, "default-home-icon")));
						}
						ItemMeta playerMeta = playerItem.getItemMeta();
						playerMeta.setDisplayName(ConfigManager.getString(player, "home-name").replace("{home}", homeName));
						List<String> lore = new ArrayList<String>();
						for (String line : ConfigManager.config.getStringList("lore")) {
							// Casting to int truncates toward zero, so X 12.7 shows as 12 and -3.4
							// as -3.
							line = line.replace("{location}", "X: " + (int) homeLocation.getX() + ", Y: " + (int) homeLocation.getY()
									+ ", Z: " + (int) homeLocation.getZ());
							line = line.replace("{world}", homeLocation.getWorld().getName());
							line = line.replace("{home}", homeName);
							lore.add(ConfigManager.chatColors(player, line));
						}
						playerMeta.setLore(lore);
						playerItem.setItemMeta(playerMeta);
						storeItemData(playerItem, "home-name", homeName);
						// addItem takes the first empty slot, which after the border is drawn
						// lands in the 28 inner slots.
						inventory.addItem(playerItem);
					}
				}
			}
		}
	}

}
