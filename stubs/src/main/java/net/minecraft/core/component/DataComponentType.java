// Stand-in for Minecraft's DataComponentType: the kind of one item component, with its codec.
package net.minecraft.core.component;

import com.mojang.serialization.Codec;

public record DataComponentType<T>(Codec<T> codec) {
}
