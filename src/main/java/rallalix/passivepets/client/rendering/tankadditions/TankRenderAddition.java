/*
 * Base type for the extra models drawn inside a tank. Each subclass queues its models in submit
 * from the tank's render state, and two helpers are shared. poseHelper places and sizes a model on
 * the pose stack, and entityRenderHelper draws a whole entity through the game's entity render
 * dispatcher.
 */
package rallalix.passivepets.client.rendering.tankadditions;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import rallalix.passivepets.client.rendering.TankBlockEntityRenderState;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.entity.state.EntityRenderState;
import net.minecraft.client.renderer.entity.state.LivingEntityRenderState;
import net.minecraft.client.renderer.state.level.CameraRenderState;
import net.minecraft.world.entity.Entity;

public abstract class TankRenderAddition {

    /**
     * Implementations queue their geometry into the collector, using the pose stack as it is when
     * passed in.
     */
    public abstract void submit(TankBlockEntityRenderState blockState, PoseStack matrices, SubmitNodeCollector queue, CameraRenderState camera);

    /**
     * The first angle turns about the Z axis and the second about the Y axis, both pivoting on
     * (x,y,z). The model is then moved to that point, and scaling comes last so it shrinks about
     * that point rather than shifting it.
     */
    protected void poseHelper(PoseStack matrices, float x, float y, float z, float xRot, float yRot, float scale) {
        matrices.rotateAround(Axis.ZP.rotationDegrees(xRot), x, y, z);
        matrices.rotateAround(Axis.YP.rotationDegrees(yRot), x, y, z);
        matrices.translate(x, y, z);
        matrices.scale(scale, scale, scale);
    }

    // Not very clean because it's not abstracted into the model pass state equivalents for entities
    protected void entityRenderHelper(Entity e, PoseStack matrices, SubmitNodeCollector queue, CameraRenderState camera) {
        e.setId(1222);
        EntityRenderState fishState = Minecraft.getInstance().getEntityRenderDispatcher().extractEntity(e, 0f);
        fishState.lightCoords = 255;

        if(fishState instanceof LivingEntityRenderState livingFishState) {
            livingFishState.isInWater = true;
        }
        Minecraft.getInstance().getEntityRenderDispatcher().submit(fishState, camera, 0d, 0d, 0d, matrices, queue);
    }
}
