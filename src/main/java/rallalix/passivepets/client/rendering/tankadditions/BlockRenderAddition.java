/*
 * Renders one block model per pass inside a tank, on top of the multi-pass loop it extends. For
 * each pass the inherited loop first calls setPose with the pass index, then passSubmit asks the
 * subclass which block state that pass shows. passSubmit resolves that state's model into a single
 * shared render state and submits it with the tank's light and no overlay. setPose spreads the
 * passes over a two-by-two grid of small cells.
 */
package rallalix.passivepets.client.rendering.tankadditions;

import com.mojang.blaze3d.vertex.PoseStack;

import rallalix.passivepets.client.rendering.TankBlockEntityRenderState;

import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.block.BlockModelRenderState;
import net.minecraft.client.renderer.block.BlockModelResolver;
import net.minecraft.client.renderer.entity.DisplayRenderer;
import net.minecraft.client.renderer.state.level.CameraRenderState;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.world.level.block.state.BlockState;

public abstract class BlockRenderAddition extends MultiPassRenderAddition {
    protected final BlockModelResolver blockModelResolver;
    /**
     * One render state is shared by every pass; update overwrites it before each submit, so
     * nothing carries over from the previous pass.
     */
    private BlockModelRenderState renderState;

    public BlockRenderAddition(BlockModelResolver blockModelResolver){
        this.blockModelResolver = blockModelResolver;
        this.renderState = new BlockModelRenderState();
    }

    @Override
    public void submit(TankBlockEntityRenderState state, PoseStack matrices, SubmitNodeCollector queue, CameraRenderState cameraState){
        super.submit(state, matrices, queue, cameraState);
    }

    @Override
    protected void passSubmit(TankBlockEntityRenderState state, int pass, PoseStack matrices, SubmitNodeCollector queue, CameraRenderState cameraState){
        this.blockModelResolver.update(this.renderState, this.getBlockState(state, pass), DisplayRenderer.BLOCK_DISPLAY_CONTEXT);
        this.renderState.submit(matrices, queue, state.lightCoords, OverlayTexture.NO_OVERLAY, 0);
    }

    protected void setPose(PoseStack matrices, int index){
        // Each grid step is 0.3 + 0.1 = 0.4. Index 3 gives x = z = 0.4, shifted to 0.55; index 0
        // gives 0.15 on both axes, so the four cells sit 0.4 apart.
        float x = (index % 2) * 0.3f + (index % 2) * 0.1f;
        float z = (index / 2) * 0.3f + (index / 2) * 0.1f;
        poseHelper(matrices, x + 0.15f, 0.05f, z + 0.15f, 0, 0, 0.3f);
    }

    /**
     * The pass index is passed in so a subclass can choose a different block for each cell.
     */
    protected abstract BlockState getBlockState(TankBlockEntityRenderState state, int pass);
}
