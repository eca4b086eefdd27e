// Stand-in for Minecraft's Items: the vanilla items that the mod, its data and its jobs name,
// each a plain Item unless a job needs more.
package net.minecraft.world.item;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EntityTypes;
import net.minecraft.world.level.material.Fluids;

import java.util.function.Function;

public final class Items {
    public static final Item AIR = register("air", Item::new);
    public static final Item NAME_TAG = register("name_tag", Item::new);
    public static final ColorSet<Item> DYE = ColorSet.of(color -> register(color + "_dye", Item::new));
    public static final Item STRIPPED_ACACIA_LOG = register("stripped_acacia_log", Item::new);
    public static final Item STRIPPED_BIRCH_LOG = register("stripped_birch_log", Item::new);
    public static final Item STRIPPED_CHERRY_LOG = register("stripped_cherry_log", Item::new);
    public static final Item STRIPPED_CRIMSON_STEM = register("stripped_crimson_stem", Item::new);
    public static final Item STRIPPED_DARK_OAK_LOG = register("stripped_dark_oak_log", Item::new);
    public static final Item STRIPPED_JUNGLE_LOG = register("stripped_jungle_log", Item::new);
    public static final Item STRIPPED_MANGROVE_LOG = register("stripped_mangrove_log", Item::new);
    public static final Item STRIPPED_OAK_LOG = register("stripped_oak_log", Item::new);
    public static final Item STRIPPED_PALE_OAK_LOG = register("stripped_pale_oak_log", Item::new);
    public static final Item STRIPPED_SPRUCE_LOG = register("stripped_spruce_log", Item::new);
    public static final Item STRIPPED_WARPED_STEM = register("stripped_warped_stem", Item::new);
    public static final Item STRIPPED_BAMBOO_BLOCK = register("stripped_bamboo_block", Item::new);
    public static final Item COD_BUCKET = bucket("cod_bucket", EntityTypes.COD);
    public static final Item SALMON_BUCKET = bucket("salmon_bucket", EntityTypes.SALMON);
    public static final Item PUFFERFISH_BUCKET = bucket("pufferfish_bucket", EntityTypes.PUFFERFISH);
    public static final Item TROPICAL_FISH_BUCKET = bucket("tropical_fish_bucket", EntityTypes.TROPICAL_FISH);
    public static final Item AXOLOTL_BUCKET = bucket("axolotl_bucket", EntityTypes.AXOLOTL);
    public static final Item TADPOLE_BUCKET = bucket("tadpole_bucket", EntityTypes.TADPOLE);
    public static final Item SULFUR_CUBE_BUCKET = plain("sulfur_cube_bucket");
    public static final Item SEAGRASS = plain("seagrass"), GOLD_NUGGET = plain("gold_nugget"),
            EMERALD = plain("emerald"), SLIME_BALL = plain("slime_ball"), FIRE_CORAL = plain("fire_coral"),
            HORN_CORAL = plain("horn_coral"), TUBE_CORAL = plain("tube_coral"), BUBBLE_CORAL = plain("bubble_coral"),
            BRAIN_CORAL = plain("brain_coral"), FIRE_CORAL_FAN = plain("fire_coral_fan"),
            HORN_CORAL_FAN = plain("horn_coral_fan"), TUBE_CORAL_FAN = plain("tube_coral_fan"),
            BUBBLE_CORAL_FAN = plain("bubble_coral_fan"), BRAIN_CORAL_FAN = plain("brain_coral_fan"),
            FIRE_CORAL_BLOCK = plain("fire_coral_block"), HORN_CORAL_BLOCK = plain("horn_coral_block"),
            TUBE_CORAL_BLOCK = plain("tube_coral_block"), BUBBLE_CORAL_BLOCK = plain("bubble_coral_block"),
            BRAIN_CORAL_BLOCK = plain("brain_coral_block");

    private Items() {
    }

    private static Item bucket(String name, EntityType<?> type) {
        return register(name, properties -> new MobBucketItem(type, Fluids.WATER, SoundEvents.BUCKET_EMPTY_FISH, properties));
    }

    private static Item plain(String name) {
        return register(name, Item::new);
    }

    private static Item register(String name, Function<Item.Properties, Item> factory) {
        ResourceKey<Item> key = ResourceKey.create(Registries.ITEM, Identifier.withDefaultNamespace(name));
        return Registry.register(BuiltInRegistries.ITEM, key, factory.apply(new Item.Properties().setId(key)));
    }

    // Items the tank renderer maps.
    public static final Item CHEST = plain("chest"), TRAPPED_CHEST = plain("trapped_chest"), ENDER_CHEST = plain("ender_chest"),
            POINTED_DRIPSTONE = plain("pointed_dripstone"), SULFUR_SPIKE = plain("sulfur_spike"), SEA_PICKLE = plain("sea_pickle"), LANTERN = plain("lantern");
    public static final CopperSet<Item> COPPER_CHEST = CopperSet.of("copper_chest", Items::plain), COPPER_LANTERN = CopperSet.of("copper_lantern", Items::plain);
}
