// Stand-in for Minecraft's ChestRenderer: submits the chest model of a material, its lid open as
// far as the state says.
package net.minecraft.client.renderer.blockentity;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.blockentity.state.ChestRenderState;
import net.minecraft.client.renderer.state.level.CameraRenderState;
import net.minecraft.world.level.block.entity.BlockEntity;

import java.util.Locale;

public class ChestRenderer<T extends BlockEntity> implements BlockEntityRenderer<T, ChestRenderState> {
    public ChestRenderer(BlockEntityRendererProvider.Context context) {
    }

    @Override
    public ChestRenderState createRenderState() {
        return new ChestRenderState();
    }

    @Override
    public void submit(ChestRenderState state, PoseStack poseStack, SubmitNodeCollector collector, CameraRenderState cameraState) {
        // Submits a text label of material and lid openness instead of the chest model the game's
        // renderer draws.
        collector.submit("model", String.format(Locale.ROOT, "chest %s open %.2f", state.material.name().toLowerCase(Locale.ROOT), state.open), poseStack, state);
    }
}
