// Stand-in for Minecraft's ItemIds: keys of the vanilla items that the mod names.
package net.minecraft.references;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.Item;

public final class ItemIds {
    public static final ResourceKey<Item> AXOLOTL_BUCKET = key("axolotl_bucket"), CLAY_BALL = key("clay_ball"),
            COD = key("cod"), COD_BUCKET = key("cod_bucket"), COOKED_COD = key("cooked_cod"),
            COOKED_SALMON = key("cooked_salmon"), COPPER_NAUTILUS_ARMOR = key("copper_nautilus_armor"),
            COPPER_NUGGET = key("copper_nugget"), DIAMOND = key("diamond"),
            DIAMOND_NAUTILUS_ARMOR = key("diamond_nautilus_armor"), FLINT = key("flint"),
            GLOW_INK_SAC = key("glow_ink_sac"), GOLDEN_NAUTILUS_ARMOR = key("golden_nautilus_armor"),
            GOLD_INGOT = key("gold_ingot"), GOLD_NUGGET = key("gold_nugget"),
            HEART_OF_THE_SEA = key("heart_of_the_sea"), INK_SAC = key("ink_sac"), IRON_INGOT = key("iron_ingot"),
            IRON_NAUTILUS_ARMOR = key("iron_nautilus_armor"), IRON_NUGGET = key("iron_nugget"),
            LEATHER_CHESTPLATE = key("leather_chestplate"), NAUTILUS_SHELL = key("nautilus_shell"),
            PRISMARINE_CRYSTALS = key("prismarine_crystals"), PRISMARINE_SHARD = key("prismarine_shard"),
            PUFFERFISH_BUCKET = key("pufferfish_bucket"), ROTTEN_FLESH = key("rotten_flesh"),
            SALMON_BUCKET = key("salmon_bucket"), SLIME_BALL = key("slime_ball"),
            SULFUR_CUBE_BUCKET = key("sulfur_cube_bucket"), TADPOLE_BUCKET = key("tadpole_bucket"),
            TIDE_ARMOR_TRIM_SMITHING_TEMPLATE = key("tide_armor_trim_smithing_template"), TRIDENT = key("trident"),
            TROPICAL_FISH_BUCKET = key("tropical_fish_bucket"), TURTLE_SCUTE = key("turtle_scute");

    private ItemIds() {
    }

    private static ResourceKey<Item> key(String name) {
        return ResourceKey.create(Registries.ITEM, Identifier.withDefaultNamespace(name));
    }
}
