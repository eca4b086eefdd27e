/*
 * Creates and registers every mod item as a static field while the class loads, each through
 * register with its key from ModItemIDs. Fish pellets act as bone meal, the buckets place water
 * together with a sea mob, and the guidebook stacks to one. initialize then attaches a listener
 * that lists the food and bucket items in the mod's creative tab.
 */
package rallalix.passivepets.items;

import java.util.function.Function;

import net.fabricmc.fabric.api.creativetab.v1.CreativeModeTabEvents;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.EntityTypes;
import net.minecraft.world.item.BoneMealItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.MobBucketItem;
import net.minecraft.world.level.material.Fluids;

public class ModItems {

    /**
     * Each field registers its item when the class first loads, in declaration order.
     */
    public static final Item FISH_FOOD = register(ModItemIDs.FISH_FOOD, Item::new, new Item.Properties());
    public static final Item GOLDEN_FISH_FOOD = register(ModItemIDs.GOLDEN_FISH_FOOD, Item::new, new Item.Properties());
    /**
     * BoneMealItem gives the pellets bone meal's behaviour when used.
     */
    public static final Item FISH_PELLETS = register(ModItemIDs.FISH_PELLETS, BoneMealItem::new, new Item.Properties());
    /**
     * Each bucket places water and releases the given mob, playing the fish-bucket empty sound.
     */
    public static final Item BUCKET_OF_SQUID = register(ModItemIDs.BUCKET_OF_SQUID, p -> new MobBucketItem(EntityTypes.SQUID, Fluids.WATER, SoundEvents.BUCKET_EMPTY_FISH, p), new Item.Properties());
    public static final Item BUCKET_OF_GLOW_SQUID = register(ModItemIDs.BUCKET_OF_GLOW_SQUID, p -> new MobBucketItem(EntityTypes.GLOW_SQUID, Fluids.WATER, SoundEvents.BUCKET_EMPTY_FISH, p), new Item.Properties());
    public static final Item BUCKET_OF_GUARDIAN = register(ModItemIDs.BUCKET_OF_GUARDIAN, p -> new MobBucketItem(EntityTypes.GUARDIAN, Fluids.WATER, SoundEvents.BUCKET_EMPTY_FISH, p), new Item.Properties());
    public static final Item BUCKET_OF_ELDER_GUARDIAN = register(ModItemIDs.BUCKET_OF_ELDER_GUARDIAN, p -> new MobBucketItem(EntityTypes.ELDER_GUARDIAN, Fluids.WATER, SoundEvents.BUCKET_EMPTY_FISH, p), new Item.Properties());
    public static final Item BUCKET_OF_NAUTILUS = register(ModItemIDs.BUCKET_OF_NAUTILUS, p -> new MobBucketItem(EntityTypes.NAUTILUS, Fluids.WATER, SoundEvents.BUCKET_EMPTY_FISH, p), new Item.Properties());
    public static final Item BUCKET_OF_ZOMBIE_NAUTILUS = register(ModItemIDs.BUCKET_OF_ZOMBIE_NAUTILUS, p -> new MobBucketItem(EntityTypes.ZOMBIE_NAUTILUS, Fluids.WATER, SoundEvents.BUCKET_EMPTY_FISH, p), new Item.Properties());
    public static final Item BUCKET_OF_TURTLE = register(ModItemIDs.BUCKET_OF_TURTLE, p -> new MobBucketItem(EntityTypes.TURTLE, Fluids.WATER, SoundEvents.BUCKET_EMPTY_FISH, p), new Item.Properties());
    public static final Item BUCKET_OF_DOLPHIN = register(ModItemIDs.BUCKET_OF_DOLPHIN, p -> new MobBucketItem(EntityTypes.DOLPHIN, Fluids.WATER, SoundEvents.BUCKET_EMPTY_FISH, p), new Item.Properties());
    /**
     * The guidebook holds one per stack and is not among the items added to the creative tab.
     */
    public static final Item GUIDEBOOK = register(ModItemIDs.GUIDEBOOK, GuidebookItem::new, new Item.Properties().stacksTo(1));

    /**
     * The key is set on the properties before the factory runs, because the item constructor reads
     * its id from them.
     */
    public static Item register(ResourceKey<Item> itemKey, Function<Item.Properties, Item> itemFactory, Item.Properties settings) {
        // Create the item instance
        Item item = itemFactory.apply(settings.setId(itemKey));

        // Register the item.
        return Registry.register(BuiltInRegistries.ITEM, itemKey, item);
    }

    /**
     * Gives the same key as ModItemIDs.keyOfItem for the same name.
     */
    public static ResourceKey<Item> keyOfItem(String name) {
        return ResourceKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath("passivepets", name));
    }

    public static void initialize() {
        // The listener runs when the tab's contents are built, and the order of the accept calls
        // is the order shown in the tab.
        CreativeModeTabEvents.modifyOutputEvent(ModCreativeTabs.FISH_CREATIVE_TAB_KEY).register((output) -> {
            output.accept(FISH_FOOD);
            output.accept(GOLDEN_FISH_FOOD);
            output.accept(FISH_PELLETS);
            output.accept(BUCKET_OF_SQUID);
            output.accept(BUCKET_OF_GLOW_SQUID);
            output.accept(BUCKET_OF_GUARDIAN);
            output.accept(BUCKET_OF_ELDER_GUARDIAN);
            output.accept(BUCKET_OF_NAUTILUS);
            output.accept(BUCKET_OF_ZOMBIE_NAUTILUS);
            output.accept(BUCKET_OF_TURTLE);
            output.accept(BUCKET_OF_DOLPHIN);
        });

    }
}
