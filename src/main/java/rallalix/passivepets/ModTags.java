/*
 * Declares the item tag keys that other code tests stacks against, such as which items a tank
 * accepts as decor, plants, light, fish or fish food. All the keys but the stripped logs one come
 * from createItemTag, which puts the given name in the mod's own namespace. Block and entity type
 * versions of that helper sit beside it.
 */
package rallalix.passivepets;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;

public class ModTags {
    public static final TagKey<Item> ALLOWED_DECOR = createItemTag("allowed_decor");
    public static final TagKey<Item> ALLOWED_PLANTS = createItemTag("allowed_plants");
    public static final TagKey<Item> ALLOWED_LIGHT = createItemTag("allowed_light");
    public static final TagKey<Item> ALLOWED_FISH = createItemTag("allowed_fish");
    public static final TagKey<Item> FISH_FOOD = createItemTag("fish_food");
    public static final TagKey<Item> PROXIMITY_DETECTION_FISH = createItemTag("proximity_detection_fish");
    public static final TagKey<Item> IMPOSSIBLE_FISH = createItemTag("impossible_fish");
    /**
     * Uses the "c" namespace instead of the mod's, so this tag's name is one that other data packs
     * can also fill; TankBlock tests held stacks against it before mapping a log to an index.
     */
    public static final TagKey<Item> STRIPPED_LOGS = TagKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath("c", "stripped_logs"));
    public static final TagKey<Item> GRASSES = createItemTag("grasses");

    private static TagKey<Block> createBlockTag(String name) {
        return TagKey.create(Registries.BLOCK, Identifier.fromNamespaceAndPath(PassivePets.MOD_ID, name));
    }

    private static TagKey<Item> createItemTag(String name) {
        return TagKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath(PassivePets.MOD_ID, name));
    }

    private static TagKey<EntityType<?>> createEntityTypeTag(String name) {
        return TagKey.create(Registries.ENTITY_TYPE, Identifier.fromNamespaceAndPath(PassivePets.MOD_ID, name));
    }

    /**
     * The body is empty; calling it is enough to make Java load the class and create every static
     * tag key above.
     */
    public static void initialize() {  }
}
