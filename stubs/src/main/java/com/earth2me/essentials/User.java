// Stand-in for EssentialsX's User: a player's homes and /back location.
package com.earth2me.essentials;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Location;
import org.bukkit.entity.Player;

public class User {
    private final Player base;
    private final Map<String, Location> homes = new LinkedHashMap<>();
    private Location lastLocation;

    public User(Player base) {
        this.base = base;
    }

    public List<String> getHomes() {
        return new ArrayList<>(homes.keySet());
    }

    public Location getHome(String name) {
        return homes.get(name);
    }

    public void setHome(String name, Location location) {
        homes.put(name, location);
    }

    public void delHome(String name) {
        // A missing name is ignored here; EssentialsX's delHome throws an exception for an unknown
        // home.
        homes.remove(name);
    }

    public Location getLastLocation() {
        return lastLocation;
    }

    public void setLastLocation() {
        lastLocation = base.getLocation();
    }
}
