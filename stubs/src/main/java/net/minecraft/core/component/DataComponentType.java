// Stand-in for Minecraft's DataComponentType: the kind of one item component, with its codec.
// Each registered type is its own kind: two types with the same codec stay apart.
package net.minecraft.core.component;

import com.mojang.serialization.Codec;

public final class DataComponentType<T> {
    private final Codec<T> codec;

    public DataComponentType(Codec<T> codec) {
        this.codec = codec;
    }

    public Codec<T> codec() {
        return codec;
    }
}
