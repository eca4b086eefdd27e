/*
 * Builds registry keys for blocks and items in the mod's namespace. BASE_TANK_BLOCK holds the key
 * pair for the name "tank", which ModBlocks uses to register the tank.
 */
package rallalix.passivepets.blocks;

import rallalix.passivepets.PassivePets;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;

public class ModBlockIDs {
    public static final BlockItemID BASE_TANK_BLOCK = new BlockItemID("tank");

    public static ResourceKey<Block> keyOfBlock(String name) {
        return ResourceKey.create(Registries.BLOCK, Identifier.fromNamespaceAndPath(PassivePets.MOD_ID, name));
    }

    public static ResourceKey<Item> keyOfItem(String name) {
        return ResourceKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath(PassivePets.MOD_ID, name));
    }

    /**
     * The body is empty; calling it makes Java load the class and create the static key pair
     * above.
     */
    public static void initialize() {  }
}
