// Stand-in for Minecraft's VillagerTradeTags: vanilla tags of villager trades the mod names.
package net.minecraft.tags;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.trading.VillagerTrade;

public final class VillagerTradeTags {
    public static final TagKey<VillagerTrade> WANDERING_TRADER_UNCOMMON = TagKey.create(Registries.VILLAGER_TRADE, Identifier.withDefaultNamespace("wandering_trader/uncommon"));

    private VillagerTradeTags() {
    }
}
