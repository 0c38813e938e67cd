// Stand-in for a Minecraft server: loads a plug-in jar, lets one player, Steve, in, and reads his actions
// from standard input; ticks advance only on "wait".
package standin;

import com.earth2me.essentials.Essentials;
import com.earth2me.essentials.User;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.scheduler.BukkitTask;

public class StandInServer implements Server, PluginManager, BukkitScheduler {
    private final Map<String, Plugin> plugins = new HashMap<>();
    private final List<Listener> listeners = new ArrayList<>();
    private final List<Task> tasks = new CopyOnWriteArrayList<>();
    private final Essentials essentials = new Essentials();
    private final StandInPlayer player = new StandInPlayer("Steve", new Location(() -> "world", 0, 64, 0));
    private JavaPlugin plugin;
    private long currentTick;

    public StandInServer() {
        Bukkit.setServer(this);
        plugins.put(essentials.getName(), essentials);
    }

    public static void main(String[] args) throws Exception {
        System.setProperty("java.util.logging.SimpleFormatter.format", "[%3$s] %5$s%n");
        StandInServer server = new StandInServer();
        server.load(new URLClassLoader(new URL[] {new File(args[0]).toURI().toURL()}, StandInServer.class.getClassLoader()));
        System.out.println("Steve joined the game at world 0 64 0");
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line = in.readLine(); line != null && !line.trim().equals("stop"); line = in.readLine()) {
            try {
                server.handle(line);
            } catch (RuntimeException e) {
                System.out.println("Error: " + e);
            }
        }
        server.stop();
        System.exit(0);
    }

    public JavaPlugin load(ClassLoader loader) throws ReflectiveOperationException {
        PluginDescriptionFile description = new PluginDescriptionFile(loader.getResourceAsStream("plugin.yml"));
        plugin = (JavaPlugin) Class.forName(description.getMain(), true, loader).getDeclaredConstructor().newInstance();
        plugins.put(plugin.getName(), plugin);
        plugin.setEnabled(true);
        return plugin;
    }

    public void stop() {
        plugin.setEnabled(false);
    }

    public StandInPlayer getPlayer() {
        return player;
    }

    public void handle(String line) {
        String[] args = line.trim().split(" +");
        User user = essentials.getUser(player.getUniqueId());
        switch (args[0]) {
            case "" -> {
            }
            case "click", "rightclick" -> callEvent(new InventoryClickEvent(player, player.getOpenInventory(),
                    Integer.parseInt(args[1]), args[0].equals("rightclick")));
            case "sethome" -> user.setHome(args[1], new Location(() -> args[2], Double.parseDouble(args[3]),
                    Double.parseDouble(args[4]), Double.parseDouble(args[5])));
            case "delhome" -> user.delHome(args[1]);
            case "perm" -> player.addPermission(args[1]);
            case "wait" -> tick(20 * Integer.parseInt(args[1]));
            default -> {
                PluginCommand command = args[0].startsWith("/") ? plugin.getCommand(args[0].substring(1)) : null;
                if (command == null) {
                    System.out.println("Unknown command: " + line);
                } else {
                    command.execute(player, args[0].substring(1), Arrays.copyOfRange(args, 1, args.length));
                }
            }
        }
    }

    private void tick(int ticks) {
        for (int i = 0; i < ticks; i++) {
            currentTick++;
            for (Task task : tasks) {
                if (!task.cancelled && task.nextRun <= currentTick) {
                    task.nextRun += task.period;
                    task.cancelled |= task.period <= 0;
                    task.runnable.run();
                }
            }
            tasks.removeIf(task -> task.cancelled);
        }
    }

    @Override
    public PluginManager getPluginManager() {
        return this;
    }

    @Override
    public BukkitScheduler getScheduler() {
        return this;
    }

    @Override
    public Inventory createInventory(InventoryHolder owner, int size, String title) {
        return new StandInInventory(owner, size, title);
    }

    @Override
    public Collection<? extends Player> getOnlinePlayers() {
        return List.of(player);
    }

    @Override
    public boolean getOnlineMode() {
        // Fixed to offline mode; Bukkit reports the server's setting.
        return false;
    }

    @Override
    public String getName() {
        return "StandInServer";
    }

    @Override
    public String getVersion() {
        return "1.0";
    }

    @Override
    public Plugin getPlugin(String name) {
        return plugins.get(name);
    }

    @Override
    public void registerEvents(Listener listener, Plugin plugin) {
        // The plug-in argument is ignored, so listeners are not tied to their plug-in as in
        // Bukkit.
        listeners.add(listener);
    }

    @Override
    public void callEvent(Event event) {
        // Every public @EventHandler method whose first parameter accepts the event is called, in
        // registration order; Bukkit also orders by priority, honours ignoreCancelled and finds
        // non-public handlers.
        for (Listener listener : listeners) {
            for (Method method : listener.getClass().getMethods()) {
                if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event)) {
                    try {
                        method.invoke(listener, event);
                    } catch (InvocationTargetException e) {
                        // A handler's exception propagates here, whereas Bukkit logs it and goes
                        // on to the remaining handlers.
                        throw new IllegalStateException("Could not pass " + event.getClass().getSimpleName(), e.getCause());
                    } catch (IllegalAccessException e) {
                        throw new IllegalStateException(e);
                    }
                }
            }
        }
    }

    @Override
    public BukkitTask runTask(Plugin plugin, Runnable task) {
        return runTaskTimer(plugin, task, 0, 0);
    }

    @Override
    public BukkitTask runTaskTimer(Plugin plugin, Runnable task, long delay, long period) {
        // A delay below one tick becomes one, so a task never runs in the tick that schedules it;
        // a period of zero or less makes it run once, while CraftBukkit repeats a zero period
        // every tick.
        Task scheduled = new Task(task, currentTick + Math.max(delay, 1), period);
        tasks.add(scheduled);
        return scheduled;
    }

    private static final class Task implements BukkitTask {
        private final Runnable runnable;
        private final long period;
        private long nextRun;
        private boolean cancelled;

        private Task(Runnable runnable, long nextRun, long period) {
            this.runnable = runnable;
            this.nextRun = nextRun;
            this.period = period;
        }

        @Override
        public void cancel() {
            cancelled = true;
        }
    }
}
