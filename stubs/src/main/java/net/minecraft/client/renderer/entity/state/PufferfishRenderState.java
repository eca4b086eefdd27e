// Stand-in for Minecraft's PufferfishRenderState: a pufferfish's frame, with how far it is puffed up.
package net.minecraft.client.renderer.entity.state;

public class PufferfishRenderState extends LivingEntityRenderState {
    public int puffState;

    @Override
    public String toString() {
        return super.toString() + " puff " + puffState;
    }
}
