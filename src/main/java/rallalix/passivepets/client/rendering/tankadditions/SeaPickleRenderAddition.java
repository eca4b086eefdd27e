/*
 * Renders a sea pickle block in the tank, with one pickle for each item in the focused stack. Each
 * draw builds the block state from the stack count and places the model with a fixed offset and
 * scale.
 */
package rallalix.passivepets.client.rendering.tankadditions;

import com.mojang.blaze3d.vertex.PoseStack;

import rallalix.passivepets.client.rendering.TankBlockEntityRenderState;

import net.minecraft.client.renderer.block.BlockModelResolver;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.SeaPickleBlock;
import net.minecraft.world.level.block.state.BlockState;

public class SeaPickleRenderAddition extends BlockRenderAddition{
    public SeaPickleRenderAddition(BlockModelResolver modelResolver) {
        super(modelResolver);
    }

    @Override
    protected int getMaxPassCount() {
        // A single pass is enough because the PICKLES value already shows up to four pickles in
        // one model.
        return 1;
    }

    @Override
    protected BlockState getBlockState(TankBlockEntityRenderState state, int passIndex) {
        // setValue throws for counts outside the PICKLES range, so a larger stack shows its top of 4.
        return Blocks.SEA_PICKLE.defaultBlockState().setValue(SeaPickleBlock.PICKLES, Math.min(state.getCurrentFocus().count(), 4));
    }

    @Override
    protected void setPose(PoseStack matrices, int passIndex) {
        // Offsetting x and z by 0.125 and scaling to 0.75 centres the unit-sized block model in
        // its cell, since 0.125 + 0.75 + 0.125 = 1.
        this.poseHelper(matrices, 0.125f, 0f, 0.125f, 0f, 0f, 0.75f);
    }
}
