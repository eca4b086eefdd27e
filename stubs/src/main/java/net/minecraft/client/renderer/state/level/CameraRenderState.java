// Stand-in for Minecraft's CameraRenderState: the camera as renderers see it (nothing read here).
package net.minecraft.client.renderer.state.level;

public class CameraRenderState {
}
