/*
 * Exercises the plug-in end to end on StandInServer: each test starts from an empty plugins folder
 * and drives one player with script lines such as sethome, /home, click, rightclick, wait and
 * perm. Assertions read the open inventory's slots and title, the player's messages and location,
 * and the files the plug-in writes. A restart is stop followed by start, which keeps files, so
 * config and icon persistence can be checked.
 */
package tv.mivofen.guiessentialsxhome;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.earth2me.essentials.IEssentials;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.EnumSet;
import java.util.List;
import java.util.Set;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import standin.StandInPlayer;
import standin.StandInServer;
import tv.mivofen.guiessentialsxhome.manager.ConfigManager;

class HomeGuiForEssentialsXTest {
    private static final Path CONFIG = Path.of("plugins", "HomeGuiForEssentialsX", "config.yml");
    private StandInServer server;
    private StandInPlayer steve;
    private JavaPlugin plugin;

    @BeforeEach
    void startWithNoData() throws Exception {
        delete(new File("plugins"));
        start();
    }

    /**
     * Children go first because File.delete fails on a non-empty folder; listFiles gives null for
     * a file or a missing path, which ends the recursion.
     */
    private static void delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        file.delete();
    }

    private void start() throws Exception {
        server = new StandInServer();
        plugin = server.load(getClass().getClassLoader());
        steve = server.getPlayer();
    }

    private void run(String... lines) {
        for (String line : lines) {
            server.handle(line);
        }
    }

    private ItemStack slot(int index) {
        return steve.getOpenInventory().getItem(index);
    }

    private Path iconFile() {
        return Path.of("plugins", "HomeGuiForEssentialsX", "HomeIcon", steve.getUniqueId() + ".json");
    }

    @Test
    void enableWritesConfigRegistersHomeAndStartsMetrics() throws Exception {
        // 3 is the default delay that the countdown test relies on.
        assertTrue(Files.readString(CONFIG).contains("teleport-delay: 3"));
        assertTrue(Files.exists(Path.of("plugins", "bStats", "config.yml")));
        run("/home");
        // &8 in the config becomes the section-sign colour code.
        assertEquals("\u00a78Your homes", steve.getOpenInventory().getTitle());
    }

    @Test
    void oldConfigGetsMissingKeysKeepsEditedValuesAndMetricsOff() throws Exception {
        server.stop();
        // Removed so that its absence after the restart shows metrics stayed off.
        delete(new File("plugins", "bStats"));
        Files.writeString(CONFIG, "metrics: false\nteleport-delay: 7\n");
        start();
        String config = Files.readString(CONFIG);
        assertTrue(config.contains("metrics: false") && config.contains("teleport-delay: 7"));
        assertTrue(config.contains("gui-homes-title:"));
        assertFalse(new File("plugins", "bStats").exists());
    }

    @Test
    void homesGuiShowsSortedHomesWithIconNameLoreAndButtons() {
        // Homes are made out of order, so alpha, mid, zeta in slots 10 to 12 proves the menu sorts
        // by name.
        run("sethome zeta world 10 70 -5", "sethome alpha world_nether 1 2 3", "sethome mid world 100 64 100", "/home");
        assertEquals("\u00a7aalpha", slot(10).getItemMeta().getDisplayName());
        assertEquals("\u00a7amid", slot(11).getItemMeta().getDisplayName());
        assertEquals("\u00a7azeta", slot(12).getItemMeta().getDisplayName());
        assertEquals(Material.OAK_DOOR, slot(10).getType());
        assertEquals("\u00a77X: 1, Y: 2, Z: 3", slot(10).getItemMeta().getLore().get(0));
        assertEquals("\u00a77World: world_nether", slot(10).getItemMeta().getLore().get(1));
        // 49 is the middle of the bottom row, 5 × 9 + 4: the close button.
        assertEquals(Material.BARRIER, slot(49).getType());
    }

    @Test
    void clicksOnEmptySlotOrBorderGlassChangeNothing() {
        // There is one home, at slot 10: slot 0 is border glass, 11 and 30 are empty, and the
        // right click tests border glass too.
        run("sethome alpha world 1 2 3", "/home", "click 0", "click 11", "rightclick 0", "click 30");
        assertEquals("\u00a78Your homes", steve.getOpenInventory().getTitle());
        assertTrue(steve.getMessages().isEmpty());
    }

    @Test
    void pagesGoForwardAndBackWithMessagesAtTheEnds() {
        for (int i = 0; i < 30; i++) {
            // Zero padding keeps name order equal to creation order; home10 would otherwise sort
            // before home2.
            run(String.format("sethome home%02d world %d 64 0", i, i));
        }
        run("/home", "click 48");
        assertEquals("You are already on the first page.", steve.getMessages().get(0));
        run("click 50");
        // Four rows of seven slots hold 28 homes a page, so page two has home28 at 10, home29 at
        // 11 and nothing at 12.
        assertEquals("\u00a7ahome28", slot(10).getItemMeta().getDisplayName());
        assertNull(slot(12));
        run("click 50");
        assertEquals("You are on the last page.", steve.getMessages().get(1));
        run("click 48");
        assertEquals("\u00a7ahome00", slot(10).getItemMeta().getDisplayName());
        run("click 49");
        assertNull(steve.getOpenInventory());
    }

    @Test
    void leftClickCountsDownThenTeleportsAndPermissionTeleportsAtOnce() {
        // Three seconds give the three countdown lines of the default delay but no teleport yet;
        // the teleport comes one second later.
        run("sethome a world 5 65 5", "sethome b world 9 65 9", "/home", "click 10", "wait 3");
        assertNull(steve.getOpenInventory());
        assertEquals(List.of("Teleporting in 3 seconds...", "Teleporting in 2 seconds...", "Teleporting in 1 second..."), steve.getMessages());
        assertEquals(0, steve.getLocation().getX());
        run("wait 1");
        assertEquals(5, steve.getLocation().getX());
        assertEquals("Teleported!", steve.getMessages().get(3));
        IEssentials essentials = (IEssentials) Bukkit.getPluginManager().getPlugin("Essentials");
        // Essentials records the pre-teleport spot, x 0, as the last location.
        assertEquals(0, essentials.getUser(steve.getUniqueId()).getLastLocation().getX());

        run("perm homeguiforessentialsx.instant-teleport", "/home", "click 11");
        assertEquals(9, steve.getLocation().getX());
    }

    @Test
    void secondLeftClickCancelsTheRunningCountdown() {
        // Home b is clicked one second into home a's countdown; a single Teleported! and x 9 show
        // the first countdown was stopped.
        run("sethome a world 5 65 5", "sethome b world 9 65 9", "/home", "click 10", "wait 1", "/home", "click 11", "wait 10");
        assertEquals(9, steve.getLocation().getX());
        assertEquals(1, steve.getMessages().stream().filter("Teleported!"::equals).count());
    }

    @Test
    void pickedIconIsSavedShownAndKeptAfterRestart() throws Exception {
        // A right click opens the icon chooser for home a.
        run("sethome a world 1 64 1", "/home", "rightclick 10");
        assertEquals("\u00a78Icon of a", steve.getOpenInventory().getTitle());
        // DIAMOND is the 31st non-air material in the stub's declaration order, third on page two
        // at 28 a page; adding materials before it breaks this test.
        run("click 50", "click 12");
        assertEquals(Material.DIAMOND, slot(10).getType());
        server.stop();
        start();
        // Homes are set again after the restart, so the diamond can only come from the saved icon
        // file.
        run("sethome a world 1 64 1", "/home");
        assertEquals(Material.DIAMOND, slot(10).getType());
    }

    @Test
    void iconChooserListsOnlyItemsButAir() {
        run("sethome a world 1 64 1", "/home", "rightclick 10");
        Set<Material> shown = EnumSet.noneOf(Material.class);
        for (int page = 0; page < 2; page++) {
            for (int i = 10; i < 44; i++) {
                if (i % 9 != 0 && i % 9 != 8 && slot(i) != null) {
                    shown.add(slot(i).getType());
                }
            }
            // Two pages of 28 cover the stub's 39 non-air item materials.
            run("click 50");
        }
        assertTrue(shown.contains(Material.DIAMOND));
        // The stub counts AIR as an item, so its absence shows the chooser leaves it out
        // separately.
        assertFalse(shown.contains(Material.AIR) || shown.contains(Material.WATER) || shown.contains(Material.FIRE));
    }

    @Test
    void iconsOfDeletedHomesAreDroppedAndUnknownMaterialsShowTheDefault() throws Exception {
        Files.createDirectories(iconFile().getParent());
        Files.writeString(iconFile(), "[{\"homeName\":\"gone\",\"materialId\":\"DIAMOND\"},"
                + "{\"homeName\":\"a\",\"materialId\":\"NO_SUCH_MATERIAL\"}]");
        run("sethome a world 1 64 1", "/home");
        assertEquals(Material.OAK_DOOR, slot(10).getType());
        // The entry for the missing home is pruned from the file.
        assertFalse(Files.readString(iconFile()).contains("gone"));
    }

    @Test
    void reloadConfigReadsTheEditedFile() throws Exception {
        Files.writeString(CONFIG, Files.readString(CONFIG).replace("&8Your homes", "&8My places"));
        // The reload happens without a restart, so the new title must come from rereading the
        // file.
        ConfigManager.reloadConfig(plugin);
        run("/home");
        assertEquals("\u00a78My places", steve.getOpenInventory().getTitle());
    }
}
