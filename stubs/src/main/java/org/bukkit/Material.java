// Stand-in for the Bukkit API's Material: a few of the real names, and whether each is an item.
package org.bukkit;

public enum Material {
    AIR, STONE, GRANITE, DIORITE, ANDESITE, GRASS_BLOCK, DIRT, COBBLESTONE, OAK_PLANKS, SPRUCE_PLANKS,
    BIRCH_PLANKS, OAK_LOG, SAND, GRAVEL, GOLD_ORE, IRON_ORE, COAL_ORE, GLASS, WHITE_WOOL, BRICKS,
    BOOKSHELF, OBSIDIAN, TORCH, CHEST, CRAFTING_TABLE, FURNACE, OAK_DOOR, LADDER, DARK_OAK_BUTTON, BARRIER,
    GRAY_STAINED_GLASS_PANE, DIAMOND, EMERALD, GOLD_INGOT, IRON_INGOT, APPLE, BREAD, COMPASS, ENDER_PEARL,
    RED_BED, WATER(false), LAVA(false), FIRE(false);

    private final boolean item;

    Material() {
        this(true);
    }

    Material(boolean item) {
        this.item = item;
    }

    public boolean isItem() {
        return item;
    }
}
