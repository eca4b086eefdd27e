// Stand-in for Minecraft's VillagerTrade: one data-driven trade (data/<ns>/villager_trade/...).
package net.minecraft.world.item.trading;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.world.item.ItemStackTemplate;
import net.minecraft.world.level.storage.loot.functions.LootItemFunction;

import java.util.List;
import java.util.Optional;

public record VillagerTrade(TradeCost wants, ItemStackTemplate gives, int maxUses, int xp, float reputationDiscount,
                            Optional<TradeCost> additionalWants, List<LootItemFunction> givenItemModifiers) {
    public static final Codec<VillagerTrade> CODEC = RecordCodecBuilder.create(instance -> instance.group(
            TradeCost.CODEC.fieldOf("wants").forGetter(VillagerTrade::wants),
            ItemStackTemplate.CODEC.fieldOf("gives").forGetter(VillagerTrade::gives),
            Codec.INT.fieldOf("max_uses").forGetter(VillagerTrade::maxUses),
            Codec.INT.fieldOf("xp").forGetter(VillagerTrade::xp),
            Codec.FLOAT.fieldOf("reputation_discount").forGetter(VillagerTrade::reputationDiscount),
            TradeCost.CODEC.optionalFieldOf("additional_wants").forGetter(VillagerTrade::additionalWants),
            LootItemFunction.CODEC.listOf().optionalFieldOf("given_item_modifiers", List.of()).forGetter(VillagerTrade::givenItemModifiers)
    ).apply(instance, VillagerTrade::new));
}
