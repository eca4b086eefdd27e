// Stand-in for Minecraft's Items: the vanilla items that the mod, its data and its jobs name,
// each a BlockItem over its block where the game has one, else a plain Item unless a job needs more.
package net.minecraft.world.item;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EntityTypes;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.material.Fluids;

import java.util.function.Function;

public final class Items {
    public static final Item AIR = register("air", Item::new);
    /**
     * This is a plain item here, while Minecraft's name tag is a NameTagItem that names a mob when
     * used on it.
     */
    public static final Item NAME_TAG = register("name_tag", Item::new);
    /**
     * Dyes are plain items in this stub, while Minecraft makes each one a DyeItem tied to its
     * colour.
     */
    public static final ColorSet<Item> DYE = ColorSet.of(color -> register(color + "_dye", Item::new));
    public static final Item STRIPPED_ACACIA_LOG = registerBlock("stripped_acacia_log");
    public static final Item STRIPPED_BIRCH_LOG = registerBlock("stripped_birch_log");
    public static final Item STRIPPED_CHERRY_LOG = registerBlock("stripped_cherry_log");
    public static final Item STRIPPED_CRIMSON_STEM = registerBlock("stripped_crimson_stem");
    public static final Item STRIPPED_DARK_OAK_LOG = registerBlock("stripped_dark_oak_log");
    public static final Item STRIPPED_JUNGLE_LOG = registerBlock("stripped_jungle_log");
    public static final Item STRIPPED_MANGROVE_LOG = registerBlock("stripped_mangrove_log");
    public static final Item STRIPPED_OAK_LOG = registerBlock("stripped_oak_log");
    public static final Item STRIPPED_PALE_OAK_LOG = registerBlock("stripped_pale_oak_log");
    public static final Item STRIPPED_SPRUCE_LOG = registerBlock("stripped_spruce_log");
    public static final Item STRIPPED_WARPED_STEM = registerBlock("stripped_warped_stem");
    public static final Item STRIPPED_BAMBOO_BLOCK = registerBlock("stripped_bamboo_block");
    public static final Item COD_BUCKET = bucket("cod_bucket", EntityTypes.COD);
    public static final Item SALMON_BUCKET = bucket("salmon_bucket", EntityTypes.SALMON);
    public static final Item PUFFERFISH_BUCKET = bucket("pufferfish_bucket", EntityTypes.PUFFERFISH);
    public static final Item TROPICAL_FISH_BUCKET = bucket("tropical_fish_bucket", EntityTypes.TROPICAL_FISH);
    /**
     * The axolotl and tadpole buckets get the fish emptying sound in this stub, while Minecraft
     * gives each of them its own sound.
     */
    public static final Item AXOLOTL_BUCKET = bucket("axolotl_bucket", EntityTypes.AXOLOTL);
    public static final Item TADPOLE_BUCKET = bucket("tadpole_bucket", EntityTypes.TADPOLE);
    public static final Item SULFUR_CUBE_BUCKET = plain("sulfur_cube_bucket");
    public static final Item GOLD_NUGGET = plain("gold_nugget"), EMERALD = plain("emerald"),
            SLIME_BALL = plain("slime_ball");
    public static final Item SEAGRASS = registerBlock("seagrass"), FIRE_CORAL = registerBlock("fire_coral"),
            HORN_CORAL = registerBlock("horn_coral"), TUBE_CORAL = registerBlock("tube_coral"), BUBBLE_CORAL = registerBlock("bubble_coral"),
            BRAIN_CORAL = registerBlock("brain_coral"), FIRE_CORAL_FAN = registerBlock("fire_coral_fan"),
            HORN_CORAL_FAN = registerBlock("horn_coral_fan"), TUBE_CORAL_FAN = registerBlock("tube_coral_fan"),
            BUBBLE_CORAL_FAN = registerBlock("bubble_coral_fan"), BRAIN_CORAL_FAN = registerBlock("brain_coral_fan"),
            FIRE_CORAL_BLOCK = registerBlock("fire_coral_block"), HORN_CORAL_BLOCK = registerBlock("horn_coral_block"),
            TUBE_CORAL_BLOCK = registerBlock("tube_coral_block"), BUBBLE_CORAL_BLOCK = registerBlock("bubble_coral_block"),
            BRAIN_CORAL_BLOCK = registerBlock("brain_coral_block");

    private Items() {
    }

    private static Item bucket(String name, EntityType<?> type) {
        // These buckets have no default BUCKET_ENTITY_DATA component, so reading it on a fresh
        // stack gives null. Minecraft's mob buckets start with empty custom data there.
        return register(name, properties -> new MobBucketItem(type, Fluids.WATER, SoundEvents.BUCKET_EMPTY_FISH, properties));
    }

    private static Item plain(String name) {
        return register(name, Item::new);
    }

    /** A BlockItem over the block of the same id; a plain block is registered where no vanilla class has one. */
    public static Item registerBlock(String name) {
        Identifier id = Identifier.withDefaultNamespace(name);
        Block block = BuiltInRegistries.BLOCK.containsKey(id) ? BuiltInRegistries.BLOCK.getValue(id) : Blocks.register(name, Block::new);
        return register(name, properties -> new BlockItem(block, properties.useBlockDescriptionPrefix()));
    }

    private static Item register(String name, Function<Item.Properties, Item> factory) {
        ResourceKey<Item> key = ResourceKey.create(Registries.ITEM, Identifier.withDefaultNamespace(name));
        return Registry.register(BuiltInRegistries.ITEM, key, factory.apply(new Item.Properties().setId(key)));
    }

    // Items the tank renderer maps.
    public static final Item CHEST = registerBlock("chest"), TRAPPED_CHEST = registerBlock("trapped_chest"), ENDER_CHEST = registerBlock("ender_chest"),
            POINTED_DRIPSTONE = registerBlock("pointed_dripstone"), SULFUR_SPIKE = registerBlock("sulfur_spike"), SEA_PICKLE = registerBlock("sea_pickle"), LANTERN = registerBlock("lantern");
    public static final CopperSet<Item> COPPER_CHEST = CopperSet.of("copper_chest", Items::registerBlock), COPPER_LANTERN = CopperSet.of("copper_lantern", Items::registerBlock);
}
