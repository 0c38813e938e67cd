package tv.mivofen.guiessentialsxhome.gui.menu;

import com.earth2me.essentials.IEssentials;
import com.earth2me.essentials.User;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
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
        ArrayList<HomeIcon> savedHomeIcons = JsonStorageManager.load(main, player.getUniqueId(), HomeIcon.class);
        for (HomeIcon homeIcon : savedHomeIcons) {
            if(!homes.contains(homeIcon.getHomeName())) continue;
            homeIcons.put(homeIcon.getHomeName(), homeIcon);
        }
        if(homes.size() != savedHomeIcons.size()) JsonStorageManager.update(main, player.getUniqueId(), HomeIcon.class, new ArrayList<>(homeIcons.values()));
    }

    @Override
    public Integer getTotalItems() {
        return homes.size();
    }

    @Override
    public String getMenuName() {
        return ConfigManager.getString("gui-homes-title");
    }

    @Override
    public int getSlots() {
        return MenuSize.CHEST_6_ROW.getSize();
    }

    @Override
    public void handleMenu(InventoryClickEvent e) {
        if (initNavigationButtons(e)) return;
        String homeName = e.getCurrentItem().getItemMeta().getDisplayName();
        if(e.isLeftClick()) {
            Location location = user.getHome(homeName);
            if (location == null) {
                return;
            }
            player.closeInventory();
            if (main.getPlayersTeleportCountdown().containsKey(player.getUniqueId())) {
                main.getPlayersTeleportCountdown().get(player.getUniqueId()).stop();
                main.getPlayersTeleportCountdown().remove(player.getUniqueId());
            }
            main.getPlayersTeleportCountdown().put(player.getUniqueId(), new TeleportCountdown(main, player, location, ConfigManager.getInt("teleport-delay")));
        }else if(e.isRightClick()){
            Location location = user.getHome(homeName);
            if (location == null) {
                return;
            }
            new SetHomeIconGUI(main, player, homeName).open();
        }
    }

    @Override
    public void setMenuItems() {
        addMenuBorder(ConfigManager.config.getString("left"), ConfigManager.config.getString("right"), ConfigManager.config.getString("close"));
        if (homes == null || homes.isEmpty()) {
            return;
        }
        for (int i = 0; i < maxItemsPerPage; i++) {
            index = maxItemsPerPage * (page - 1) + i;
            if (index >= homes.size()) {
                break;
            }
            if (homes.get(index) == null) {
                continue;
            }
            String homeName = homes.get(index);
            Location homeLocation = user.getHome(homes.get(index));
            if (homeLocation == null) {
                continue;
            }
            ItemStack playerItem = new ItemStack(homeIcons.get(homeName) != null ? Material.valueOf(homeIcons.get(homeName).getMaterialId()) : Material.OAK_DOOR);
            ItemMeta playerMeta = playerItem.getItemMeta();
            playerMeta.setDisplayName(homeName);
            List<String> lore = new ArrayList<>();
            for (String line : ConfigManager.config.getStringList("lore")) {
                line = line.replace("{location}", "X: " + ((int) homeLocation.getX()) + ", Y: " + ((int) homeLocation.getY()) + ", Z: " + ((int) homeLocation.getZ()));
                line = line.replace("{world}", "" + homeLocation.getWorld().getName());
                lore.add(ChatColor.translateAlternateColorCodes('&', line));
            }
            playerMeta.setLore(lore);
            playerItem.setItemMeta(playerMeta);
            inventory.addItem(playerItem);
        }
    }
}
