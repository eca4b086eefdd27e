// Stand-in for Minecraft's TradeCost: the item and count a trade asks for.
package net.minecraft.world.item.trading;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.Item;

public record TradeCost(Item item, int count) {
    public static final Codec<TradeCost> CODEC = RecordCodecBuilder.create(instance -> instance.group(
            Identifier.CODEC.xmap(BuiltInRegistries.ITEM::getValue, BuiltInRegistries.ITEM::getKey).fieldOf("id").forGetter(TradeCost::item),
            Codec.INT.fieldOf("count").forGetter(TradeCost::count)
    ).apply(instance, TradeCost::new));
}
