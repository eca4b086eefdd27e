// Stand-in for Minecraft's BlockModelRenderState: a block state's model ready to submit; air has none.
package net.minecraft.client.renderer.block;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.world.level.block.state.BlockState;

public class BlockModelRenderState {
    BlockState blockState;

    public void submit(PoseStack poseStack, SubmitNodeCollector collector, int lightCoords, int overlayCoords, int outlineColor) {
        if (blockState != null && !blockState.isAir()) collector.submit("block", blockState.toString(), poseStack, blockState);
    }
}
