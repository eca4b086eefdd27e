// Stand-in for Minecraft's EntityTypes: the vanilla entity types that the mod names.
package net.minecraft.world.entity;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;

public final class EntityTypes {
    public static final EntityType<Entity> SQUID = register("squid");
    public static final EntityType<Entity> GLOW_SQUID = register("glow_squid");
    public static final EntityType<Entity> GUARDIAN = register("guardian");
    public static final EntityType<Entity> ELDER_GUARDIAN = register("elder_guardian");
    public static final EntityType<Entity> NAUTILUS = register("nautilus");
    public static final EntityType<Entity> ZOMBIE_NAUTILUS = register("zombie_nautilus");
    public static final EntityType<Entity> TURTLE = register("turtle");
    public static final EntityType<Entity> DOLPHIN = register("dolphin");
    public static final EntityType<Entity> PUFFERFISH = register("pufferfish");
    public static final EntityType<Entity> COD = register("cod");
    public static final EntityType<Entity> SALMON = register("salmon");
    public static final EntityType<Entity> TROPICAL_FISH = register("tropical_fish");
    public static final EntityType<Entity> AXOLOTL = register("axolotl");
    public static final EntityType<Entity> TADPOLE = register("tadpole");

    private EntityTypes() {
    }

    private static EntityType<Entity> register(String name) {
        Identifier id = Identifier.withDefaultNamespace(name);
        return Registry.register(BuiltInRegistries.ENTITY_TYPE, id, new EntityType<>(id));
    }
}
