/*
 * Cancels every click inside an inventory held by a Menu, so items cannot be moved, then hands
 * clicks on non-empty slots to that menu's handleMenu.
 */
package tv.mivofen.guiessentialsxhome.gui.listener;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;

import tv.mivofen.guiessentialsxhome.gui.type.Menu;

public class MenuListener implements Listener {
	@EventHandler
	public void onMenuClick(InventoryClickEvent e) {
		if (e.getClickedInventory() == null || !(e.getClickedInventory().getHolder() instanceof Menu))
			return;
		e.setCancelled(true);
		if (e.getCurrentItem() == null)
			return;
		Menu menu = (Menu) e.getClickedInventory().getHolder();
		menu.handleMenu(e);
	}
}
