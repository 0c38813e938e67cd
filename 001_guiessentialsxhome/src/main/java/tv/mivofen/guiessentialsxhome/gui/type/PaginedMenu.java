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
    protected Integer maxItemsPerPage = 28;
    protected Integer index = 0;

    public PaginedMenu(JavaPlugin main, Player player) {
        super(main, player);
    }

    public abstract Integer getTotalItems();

    public boolean initNavigationButtons(InventoryClickEvent e) {
        String action = e.getCurrentItem().getItemMeta().getPersistentDataContainer().get(new NamespacedKey(plugin, "pagined-action"), PersistentDataType.STRING);
        Player player = (Player) e.getWhoClicked();
        if (action == null) return false;
        switch (action) {
            case "close":
                player.updateInventory();
                player.closeInventory();
                break;
            case "left":
                if (page == 1) {
                    player.sendMessage("you already on the first page.");
                    return true;
                }
                page = page - 1;
                super.open();
                break;
            case "right":
                if (!((index + 1) < getTotalItems())) {
                    player.sendMessage("You are on the last page.");
                    return true;
                }
                page = page + 1;
                super.open();
                break;
        }
        return true;
    }

    public void addMenuBorder(String leftName, String rightName, String closeName) {
        ItemStack left = storeItemData(makeItem(Material.DARK_OAK_BUTTON, ChatColor.translateAlternateColorCodes('&', leftName)), "pagined-action", "left");
        inventory.setItem(48, left);
        ItemStack close = storeItemData(makeItem(Material.BARRIER, ChatColor.translateAlternateColorCodes('&', closeName)), "pagined-action", "close");
        inventory.setItem(49, close);
        ItemStack right = storeItemData(makeItem(Material.DARK_OAK_BUTTON, ChatColor.translateAlternateColorCodes('&', rightName)), "pagined-action", "right");
        inventory.setItem(50, right);
        for (int i = 0; i < 10; i++) {
            if (inventory.getItem(i) == null) {
                inventory.setItem(i, FILLER_GLASS);
            }
        }
        inventory.setItem(17, FILLER_GLASS);
        inventory.setItem(18, FILLER_GLASS);
        inventory.setItem(26, FILLER_GLASS);
        inventory.setItem(27, FILLER_GLASS);
        inventory.setItem(35, FILLER_GLASS);
        inventory.setItem(36, FILLER_GLASS);
        for (int i = 44; i < 54; i++) {
            if (inventory.getItem(i) == null) {
                inventory.setItem(i, FILLER_GLASS);
            }
        }
    }
}
