// Stand-in for Minecraft's ItemTags: vanilla item tags the mod names.
package net.minecraft.tags;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.Item;

public final class ItemTags {
    public static final TagKey<Item> SKULLS = bind("skulls");
    public static final TagKey<Item> BEE_FOOD = bind("bee_food");
    public static final TagKey<Item> FISHES = bind("fishes");
    public static final TagKey<Item> SULFUR_CUBE_SWALLOWABLE = bind("sulfur_cube_swallowable");
    public static final TagKey<Item> NAUTILUS_FOOD = bind("nautilus_food");

    private ItemTags() {
    }

    private static TagKey<Item> bind(String name) {
        return TagKey.create(Registries.ITEM, Identifier.withDefaultNamespace(name));
    }
}
