/*
 * An integer range with one codec for data files and one for the network. Both carry min and max
 * in that order, and isInRange tests a value against them.
 */
package rallalix.passivepets.recipes;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;

public record RecipeRange(int min, int max) {
    public static final Codec<RecipeRange> CODEC = RecordCodecBuilder.create(
            instance -> instance.group(
                    Codec.INT.fieldOf("min").forGetter(RecipeRange::min),
                    Codec.INT.fieldOf("max").forGetter(RecipeRange::max)
            ).apply(instance, RecipeRange::new)
    );

    public static final StreamCodec<RegistryFriendlyByteBuf, RecipeRange> STREAM_CODEC = StreamCodec.composite(
            ByteBufCodecs.INT,
            RecipeRange::min,
            ByteBufCodecs.INT,
            RecipeRange::max,
            RecipeRange::new
    );

    /**
     * Both ends are inclusive. With min 2 and max 5, the values 2 and 5 match and 6 does not. If
     * min is greater than max, nothing matches.
     */
    public boolean isInRange(int value) { return value >= min && value <= max; }
}
