// Stand-in for REI's EntryIngredient: the stacks one slot may show, with its JSON and stream codecs.
package me.shedaniel.rei.api.common.entry;

import com.mojang.serialization.Codec;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.world.item.ItemStack;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

public final class EntryIngredient extends AbstractList<EntryStack> {
    /**
     * Both codecs here read and write item stacks only; REI's ingredient codecs also carry other
     * entry types, such as fluids.
     */
    private static final Codec<EntryIngredient> CODEC = ItemStack.CODEC.listOf().xmap(
            stacks -> of(stacks.stream().map(EntryStack::new).toList()),
            ingredient -> ingredient.stream().map(EntryStack::getValue).toList());
    private static final StreamCodec<RegistryFriendlyByteBuf, EntryIngredient> STREAM_CODEC = StreamCodec.of((buffer, ingredient) -> {
        ByteBufCodecs.VAR_INT.encode(buffer, ingredient.size());
        ingredient.forEach(entry -> ItemStack.STREAM_CODEC.encode(buffer, entry.getValue()));
    }, buffer -> {
        List<EntryStack> stacks = new ArrayList<>();
        for (int i = ByteBufCodecs.VAR_INT.decode(buffer); i > 0; i--) stacks.add(new EntryStack(ItemStack.STREAM_CODEC.decode(buffer)));
        return of(stacks);
    });
    private final List<EntryStack> stacks;

    private EntryIngredient(List<EntryStack> stacks) {
        this.stacks = stacks;
    }

    public static EntryIngredient of(List<EntryStack> stacks) {
        return new EntryIngredient(List.copyOf(stacks));
    }

    public static Codec<EntryIngredient> codec() {
        return CODEC;
    }

    public static StreamCodec<RegistryFriendlyByteBuf, EntryIngredient> streamCodec() {
        return STREAM_CODEC;
    }

    @Override
    public EntryStack get(int index) {
        return stacks.get(index);
    }

    @Override
    public int size() {
        return stacks.size();
    }
}
