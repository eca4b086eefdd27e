// Stand-in for Minecraft's ModelLocationUtils: where an item's model lives (ns:item/<path>).
package net.minecraft.client.data.models.model;

import net.minecraft.world.item.Item;
import net.minecraft.resources.Identifier;

public final class ModelLocationUtils {
    private ModelLocationUtils() {
    }

    public static Identifier getModelLocation(Item item) {
        return item.key().identifier().withPrefix("item/");
    }
}
