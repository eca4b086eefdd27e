// Stand-in for Minecraft's LivingEntity: an entity that can hold and use items.
package net.minecraft.world.entity;

import net.minecraft.world.level.Level;

public abstract class LivingEntity extends Entity {
    protected LivingEntity(Level level) {
        super(level);
    }

    public boolean hasInfiniteMaterials() {
        return false;
    }
}
