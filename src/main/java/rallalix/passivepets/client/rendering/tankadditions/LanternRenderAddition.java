/*
 * Places the block passes on a two-by-two grid raised 0.45 above the floor, at half scale, by
 * overriding setPose.
 */
package rallalix.passivepets.client.rendering.tankadditions;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.block.BlockModelResolver;
import net.minecraft.world.level.block.state.BlockState;

public class LanternRenderAddition extends GenericBlockRenderAddition {
    public LanternRenderAddition(BlockModelResolver blockModelResolver, BlockState blockState) {
        super(blockModelResolver, blockState);
    }

    protected void setPose(PoseStack matrices, int index){
        // Index 0 lands at (0.05, 0.45, 0.05) and index 3 at (0.45, 0.45, 0.45).
        float x = (index % 2) * 0.4f;
        float z = (index / 2) * 0.4f;
        poseHelper(matrices, x + 0.05f, 0.45f, z + 0.05f, 0, 0, 0.5f);
    }
}
