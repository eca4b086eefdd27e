// Stand-in for Minecraft's EntityRenderDispatcher: extracts an entity's render state (of the kind
// its type's renderer uses) and submits it at an offset.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.entity.state.EntityRenderState;
import net.minecraft.client.renderer.entity.state.LivingEntityRenderState;
import net.minecraft.client.renderer.entity.state.PufferfishRenderState;
import net.minecraft.client.renderer.state.level.CameraRenderState;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityTypes;
import net.minecraft.world.entity.LivingEntity;

public class EntityRenderDispatcher {
    public EntityRenderState extractEntity(Entity entity, float partialTick) {
        // Picks the state class by entity type and fills only entityType, unlike the game, which
        // asks the type's renderer and extracts position, light and more.
        EntityRenderState state = entity.getType() == EntityTypes.PUFFERFISH ? new PufferfishRenderState()
                : entity instanceof LivingEntity ? new LivingEntityRenderState() : new EntityRenderState();
        state.entityType = entity.getType();
        return state;
    }

    public void submit(EntityRenderState state, CameraRenderState camera, double x, double y, double z, PoseStack poseStack, SubmitNodeCollector collector) {
        poseStack.pushPose();
        poseStack.translate((float) x, (float) y, (float) z);
        collector.submit("entity", state.toString(), poseStack, state);
        poseStack.popPose();
    }
}
