// Stand-in for Minecraft's SeaPickleBlock: one to four pickles in one block.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.IntegerProperty;

public class SeaPickleBlock extends Block {
    public static final IntegerProperty PICKLES = IntegerProperty.create("pickles", 1, 4);

    public SeaPickleBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        // Only the pickle count is added here, unlike Minecraft, whose sea pickle also has a
        // waterlogged property.
        builder.add(PICKLES);
    }
}
