// Stand-in for Minecraft's EntityType: a kind of entity, named by its id.
package net.minecraft.world.entity;

import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.animal.AbstractFish;
import net.minecraft.world.level.Level;

import java.util.Set;

public class EntityType<T extends Entity> {
    private final Identifier id;

    public EntityType(Identifier id) {
        this.id = id;
    }

    @Override
    public String toString() {
        return id.toString();
    }

    /** A new entity of this type; those the game lets a bucket carry are made bucketable. */
    @SuppressWarnings("unchecked")
    public T create(Level level, EntitySpawnReason reason) {
        Entity entity = BUCKETABLE.contains(id.getPath()) ? new AbstractFish(level) : new LivingEntity(level) { };
        entity.type = this;
        return (T) entity;
    }

    private static final Set<String> BUCKETABLE = Set.of("cod", "salmon", "pufferfish", "tropical_fish", "axolotl", "tadpole");
}
