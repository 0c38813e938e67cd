/*
 * Stores per-player lists of objects as JSON, one folder per class name and one file per player
 * UUID under the plug-in's data folder. load returns the stored list, or an empty one when the
 * file is missing. update overwrites the file with a given list, and save appends one object by
 * loading, adding and rewriting.
 */
package tv.mivofen.guiessentialsxhome.manager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.UUID;

import org.bukkit.plugin.java.JavaPlugin;

public class JsonStorageManager
{
    private static final Gson gson = new Gson();

    private static File getFile(JavaPlugin main, UUID uuid, Class<?> type)
    {
        // For a HomeIcon and a player's UUID this gives <data folder>/HomeIcon/<uuid>.json.
        return new File(new File(main.getDataFolder(), type.getSimpleName()), uuid + ".json");
    }

    public static <T> ArrayList<T> load(JavaPlugin main, UUID uuid, Class<T> type)
    {
        File file = getFile(main, uuid, type);
        if (!file.exists())
        {
            return new ArrayList<T>();
        }
        try (Reader reader = Files.newBufferedReader(file.toPath()))
        {
            ArrayList<T> list = gson.fromJson(reader, TypeToken.getParameterized(ArrayList.class, type).getType());
            // Gson returns null for an empty file, which also yields an empty list.
            return list == null ? new ArrayList<T>() : list;
        }
        catch (IOException e)
        {
            throw new IllegalStateException("Cannot read " + file, e);
        }
    }

    @SuppressWarnings("unchecked")
    public static <T> void save(JavaPlugin main, UUID uuid, T object)
    {
        // The runtime class chooses the file, so a subclass instance goes to a folder of its own
        // name.
        ArrayList<T> list = load(main, uuid, (Class<T>) object.getClass());
        list.add(object);
        update(main, uuid, (Class<T>) object.getClass(), list);
    }

    public static <T> void update(JavaPlugin main, UUID uuid, Class<T> type, ArrayList<T> list)
    {
        File file = getFile(main, uuid, type);
        file.getParentFile().mkdirs();
        try (Writer writer = Files.newBufferedWriter(file.toPath()))
        {
            gson.toJson(list, writer);
        }
        catch (IOException e)
        {
            throw new IllegalStateException("Cannot write " + file, e);
        }
    }
}
