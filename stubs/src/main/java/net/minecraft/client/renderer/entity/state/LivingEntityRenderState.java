// Stand-in for Minecraft's LivingEntityRenderState: a living entity's frame, with its animation.
package net.minecraft.client.renderer.entity.state;

public class LivingEntityRenderState extends EntityRenderState {
    public boolean isInWater;
    public float ageInTicks;
    public float walkAnimationPos;

    @Override
    public String toString() {
        return super.toString() + (isInWater ? " in water" : "");
    }
}
