package rallalix.passivepets.blocks;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.phys.BlockHitResult;

/**
 * A block with a block entity whose colour is set by right clicking it with a dye. The colour is
 * DyedBlockUtils.DYE_PROPERTY, 0 (undyed) by default.
 */
public abstract class DyeableBlockEntity extends BaseEntityBlock {

    public DyeableBlockEntity(BlockBehaviour.Properties settings) {
        super(settings);
        this.registerDefaultState(this.defaultBlockState().setValue(DyedBlockUtils.DYE_PROPERTY, 0));
    }

    @Override
    protected InteractionResult useItemOn(ItemStack itemStack, BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hitResult) {
        // A dye is consumed only when it differs from the current colour. The same dye, or an item
        // that is no dye (index 0), goes to the parent handling.
        int dye = DyedBlockUtils.dyeToIndex(itemStack);
        if (dye != 0 && state.getValue(DyedBlockUtils.DYE_PROPERTY) != dye) {
            level.setBlockAndUpdate(pos, state.setValue(DyedBlockUtils.DYE_PROPERTY, dye));
            // consume with the player does not shrink the stack for players with infinite
            // materials.
            itemStack.consume(1, player);
            return InteractionResult.SUCCESS;
        }

        return super.useItemOn(itemStack, state, level, pos, player, hand, hitResult);
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        // Children add their own properties first and then call this.
        builder.add(DyedBlockUtils.DYE_PROPERTY);
    }
}
