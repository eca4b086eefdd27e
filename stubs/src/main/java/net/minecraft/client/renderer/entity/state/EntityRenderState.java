// Stand-in for Minecraft's EntityRenderState: what an entity renderer extracted for a frame.
package net.minecraft.client.renderer.entity.state;

import net.minecraft.world.entity.EntityType;

public class EntityRenderState {
    public EntityType<?> entityType;
    public int lightCoords;

    @Override
    public String toString() {
        return String.valueOf(entityType);
    }
}
