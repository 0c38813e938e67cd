// Stand-in for the Bukkit API's FileConfigurationOptions: whether defaults are saved, and a header.
package org.bukkit.configuration.file;

public class FileConfigurationOptions {
    boolean copyDefaults;
    String header;

    public FileConfigurationOptions copyDefaults(boolean value) {
        copyDefaults = value;
        return this;
    }

    public FileConfigurationOptions header(String value) {
        header = value;
        return this;
    }
}
