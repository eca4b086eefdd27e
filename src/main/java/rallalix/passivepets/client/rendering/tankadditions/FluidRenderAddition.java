/*
 * Draws the tank's fluid as a tinted, translucent cube. submit does nothing until setFluid has
 * supplied a fluid state. Once it has one, submit looks up the fluid's model, takes a tint from
 * the model's tint source (white when there is none), and shrinks the pose into the tank's
 * interior. It then queues a custom geometry callback that calls renderFluidBlock, which emits
 * four wall quads plus a top and a bottom quad through renderBlock and vertex.
 */
package rallalix.passivepets.client.rendering.tankadditions;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import rallalix.passivepets.client.rendering.TankBlockEntityRenderState;

import net.minecraft.client.Minecraft;
import net.minecraft.client.color.block.BlockTintSource;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.block.FluidModel;
import net.minecraft.client.renderer.block.FluidStateModelSet;
import net.minecraft.client.renderer.rendertype.RenderTypes;
import net.minecraft.client.renderer.state.level.CameraRenderState;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.core.Direction;
import net.minecraft.util.ARGB;
import net.minecraft.world.level.material.FluidState;

public class FluidRenderAddition extends TankRenderAddition {
    /**
     * Read once, when the instance is constructed, from the client's model manager.
     */
    FluidStateModelSet modelSet = Minecraft.getInstance().getModelManager().getFluidStateModelSet();
    /**
     * Null means there is no fluid to draw; submit returns before pushing a pose, so the pose
     * stack stays balanced.
     */
    FluidState fluid = null;

    @Override
    public void submit(TankBlockEntityRenderState state, PoseStack matrices, SubmitNodeCollector queue, CameraRenderState cameraState){
        if (this.fluid == null)
            return;
        matrices.pushPose();
        FluidModel model = this.modelSet.get(this.fluid);
        BlockTintSource tintSource = model.tintSource();
        // The tint is computed from the fluid's legacy block state when the model provides a tint
        // source.
        int waterTint;
        if (tintSource != null)
            waterTint = tintSource.color(this.fluid.createLegacyBlock());
        else
            waterTint = ARGB.white(1.0f);
        // inset the fluid cube so it sits inside the tank walls
        matrices.translate(0.078125f, 0, 0.078125f);
        // The inset of 0.078125 plus the span of 0.84375 reaches 0.921875, leaving equal 0.078125
        // margins in x and z. Vertically the cube spans 0 to 0.84375.
        matrices.scale(0.84375f, 0.84375f, 0.84375f);
        // The render type is keyed on the atlas of the still sprite. The callback captures model
        // and waterTint, but reads this.fluid only when it runs. ARGB.color sets the alpha to 0.75
        // on top of the tint.
        queue.submitCustomGeometry(matrices, RenderTypes.entityTranslucent(model.stillMaterial().sprite().atlasLocation()), new SubmitNodeCollector.CustomGeometryRenderer() {
            @Override
            public void render(PoseStack.Pose pose, VertexConsumer buffer) {
                FluidRenderAddition.this.renderFluidBlock(buffer, pose, FluidRenderAddition.this.fluid, model, ARGB.color(0.75f, waterTint));
            }
        });
        matrices.popPose();
    }

    public void setFluid(FluidState fluid){this.fluid = fluid;}

    /**
     * Each face sits at 0.001 or 0.999 rather than exactly on the cube's edge. Every face samples
     * the still sprite between getU(0) and getU(0.5), and between getV(0) and getV(0.5).
     */
    public void renderFluidBlock(VertexConsumer buffer, PoseStack.Pose pose, FluidState fluidState, FluidModel model, int tintColor) {
        float x0, x1, z0, z1, y0, y1, u0, u1, v0, v1;
        // The same fixed light value is written to every vertex.
        int lightCoords = 255;

        // The default branches throw, so the compiler can prove x0, x1, z0 and z1 (and later y0
        // and y1) are assigned before use. Opposite walls walk their axis in opposite directions.
        for (Direction faceDir : Direction.Plane.HORIZONTAL) {
            switch (faceDir){
                case SOUTH -> {
                    x0 = 1; x1 = 0;
                    z0 = 0.999f; z1 = 0.999f;
                }
                case NORTH -> {
                    x0 = 0; x1 = 1;
                    z0 = 0.001f; z1 = 0.001f;
                }
                case WEST -> {
                    x0 = 0.001f; x1 = 0.001f;
                    z0 = 1; z1 = 0;
                }
                case EAST -> {
                    x0 = 0.999f; x1 = 0.999f;
                    z0 = 0; z1 = 1;
                }
                default -> throw new UnsupportedOperationException();
            }
            TextureAtlasSprite sprite = model.stillMaterial().sprite();
            u0 = sprite.getU(0);
            u1 = sprite.getU(0.5f);
            v0 = sprite.getV(0);
            v1 = sprite.getV(0.5f);
            // Corners run along the bottom edge from (x0, z0) to (x1, z1), then up and back along
            // the top edge. v0 lies on the bottom edge and v1 on the top edge.
            renderBlock(buffer, pose, x0,0,z0,u0,v0, x1,0,z1,u1,v0, x1,1,z1,u1,v1, x0,1,z0,u0,v1, tintColor, lightCoords);
        }

        for (Direction faceDir : Direction.Plane.VERTICAL) {
            switch (faceDir){
                case UP -> {
                    x0 = 0; x1 = 1;
                    y0 = 0.999f; y1 = 0.999f;
                }
                case DOWN -> {
                    x0 = 1; x1 = 0;
                    y0 = 0.001f; y1 = 0.001f;
                }
                default -> throw new UnsupportedOperationException();
            }

            TextureAtlasSprite sprite = model.stillMaterial().sprite();
            u0 = sprite.getU(0);
            u1 = sprite.getU(0.5f);
            v0 = sprite.getV(0);
            v1 = sprite.getV(0.5f);
            // Top and bottom quads span z from 0 to 1 at height y0. DOWN reverses the x order
            // relative to UP.
            renderBlock(buffer, pose, x0,y0,0,u0,v0, x1,y1,0,u1,v0, x1,y1,1,u1,v1, x0,y0,1,u0,v1, tintColor, lightCoords);
        }
    }

    /**
     * Writes the four corners in the order given, each with the same colour and light.
     */
    private void renderBlock(VertexConsumer builder, PoseStack.Pose pose, float x0, float y0, float z0, float u0, float v0, float x1, float y1, float z1, float u1, float v1, float x2, float y2, float z2, float u2, float v2, float x3, float y3, float z3, float u3, float v3, int color, int lightCoords) {
        vertex(builder, pose, x0, y0, z0, color, u0, v0, lightCoords);
        vertex(builder, pose, x1, y1, z1, color, u1, v1, lightCoords);
        vertex(builder, pose, x2, y2, z2, color, u2, v2, lightCoords);
        vertex(builder, pose, x3, y3, z3, color, u3, v3, lightCoords);
    }

    private void vertex(VertexConsumer builder, PoseStack.Pose pose, float x, float y, float z, int color, float u, float v, int lightCoords) {
        // Every vertex gets the same upward normal, transformed by the pose, whichever face it
        // belongs to.
        builder.addVertex(pose, x, y, z).setColor(color).setUv(u, v).setOverlay(OverlayTexture.NO_OVERLAY).setLight(lightCoords).setNormal(pose, 0, 1, 0);
    }
}
