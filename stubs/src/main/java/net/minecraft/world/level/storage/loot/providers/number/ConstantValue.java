// Stand-in for Minecraft's ConstantValue: a fixed number, written as a bare JSON number.
package net.minecraft.world.level.storage.loot.providers.number;

import com.google.gson.JsonPrimitive;
import com.mojang.serialization.Codec;

public record ConstantValue(float value) {
    public static final Codec<ConstantValue> CODEC = Codec.of(constant -> new JsonPrimitive(constant.value), json -> exactly(json.getAsFloat()));

    public static ConstantValue exactly(float value) {
        return new ConstantValue(value);
    }

    public int getInt() {
        return Math.round(value);
    }
}
