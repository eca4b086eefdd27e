// Stand-in for Minecraft's BlockItem: places its block, with the BLOCK_STATE the stack carries,
// and gives the new block entity the stack's components.
package net.minecraft.world.item;

import net.minecraft.core.BlockPos;
import net.minecraft.core.component.DataComponents;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.component.BlockItemStateProperties;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class BlockItem extends Item {
    private final Block block;

    public BlockItem(Block block, Item.Properties properties) {
        super(properties);
        this.block = block;
        BY_BLOCK.put(block, this);
    }

    public Block getBlock() {
        return block;
    }

    @Override
    public InteractionResult useOn(UseOnContext context) {
        Level level = context.getLevel();
        BlockPos pos = context.getClickedPos();
        // Only air counts as free space here. Minecraft's BlockItem also places into a clicked
        // block that is replaceable, such as grass or water, and checks that the new state can
        // survive.
        if (!level.getBlockState(pos).isAir()) pos = pos.relative(context.getClickedFace());
        if (!level.getBlockState(pos).isAir()) return InteractionResult.FAIL;
        ItemStack stack = context.getItemInHand();
        // The stub starts from the block's default state. Minecraft asks the block for its
        // placement state, which can depend on the player's facing and the clicked face.
        BlockState state = block.defaultBlockState();
        BlockItemStateProperties carried = stack.get(DataComponents.BLOCK_STATE);
        if (carried != null) state = carried.apply(state);
        level.setBlock(pos, state, 11);
        BlockEntity placed = level.getBlockEntity(pos);
        if (placed != null) placed.applyComponentsFromItemStack(stack);
        stack.consume(1, context.getPlayer());
        return InteractionResult.SUCCESS;
    }
}
