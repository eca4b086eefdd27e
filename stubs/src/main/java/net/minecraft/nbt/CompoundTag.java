// Stand-in for Minecraft's CompoundTag: named values, kept as a JSON object.
package net.minecraft.nbt;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Optional;

public final class CompoundTag {
    private final JsonObject values;

    public CompoundTag() {
        this(new JsonObject());
    }

    public CompoundTag(JsonObject values) {
        this.values = values;
    }

    public JsonObject json() {
        return values;
    }

    public void putInt(String key, int value) {
        values.addProperty(key, value);
    }

    public void putString(String key, String value) {
        values.addProperty(key, value);
    }

    public void put(String key, JsonElement value) {
        values.add(key, value);
    }

    public JsonElement get(String key) {
        return values.get(key);
    }

    public Optional<Integer> getInt(String key) {
        JsonElement value = values.get(key);
        return value != null && value.isJsonPrimitive() && value.getAsJsonPrimitive().isNumber() ? Optional.of(value.getAsInt()) : Optional.empty();
    }

    public int getIntOr(String key, int fallback) {
        return getInt(key).orElse(fallback);
    }

    public boolean contains(String key) {
        return values.has(key);
    }

    public boolean isEmpty() {
        return values.size() == 0;
    }

    public CompoundTag copy() {
        return new CompoundTag(values.deepCopy());
    }

    @Override
    public String toString() {
        // Prints JSON with quoted keys, where the game's CompoundTag prints SNBT.
        return values.toString();
    }
}
