// Stand-in for Minecraft's LayeredCauldronBlock: a cauldron with one to three levels of water.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.IntegerProperty;

public class LayeredCauldronBlock extends Block {
    public static final IntegerProperty LEVEL = IntegerProperty.create("level", 1, 3);

    public LayeredCauldronBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        builder.add(LEVEL);
    }

    public static void lowerFillLevel(BlockState state, Level level, BlockPos pos) {
        int remaining = state.getValue(LEVEL) - 1;
        BlockState lowered = remaining == 0 ? Blocks.CAULDRON.defaultBlockState() : state.setValue(LEVEL, remaining);
        // Only the block changes here, while the game's version also emits a block-change game
        // event.
        level.setBlockAndUpdate(pos, lowered);
    }
}
