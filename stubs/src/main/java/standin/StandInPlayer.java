// Stand-in server's player: prints what the player sees, and keeps the messages for a look back.
package standin;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class StandInPlayer implements Player {
    private final UUID uuid;
    private final Set<String> permissions = new HashSet<>();
    private final List<String> messages = new ArrayList<>();
    private Location location;
    private StandInInventory openInventory;

    StandInPlayer(String name, Location location) {
        this.uuid = UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
        this.location = location;
    }

    static String strip(String text) {
        return text == null ? null : text.replaceAll("\u00a7.", "");
    }

    public List<String> getMessages() {
        return messages;
    }

    public StandInInventory getOpenInventory() {
        return openInventory;
    }

    void addPermission(String name) {
        permissions.add(name);
    }

    @Override
    public void sendMessage(String message) {
        messages.add(strip(message));
        System.out.println("[chat] " + strip(message));
    }

    @Override
    public boolean hasPermission(String name) {
        // Only names added through addPermission count; Bukkit also applies permission defaults
        // and operator status.
        return permissions.contains(name);
    }

    @Override
    public UUID getUniqueId() {
        return uuid;
    }

    @Override
    public Location getLocation() {
        return location;
    }

    @Override
    public boolean teleport(Location location) {
        // Always succeeds and fires no teleport event, unlike Bukkit, where a cancelled
        // PlayerTeleportEvent makes it return false.
        this.location = location;
        System.out.println("[teleport] " + location.getWorld().getName() + " " + location.getX() + " " + location.getY() + " " + location.getZ());
        return true;
    }

    @Override
    public InventoryView openInventory(Inventory inventory) {
        openInventory = (StandInInventory) inventory;
        System.out.println("[inventory] " + strip(openInventory.getTitle()));
        for (int slot = 0; slot < inventory.getSize(); slot++) {
            ItemStack item = inventory.getItem(slot);
            if (item != null) {
                ItemMeta meta = item.getItemMeta();
                System.out.println("  " + slot + " " + item.getType() + " \"" + strip(meta.getDisplayName()) + "\""
                        + (meta.getLore() == null ? "" : " " + strip(String.join(" | ", meta.getLore()))));
            }
        }
        return new InventoryView() {
        };
    }

    @Override
    public void closeInventory() {
        if (openInventory != null) {
            openInventory = null;
            System.out.println("[inventory closed]");
        }
    }

    @Override
    public void updateInventory() {
    }
}
