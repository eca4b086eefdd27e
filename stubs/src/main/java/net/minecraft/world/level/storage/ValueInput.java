// Stand-in for Minecraft's ValueInput: reads a block entity's values from a tag.
package net.minecraft.world.level.storage;

import com.mojang.serialization.Codec;

import net.minecraft.nbt.CompoundTag;

import java.util.Optional;

public class ValueInput {
    private final CompoundTag tag;

    public ValueInput(CompoundTag tag) {
        this.tag = tag;
    }

    public int getIntOr(String key, int fallback) {
        return tag.getIntOr(key, fallback);
    }

    public <T> Optional<T> read(String key, Codec<T> codec) {
        if (!tag.contains(key)) return Optional.empty();
        try {
            return Optional.of(codec.read(tag.get(key)));
        } catch (RuntimeException e) {
            return Optional.empty();
        }
    }
}
