// Stand-in for Minecraft's EntityType: a kind of entity, named by its id.
package net.minecraft.world.entity;

import net.minecraft.resources.Identifier;

public class EntityType<T extends Entity> {
    private final Identifier id;

    public EntityType(Identifier id) {
        this.id = id;
    }

    @Override
    public String toString() {
        return id.toString();
    }
}
