/*
 * Draws small animated chests, one per pass, all sharing one chest render state. The constructors
 * fix the material and a full-bright light value. submit advances a shared timer once per call
 * before the passes run. Each pass derives its lid openness from that timer, shifted by a quarter
 * cycle per pass index, so the chests open in turn rather than together.
 */
package rallalix.passivepets.client.rendering.tankadditions;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import rallalix.passivepets.client.rendering.TankBlockEntityRenderState;

import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.blockentity.ChestRenderer;
import net.minecraft.client.renderer.blockentity.state.ChestRenderState;
import net.minecraft.client.renderer.state.level.CameraRenderState;
import net.minecraft.world.level.block.entity.ChestBlockEntity;

public class ChestRenderAddition extends MultiPassRenderAddition {
    private final ChestRenderer<ChestBlockEntity> renderer;
    private ChestRenderState chestState;
    /**
     * Phase in [0, 1). It grows by 0.001 per submit call, so one full open/close cycle takes 1000
     * calls.
     */
    private float time = 0;
    
    public ChestRenderAddition(BlockEntityRendererProvider.Context context, ChestRenderState.ChestMaterialType material) {
        this.renderer = new ChestRenderer<>(context);
        this.chestState = new ChestRenderState();
        this.chestState.material=material;
        // The light is fixed here and is never taken from the tank's light value.
        this.chestState.lightCoords = 255;
    }

    public ChestRenderAddition(BlockEntityRendererProvider.Context context) {
        this(context, ChestRenderState.ChestMaterialType.REGULAR);
    }

    @Override
    public void submit(TankBlockEntityRenderState state, PoseStack matrices, SubmitNodeCollector queue, CameraRenderState cameraState){
        this.time = (this.time+0.001f)%1;
        super.submit(state, matrices, queue, cameraState);
    }

    @Override
    protected void passSubmit(TankBlockEntityRenderState state, int pass, PoseStack matrices, SubmitNodeCollector queue, CameraRenderState cameraState){
        // each chest opens and closes during the last quarter of its staggered cycle
        float normalizedTime = Math.max(((this.time+0.25f*pass)%1-0.75f)*4, 0);
        // The sine of a value running from 0 to 1 rises from 0 to 1 and falls back to 0. With time
        // 0.9, pass 0 gets (0.9 - 0.75) * 4 = 0.6, so open ≈ 0.95. Pass 1 gets 0.15 - 0.75 < 0,
        // which clamps to 0, so that lid stays shut.
        this.chestState.open = (float) Math.sin(normalizedTime * Math.PI);
        this.renderer.submit(this.chestState, matrices, queue, cameraState);
    }

    protected void setPose(PoseStack matrices, int index){
        float x = (index % 2) * 0.5f;
        float z = (index / 2) * 0.5f;
        // Index 0 gives 45 and index 1 gives 135. Index 2 gives 225, folded to 45, and index 3
        // gives 315, folded to 135.
        float yaw = (90 * index) + 45;
        if (yaw > 180)
            yaw-=180;
        poseHelper(matrices, x + 0.125f, 0, z + 0.125f, 0, 0, 0.25f);
        // The rotation pivots on the model's centre after poseHelper's scaling, so each chest
        // turns in place within its own cell.
        matrices.rotateAround(Axis.YP.rotationDegrees(yaw), 0.5f, 0.5f, 0.5f);
    }
}
