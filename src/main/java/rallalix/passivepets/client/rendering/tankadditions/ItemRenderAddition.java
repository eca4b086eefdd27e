/*
 * Renders one item model per pass on top of the multi-pass loop. Each pass asks the subclass for
 * its stack and resolves it into a single shared render state using the ground display context and
 * the local player. It then submits that state with the tank's light.
 */
package rallalix.passivepets.client.rendering.tankadditions;

import com.mojang.blaze3d.vertex.PoseStack;

import rallalix.passivepets.client.rendering.TankBlockEntityRenderState;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.item.ItemModelResolver;
import net.minecraft.client.renderer.item.ItemStackRenderState;
import net.minecraft.client.renderer.state.level.CameraRenderState;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;

public abstract class ItemRenderAddition extends MultiPassRenderAddition {
    protected final ItemModelResolver itemModelResolver;
    /**
     * Shared across passes; it is refilled by updateForNonLiving before each submit.
     */
    private ItemStackRenderState renderState;

    public ItemRenderAddition(ItemModelResolver itemModelResolver){
        this.itemModelResolver = itemModelResolver;
        this.renderState = new ItemStackRenderState();
    }

    @Override
    public void submit(TankBlockEntityRenderState state, PoseStack matrices, SubmitNodeCollector queue, CameraRenderState cameraState) {
        super.submit(state, matrices, queue, cameraState);
    }

    @Override
    protected void passSubmit(TankBlockEntityRenderState state, int pass, PoseStack matrices, SubmitNodeCollector queue, CameraRenderState cameraState){
        // The stack is resolved on every pass, so a subclass may return a different stack for each
        // index.
        this.itemModelResolver.updateForNonLiving(this.renderState, this.getItemStack(state, pass), ItemDisplayContext.GROUND, Minecraft.getInstance().player);
        this.renderState.submit(matrices, queue, state.lightCoords, OverlayTexture.NO_OVERLAY, 0);
    }

    protected void setPose(PoseStack matrices, int index){
        // Index 0 lands at (0.25, 0.25, 0.25), index 1 at (0.75, 0.25, 0.25), index 2 at (0.25,
        // 0.25, 0.75) and index 3 at (0.75, 0.25, 0.75), the centres of the four quarters at scale
        // 1.
        float x = (index % 2) * 0.5f;
        float z = (index / 2) * 0.5f;
        poseHelper(matrices, x + 0.25f, 0.25f, z + 0.25f, 0, 0, 1);
    }

    protected abstract ItemStack getItemStack(TankBlockEntityRenderState state, int index);
}
