// Stand-in for Minecraft's LootTable: pools of item entries, read from a data pack's JSON and
// rolled into stacks.
package net.minecraft.world.level.storage.loot;

import com.google.gson.JsonObject;
import com.mojang.serialization.Codec;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSet;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSets;

import java.util.ArrayList;
import java.util.List;

public record LootTable(LootContextParamSet paramSet, List<LootPool> pools) {
    public static final LootTable EMPTY = new LootTable(LootContextParamSets.EMPTY, List.of());
    public static final Codec<LootTable> CODEC = Codec.of(table -> {
        JsonObject json = new JsonObject();
        json.addProperty("type", "minecraft:" + table.paramSet.name());
        json.add("pools", LootPool.CODEC.listOf().write(table.pools));
        return json;
    }, json -> {
        JsonObject object = json.getAsJsonObject();
        String type = object.has("type") ? object.get("type").getAsString() : "minecraft:generic";
        return new LootTable(new LootContextParamSet(type.substring(type.indexOf(':') + 1)),
                object.has("pools") ? LootPool.CODEC.listOf().read(object.get("pools")) : List.of());
    });

    public List<ItemStack> getRandomItems(LootParams params) {
        List<ItemStack> items = new ArrayList<>();
        // Minecraft also applies the table's own functions and splits stacks larger than their
        // maximum size, and neither happens here.
        pools.forEach(pool -> pool.addRandomItems(items, params));
        return items;
    }

    public static Builder lootTable() {
        return new Builder();
    }

    public static class Builder {
        private final List<LootPool> pools = new ArrayList<>();
        private LootContextParamSet paramSet = LootContextParamSets.EMPTY;

        public Builder withPool(LootPool.Builder pool) {
            pools.add(pool.build());
            return this;
        }

        public Builder setParamSet(LootContextParamSet paramSet) {
            this.paramSet = paramSet;
            return this;
        }

        public LootTable build() {
            return new LootTable(paramSet, pools);
        }
    }
}
