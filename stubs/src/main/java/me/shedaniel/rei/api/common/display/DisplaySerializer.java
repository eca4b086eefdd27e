// Stand-in for REI's DisplaySerializer: a display's map codec and its stream codec.
package me.shedaniel.rei.api.common.display;

import com.mojang.serialization.MapCodec;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;

public record DisplaySerializer<T extends Display>(MapCodec<T> codec, StreamCodec<RegistryFriendlyByteBuf, T> streamCodec) {
    public static <T extends Display> DisplaySerializer<T> of(MapCodec<T> codec, StreamCodec<RegistryFriendlyByteBuf, T> streamCodec) {
        return new DisplaySerializer<>(codec, streamCodec);
    }
}
