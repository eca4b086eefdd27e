/*
 * Supplies one shared block state to every pass of the block addition. The constructor or
 * setBlockState sets that state, and the one-argument constructor starts with air.
 */
package rallalix.passivepets.client.rendering.tankadditions;

import rallalix.passivepets.client.rendering.TankBlockEntityRenderState;

import net.minecraft.client.renderer.block.BlockModelResolver;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

public class GenericBlockRenderAddition extends BlockRenderAddition {
    private BlockState blockState;

    public GenericBlockRenderAddition(BlockModelResolver blockModelResolver, BlockState blockState){
        super(blockModelResolver);
        this.blockState = blockState;
    }

    public GenericBlockRenderAddition(BlockModelResolver blockModelResolver){
        super(blockModelResolver);
        this.blockState = Blocks.AIR.defaultBlockState();
    }

    /**
     * The pass is ignored, so every cell shows the same block. A change made through setBlockState
     * shows from the next submit onward, because passSubmit asks for the state on every pass.
     */
    protected BlockState getBlockState(TankBlockEntityRenderState state, int pass){
        return this.blockState;
    }

    public void setBlockState(BlockState state){
        this.blockState = state;
    }
}
