// Stand-in server's inventory: a title and numbered slots, owned by a holder.
package standin;

import java.util.Arrays;
import java.util.HashMap;

import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.ItemStack;

public class StandInInventory implements Inventory {
    private final InventoryHolder holder;
    private final String title;
    private final ItemStack[] items;

    StandInInventory(InventoryHolder holder, int size, String title) {
        this.holder = holder;
        this.title = title;
        this.items = new ItemStack[size];
    }

    public String getTitle() {
        return title;
    }

    @Override
    public int getSize() {
        return items.length;
    }

    @Override
    public ItemStack getItem(int index) {
        return items[index];
    }

    @Override
    public void setItem(int index, ItemStack item) {
        items[index] = item;
    }

    @Override
    public HashMap<Integer, ItemStack> addItem(ItemStack... added) {
        HashMap<Integer, ItemStack> leftOver = new HashMap<>();
        for (int i = 0; i < added.length; i++) {
            // Each added stack takes the first empty slot whole; Bukkit's addItem first tops up
            // similar stacks and splits by max stack size.
            int slot = Arrays.asList(items).indexOf(null);
            if (slot < 0) {
                leftOver.put(i, added[i]);
            } else {
                items[slot] = added[i];
            }
        }
        return leftOver;
    }

    @Override
    public InventoryHolder getHolder() {
        return holder;
    }
}
