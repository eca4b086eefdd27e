/*
 * Holds the block key and the item key for one name, both in the mod's namespace, so "tank" gives
 * passivepets:tank in each registry.
 */
package rallalix.passivepets.blocks;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;

public class BlockItemID {
    public final ResourceKey<Block> BLOCK;
    public final ResourceKey<Item> ITEM;

    public BlockItemID(String name) {
        BLOCK = ModBlockIDs.keyOfBlock(name);
        ITEM = ModBlockIDs.keyOfItem(name);
    }
}
