// Stand-in for the Bukkit API's PersistentDataType: the type of a stored value; only STRING.
package org.bukkit.persistence;

public interface PersistentDataType<T, Z> {
    PersistentDataType<String, String> STRING = new PersistentDataType<>() {
    };
}
