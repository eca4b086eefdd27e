// Stand-in for Minecraft's LootItemCondition: a test of a roll; JSON names its type under "condition".
package net.minecraft.world.level.storage.loot.predicates;

import com.google.gson.JsonObject;
import com.mojang.serialization.Codec;

import net.minecraft.world.level.storage.loot.LootParams;

import java.util.function.Predicate;

public interface LootItemCondition extends Predicate<LootParams> {
    Codec<LootItemCondition> CODEC = Codec.of(LootItemCondition::write, json -> {
        String type = json.getAsJsonObject().get("condition").getAsString();
        // Only survives_explosion decodes in this stub, while Minecraft's codec accepts every
        // registered condition type.
        if (type.equals("minecraft:survives_explosion")) return ExplosionCondition.INSTANCE;
        throw new IllegalArgumentException("Unknown loot condition " + type);
    });

    JsonObject write();

    interface Builder {
        LootItemCondition build();
    }
}
