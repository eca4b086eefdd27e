// Stand-in for Minecraft's SubmitNodeCollector: records what renderers submit (entity, block, item,
// model, custom geometry) with the position and scale of the pose, into a list that can be printed.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.renderer.rendertype.RenderTypes;

import org.joml.Matrix4f;
import org.joml.Vector3f;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

public class SubmitNodeCollector {
    public final List<Submitted> submitted = new ArrayList<>();

    /** Stand-in side: what the game's submitModel, submitItem ... calls hand over. */
    public void submit(String kind, String what, PoseStack poseStack, Object state) {
        Matrix4f pose = poseStack.last().pose();
        submitted.add(new Submitted(kind, what, pose.getTranslation(new Vector3f()), pose.getScale(new Vector3f()).x, state));
    }

    /** The geometry is drawn at once into a buffer that counts the vertices and keeps their colours. */
    public void submitCustomGeometry(PoseStack poseStack, RenderTypes.RenderType renderType, CustomGeometryRenderer renderer) {
        Vertices vertices = new Vertices();
        renderer.render(poseStack.last(), vertices);
        String colours = vertices.colors.stream().map(c -> String.format("%08X", c)).collect(Collectors.joining(","));
        submit("geometry", renderType + ", " + vertices.count + " vertices, colour " + colours, poseStack, vertices);
    }

    @Override
    public String toString() {
        return submitted.stream().map(Submitted::toString).collect(Collectors.joining("\n"));
    }

    public interface CustomGeometryRenderer {
        void render(PoseStack.Pose pose, VertexConsumer buffer);
    }

    public record Submitted(String kind, String what, Vector3f position, float scale, Object state) {
        @Override
        public String toString() {
            return String.format("%s %s at (%.2f, %.2f, %.2f) scale %.2f", kind, what, position.x, position.y, position.z, scale);
        }
    }

    public static final class Vertices implements VertexConsumer {
        public int count;
        public final Set<Integer> colors = new LinkedHashSet<>();

        public VertexConsumer addVertex(PoseStack.Pose pose, float x, float y, float z) {
            count++;
            return this;
        }

        public VertexConsumer setColor(int argb) {
            colors.add(argb);
            return this;
        }

        public VertexConsumer setUv(float u, float v) {
            return this;
        }

        public VertexConsumer setOverlay(int overlay) {
            return this;
        }

        public VertexConsumer setLight(int light) {
            return this;
        }

        public VertexConsumer setNormal(PoseStack.Pose pose, float x, float y, float z) {
            return this;
        }
    }
}
