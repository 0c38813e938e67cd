/*
 * Wraps a string-to-string map for home icons, storing and returning the caller's own map, so
 * changes made through any reference are shared.
 */
package tv.mivofen.guiessentialsxhome.model;

import java.util.HashMap;

public class HomeIcons
{
    private HashMap<String, String> homeIcons;

    public HomeIcons(HashMap<String, String> homeIcons) {
        this.homeIcons = homeIcons;
    }

    public HashMap<String, String> getHomeIcons() {
        return homeIcons;
    }

    public void setHomeIcons(HashMap<String, String> homeIcons) {
        this.homeIcons = homeIcons;
    }
}
