// Stand-in for Minecraft's ExplosionCondition: the stand-in LootParams carry no explosion, and
// without one the game lets the drop pass.
package net.minecraft.world.level.storage.loot.predicates;

import com.google.gson.JsonObject;

import net.minecraft.world.level.storage.loot.LootParams;

public final class ExplosionCondition implements LootItemCondition {
    static final ExplosionCondition INSTANCE = new ExplosionCondition();

    public static LootItemCondition.Builder survivesExplosion() {
        return () -> INSTANCE;
    }

    public boolean test(LootParams params) {
        return true;
    }

    public JsonObject write() {
        JsonObject json = new JsonObject();
        json.addProperty("condition", "minecraft:survives_explosion");
        return json;
    }
}
