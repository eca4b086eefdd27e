/*
 * Draws a speleothem block several times as a small 2x2 cluster. Each pass index picks both a tip
 * direction and a grid position, so standing and hanging pieces alternate.
 */
package rallalix.passivepets.client.rendering.tankadditions;

import com.mojang.blaze3d.vertex.PoseStack;

import rallalix.passivepets.client.rendering.TankBlockEntityRenderState;

import net.minecraft.client.renderer.block.BlockModelResolver;
import net.minecraft.core.Direction;
import net.minecraft.world.level.block.SpeleothemBlock;
import net.minecraft.world.level.block.state.BlockState;

public class SpeleothemsRenderAddition extends BlockRenderAddition{
    private final BlockState defaultBlockState;

    public SpeleothemsRenderAddition(BlockModelResolver modelResolver, BlockState blockState) {
        super(modelResolver);
        this.defaultBlockState = blockState;
    }

    @Override
    protected BlockState getBlockState(TankBlockEntityRenderState state, int passIndex) {
        // Passes 1 and 2 point down, matching the raised y that setPose gives the same passes, so
        // the hanging pieces sit above the standing ones.
        return this.defaultBlockState.setValue(SpeleothemBlock.TIP_DIRECTION, passIndex == 1 || passIndex == 2 ? Direction.DOWN : Direction.UP);
    }

    @Override
    protected void setPose(PoseStack matrices, int passIndex) {
        // The integer % and / split the index over a 2x2 grid. Pass 0 goes to (0,0), 1 to (0.4,0),
        // 2 to (0,0.4) and 3 to (0.4,0.4), then each is shifted 0.05 inward.
        float x = passIndex % 2 * 0.4f;
        float z = passIndex / 2 * 0.4f;
        float y = (passIndex == 1 || passIndex == 2 ? 0.45f : 0f);
        this.poseHelper(matrices, x + 0.05f, y, z + 0.05f, 0f, 0f, 0.5f);
    }
}
