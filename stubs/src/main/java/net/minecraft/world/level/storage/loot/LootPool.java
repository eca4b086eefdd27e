// Stand-in for Minecraft's LootPool: if its conditions pass, each roll draws one entry (all weigh 1).
package net.minecraft.world.level.storage.loot;

import com.google.gson.JsonObject;
import com.mojang.serialization.Codec;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.entries.LootItem;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;
import net.minecraft.world.level.storage.loot.providers.number.ConstantValue;

import java.util.ArrayList;
import java.util.List;

public record LootPool(ConstantValue rolls, List<LootItem> entries, List<LootItemCondition> conditions) {
    public static final Codec<LootPool> CODEC = Codec.of(pool -> {
        JsonObject json = new JsonObject();
        json.add("rolls", ConstantValue.CODEC.write(pool.rolls));
        json.add("entries", LootItem.CODEC.listOf().write(pool.entries));
        if (!pool.conditions.isEmpty()) json.add("conditions", LootItemCondition.CODEC.listOf().write(pool.conditions));
        return json;
    }, json -> {
        JsonObject object = json.getAsJsonObject();
        return new LootPool(ConstantValue.CODEC.read(object.get("rolls")), LootItem.CODEC.listOf().read(object.get("entries")),
                object.has("conditions") ? LootItemCondition.CODEC.listOf().read(object.get("conditions")) : List.of());
    });

    void addRandomItems(List<ItemStack> items, LootParams params) {
        if (!conditions.stream().allMatch(condition -> condition.test(params))) return;
        // Only the fixed roll count is used. Minecraft also adds bonus rolls scaled by luck and
        // applies the pool's own functions.
        for (int roll = rolls.getInt(); roll > 0 && !entries.isEmpty(); roll--) {
            items.add(entries.get(params.level().getRandom().nextInt(entries.size())).createItemStack(params));
        }
    }

    public static Builder lootPool() {
        return new Builder();
    }

    public static class Builder {
        private ConstantValue rolls;
        private final List<LootItem> entries = new ArrayList<>();
        private final List<LootItemCondition> conditions = new ArrayList<>();

        public Builder setRolls(ConstantValue rolls) {
            this.rolls = rolls;
            return this;
        }

        public Builder add(LootItem.Builder entry) {
            entries.add(entry.build());
            return this;
        }

        public Builder when(LootItemCondition.Builder condition) {
            conditions.add(condition.build());
            return this;
        }

        LootPool build() {
            return new LootPool(rolls, entries, conditions);
        }
    }
}
