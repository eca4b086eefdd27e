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
    public static final Item SULFUR_CUBE_BUCKET = register("sulfur_cube_bucket", Item::new);

    private Items() {
    }

    private static Item bucket(String name, EntityType<?> type) {
        return register(name, properties -> new MobBucketItem(type, Fluids.WATER, SoundEvents.BUCKET_EMPTY_FISH, properties));
    }

    private static Item register(String name, Function<Item.Properties, Item> factory) {
        ResourceKey<Item> key = ResourceKey.create(Registries.ITEM, Identifier.withDefaultNamespace(name));
        return Registry.register(BuiltInRegistries.ITEM, key, factory.apply(new Item.Properties().setId(key)));
    }

    // Items the tank renderer maps.
    public static final Item CHEST = register("chest", Item::new), TRAPPED_CHEST = register("trapped_chest", Item::new), ENDER_CHEST = register("ender_chest", Item::new),
            POINTED_DRIPSTONE = register("pointed_dripstone", Item::new), SULFUR_SPIKE = register("sulfur_spike", Item::new), SEA_PICKLE = register("sea_pickle", Item::new), LANTERN = register("lantern", Item::new);
    public static final CopperSet<Item> COPPER_CHEST = CopperSet.of("copper_chest", name -> register(name, Item::new)), COPPER_LANTERN = CopperSet.of("copper_lantern", name -> register(name, Item::new));

    /** Plain items that the mod's tag data names (decor, light, plants, fish). */
    static {
        for (String name : new String[] {
            "small_amethyst_bud", "medium_amethyst_bud", "large_amethyst_bud", "amethyst_cluster", "sea_lantern", "kelp",
            "seagrass", "brain_coral", "tube_coral", "bubble_coral", "horn_coral", "fire_coral", "dead_brain_coral",
            "dead_tube_coral", "dead_bubble_coral", "dead_horn_coral", "dead_fire_coral", "brain_coral_fan", "tube_coral_fan",
            "bubble_coral_fan", "horn_coral_fan", "fire_coral_fan", "dead_brain_coral_fan", "dead_tube_coral_fan",
            "dead_bubble_coral_fan", "dead_horn_coral_fan", "dead_fire_coral_fan", "lily_pad", "short_grass", "tall_grass",
            "short_dry_grass", "tall_dry_grass", "small_dripleaf", "fern", "large_fern"
        }) register(name, Item::new);
    }
}
