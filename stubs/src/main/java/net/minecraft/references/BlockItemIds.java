// Stand-in for Minecraft's BlockItemIds: keys of the vanilla blocks and items the mod or the stand-in tags name.
package net.minecraft.references;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.ColorSet;

public final class BlockItemIds {
    public static final BlockItemId AMETHYST_CLUSTER = of("amethyst_cluster"), BRAIN_CORAL = of("brain_coral"),
            BRAIN_CORAL_BLOCK = of("brain_coral_block"), BRAIN_CORAL_FAN = of("brain_coral_fan"),
            BUBBLE_CORAL = of("bubble_coral"), BUBBLE_CORAL_BLOCK = of("bubble_coral_block"),
            BUBBLE_CORAL_FAN = of("bubble_coral_fan"), BUSH = of("bush"), CHEST = of("chest"),
            CINNABAR = of("cinnabar"), DANDELION = of("dandelion"), DEAD_BRAIN_CORAL = of("dead_brain_coral"),
            DEAD_BRAIN_CORAL_FAN = of("dead_brain_coral_fan"), DEAD_BUBBLE_CORAL = of("dead_bubble_coral"),
            DEAD_BUBBLE_CORAL_FAN = of("dead_bubble_coral_fan"), DEAD_BUSH = of("dead_bush"),
            DEAD_FIRE_CORAL = of("dead_fire_coral"), DEAD_FIRE_CORAL_FAN = of("dead_fire_coral_fan"),
            DEAD_HORN_CORAL = of("dead_horn_coral"), DEAD_HORN_CORAL_FAN = of("dead_horn_coral_fan"),
            DEAD_TUBE_CORAL = of("dead_tube_coral"), DEAD_TUBE_CORAL_FAN = of("dead_tube_coral_fan"),
            ENDER_CHEST = of("ender_chest"), FERN = of("fern"), FIRE_CORAL = of("fire_coral"),
            FIRE_CORAL_BLOCK = of("fire_coral_block"), FIRE_CORAL_FAN = of("fire_coral_fan"), GLASS = of("glass"),
            GRAVEL = of("gravel"), HANGING_ROOTS = of("hanging_roots"), HORN_CORAL = of("horn_coral"),
            HORN_CORAL_BLOCK = of("horn_coral_block"), HORN_CORAL_FAN = of("horn_coral_fan"), KELP = of("kelp"),
            LANTERN = of("lantern"), LARGE_AMETHYST_BUD = of("large_amethyst_bud"), LARGE_FERN = of("large_fern"),
            LEAF_LITTER = of("leaf_litter"), LILY_PAD = of("lily_pad"),
            MEDIUM_AMETHYST_BUD = of("medium_amethyst_bud"), MOSSY_COBBLESTONE = of("mossy_cobblestone"),
            MOSS_BLOCK = of("moss_block"), MUD = of("mud"), POINTED_DRIPSTONE = of("pointed_dripstone"), POPPY = of("poppy"),
            SAND = of("sand"), SEAGRASS = of("seagrass"), SEA_LANTERN = of("sea_lantern"),
            SEA_PICKLE = of("sea_pickle"), SKELETON_SKULL = of("skeleton_skull"), SHORT_DRY_GRASS = of("short_dry_grass"), SHORT_GRASS = of("short_grass"),
            SMALL_AMETHYST_BUD = of("small_amethyst_bud"), SMALL_DRIPLEAF = of("small_dripleaf"),
            SPONGE = of("sponge"), STRIPPED_ACACIA_LOG = of("stripped_acacia_log"),
            STRIPPED_BAMBOO_BLOCK = of("stripped_bamboo_block"), STRIPPED_BIRCH_LOG = of("stripped_birch_log"),
            STRIPPED_CHERRY_LOG = of("stripped_cherry_log"), STRIPPED_CRIMSON_STEM = of("stripped_crimson_stem"),
            STRIPPED_DARK_OAK_LOG = of("stripped_dark_oak_log"), STRIPPED_JUNGLE_LOG = of("stripped_jungle_log"),
            STRIPPED_MANGROVE_LOG = of("stripped_mangrove_log"), STRIPPED_OAK_LOG = of("stripped_oak_log"),
            STRIPPED_PALE_OAK_LOG = of("stripped_pale_oak_log"), STRIPPED_SPRUCE_LOG = of("stripped_spruce_log"),
            STRIPPED_WARPED_STEM = of("stripped_warped_stem"), SULFUR = of("sulfur"),
            SULFUR_SPIKE = of("sulfur_spike"), TALL_DRY_GRASS = of("tall_dry_grass"), TALL_GRASS = of("tall_grass"),
            TRAPPED_CHEST = of("trapped_chest"), TUBE_CORAL = of("tube_coral"),
            TUBE_CORAL_BLOCK = of("tube_coral_block"), TUBE_CORAL_FAN = of("tube_coral_fan"),
            TURTLE_EGG = of("turtle_egg"), ZOMBIE_HEAD = of("zombie_head");
    public static final ColorSet<BlockItemId> STAINED_GLASS = ColorSet.of(color -> of(color + "_stained_glass"));
    public static final Copper COPPER_CHEST = Copper.of("copper_chest");
    public static final Copper COPPER_LANTERN = Copper.of("copper_lantern");

    private BlockItemIds() {
    }

    private static BlockItemId of(String name) {
        Identifier id = Identifier.withDefaultNamespace(name);
        return new BlockItemId(ResourceKey.create(Registries.BLOCK, id), ResourceKey.create(Registries.ITEM, id));
    }

    public record Copper(Stages waxed, Stages weathering) {
        static Copper of(String name) {
            return new Copper(Stages.of("waxed_", name), Stages.of("", name));
        }
    }

    public record Stages(BlockItemId unaffected, BlockItemId exposed, BlockItemId weathered, BlockItemId oxidized) {
        static Stages of(String prefix, String name) {
            return new Stages(BlockItemIds.of(prefix + name), BlockItemIds.of(prefix + "exposed_" + name),
                    BlockItemIds.of(prefix + "weathered_" + name), BlockItemIds.of(prefix + "oxidized_" + name));
        }
    }
}
