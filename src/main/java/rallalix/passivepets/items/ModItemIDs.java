/*
 * Holds the registry keys for every mod item, all in the item registry under the "passivepets"
 * namespace. ModItems passes each key both to the item's properties and to the registry, so one
 * key names one item.
 */
package rallalix.passivepets.items;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.Item;

public class ModItemIDs {
    public static final ResourceKey<Item> FISH_FOOD = keyOfItem("fish_food");
    public static final ResourceKey<Item> GOLDEN_FISH_FOOD = keyOfItem("golden_fish_food");
    public static final ResourceKey<Item> FISH_PELLETS = keyOfItem("fish_pellets");
    public static final ResourceKey<Item> BUCKET_OF_SQUID = keyOfItem("bucket_of_squid");
    public static final ResourceKey<Item> BUCKET_OF_GLOW_SQUID = keyOfItem("bucket_of_glow_squid");
    public static final ResourceKey<Item> BUCKET_OF_GUARDIAN = keyOfItem("bucket_of_guardian");
    public static final ResourceKey<Item> BUCKET_OF_ELDER_GUARDIAN = keyOfItem("bucket_of_elder_guardian");
    public static final ResourceKey<Item> BUCKET_OF_NAUTILUS = keyOfItem("bucket_of_nautilus");
    public static final ResourceKey<Item> BUCKET_OF_ZOMBIE_NAUTILUS = keyOfItem("bucket_of_zombie_nautilus");
    public static final ResourceKey<Item> BUCKET_OF_TURTLE = keyOfItem("bucket_of_turtle");
    public static final ResourceKey<Item> BUCKET_OF_DOLPHIN = keyOfItem("bucket_of_dolphin");
    public static final ResourceKey<Item> GUIDEBOOK = keyOfItem("guidebook");


    /**
     * Builds the key in the mod's own namespace, e.g. "fish_food" becomes passivepets:fish_food.
     */
    public static ResourceKey<Item> keyOfItem(String name) {
        return ResourceKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath("passivepets", name));
    }

    /**
     * Same as the one-argument form but with a caller-chosen namespace instead of "passivepets".
     */
    public static ResourceKey<Item> keyOfItem(String modid, String name) {
        return ResourceKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath(modid, name));
    }

    /**
     * The body is empty; calling it only forces the class to load, which builds the static keys.
     */
    public static void initialize() {

    }
}
