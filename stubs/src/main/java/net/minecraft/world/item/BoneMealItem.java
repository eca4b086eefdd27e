// Stand-in for Minecraft's BoneMealItem: only built here; no job uses it on a block.
package net.minecraft.world.item;

public class BoneMealItem extends Item {
    public BoneMealItem(Item.Properties properties) {
        super(properties);
    }
}
