// Stand-in for Minecraft's PoseStack: a stack of model transforms (JOML matrices).
package com.mojang.blaze3d.vertex;

import org.joml.Matrix4f;
import org.joml.Quaternionfc;

import java.util.ArrayDeque;
import java.util.Deque;

public class PoseStack {
    private final Deque<Pose> poses = new ArrayDeque<>();

    public PoseStack() {
        poses.push(new Pose(new Matrix4f()));
    }

    public void pushPose() {
        poses.push(new Pose(new Matrix4f(last().pose())));
    }

    public void popPose() {
        poses.pop();
    }

    public Pose last() {
        return poses.peek();
    }

    public void translate(float x, float y, float z) {
        last().pose().translate(x, y, z);
    }

    public void scale(float x, float y, float z) {
        last().pose().scale(x, y, z);
    }

    public void rotateAround(Quaternionfc rotation, float x, float y, float z) {
        last().pose().rotateAround(rotation, x, y, z);
    }

    /**
     * Only a pose matrix; Minecraft's Pose also keeps a normal matrix for scaling and rotation.
     */
    public record Pose(Matrix4f pose) {
    }
}
