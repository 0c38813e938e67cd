// Stand-in for the Bukkit API's ChatColor: turns '&'-style codes into the section-sign codes the game shows.
package org.bukkit;

public enum ChatColor {
    ;

    public static String translateAlternateColorCodes(char altColorChar, String textToTranslate) {
        return textToTranslate.replaceAll("\\Q" + altColorChar + "\\E(?=[0-9A-FK-ORXa-fk-orx])", "\u00a7");
    }
}
