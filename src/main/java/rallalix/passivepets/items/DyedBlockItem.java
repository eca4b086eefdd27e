/*
 * Washes the dye off a placed-block item when it is used on a water cauldron; any other target
 * falls through to normal block placement. On the server it builds a one-item copy whose block
 * state has dye 0 and whose name is rebuilt from the log type, hands that copy to the player and
 * lowers the cauldron.
 */
package rallalix.passivepets.items;

import rallalix.passivepets.blocks.DyedBlockUtils;
import rallalix.passivepets.blocks.TankBlock;

import net.minecraft.core.component.DataComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.references.BlockIds;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ItemUtils;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.LayeredCauldronBlock;
import net.minecraft.world.level.block.state.BlockState;

public class DyedBlockItem extends BlockItem {
    public DyedBlockItem(Block block, Item.Properties properties) {
        super(block, properties);
    }

    @Override
    public InteractionResult useOn(UseOnContext context) {
        BlockState block = context.getLevel().getBlockState(context.getClickedPos());
        if (block.is(BlockIds.WATER_CAULDRON)) {
            // The client changes nothing and still returns SUCCESS, so the hand swings while the
            // server does the real work.
            if (!context.getLevel().isClientSide()) {
                // Washing in a water cauldron resets the dye and the item name
                ItemStack cleanVer = context.getItemInHand().copyWithCount(1);
                // This assumes the stack carries a BLOCK_STATE component, so a stack without one
                // fails here. Dye 0 is the washed value.
                cleanVer.set(DataComponents.BLOCK_STATE, cleanVer.get(DataComponents.BLOCK_STATE).with(DyedBlockUtils.DYE_PROPERTY, 0));
                // The log type is read back from the state that was just set, and dye 0 is passed
                // again so the name key matches the washed state.
                cleanVer.set(DataComponents.ITEM_NAME, Component.translatable(TankBlock.convertTypeToTranslationKey(cleanVer.get(DataComponents.BLOCK_STATE).get(TankBlock.LOG_TYPE), 0)));

                // With false, one item is taken from the held stack; if that empties it the washed
                // copy becomes the hand's stack, otherwise the copy goes to the inventory and the
                // rest stays in hand.
                ItemStack result = ItemUtils.createFilledResult(context.getItemInHand(), context.getPlayer(), cleanVer,false);
                context.getPlayer().setItemInHand(context.getHand(),result);
                // Each wash costs one cauldron water level.
                LayeredCauldronBlock.lowerFillLevel(block, context.getLevel(), context.getClickedPos());
            }

            // Returning SUCCESS here means a click on a water cauldron never places the block.
            return InteractionResult.SUCCESS;
        } else {
            return super.useOn(context);
        }
    }
}
