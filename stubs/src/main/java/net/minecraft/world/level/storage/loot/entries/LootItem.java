// Stand-in for Minecraft's LootItem: an entry of one item and the functions applied to it.
package net.minecraft.world.level.storage.loot.entries;

import com.google.gson.JsonObject;
import com.mojang.serialization.Codec;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.level.storage.loot.functions.LootItemFunction;

import java.util.ArrayList;
import java.util.List;

public record LootItem(Item item, List<LootItemFunction> functions) {
    public static final Codec<LootItem> CODEC = Codec.of(entry -> {
        JsonObject json = new JsonObject();
        json.addProperty("type", "minecraft:item");
        json.addProperty("name", entry.item.toString());
        if (!entry.functions.isEmpty()) json.add("functions", LootItemFunction.CODEC.listOf().write(entry.functions));
        return json;
    }, json -> {
        JsonObject object = json.getAsJsonObject();
        // Only item entries are read. Minecraft also accepts other entry types, such as tag,
        // alternatives and empty, and gives each entry a weight, a quality and its own conditions.
        if (!object.get("type").getAsString().equals("minecraft:item")) throw new IllegalArgumentException("Unknown loot entry " + object.get("type"));
        Item item = BuiltInRegistries.ITEM.getValue(Identifier.parse(object.get("name").getAsString()));
        if (item == null) throw new IllegalArgumentException("Unknown item " + object.get("name"));
        return new LootItem(item, object.has("functions") ? LootItemFunction.CODEC.listOf().read(object.get("functions")) : List.of());
    });

    public ItemStack createItemStack(LootParams params) {
        ItemStack stack = new ItemStack(item);
        for (LootItemFunction function : functions) stack = function.apply(stack, params);
        return stack;
    }

    public static Builder lootTableItem(ItemLike item) {
        return new Builder(new LootItem(item.asItem(), new ArrayList<>()));
    }

    public record Builder(LootItem entry) {
        public Builder apply(LootItemFunction.Builder function) {
            entry.functions.add(function.build());
            return this;
        }

        public LootItem build() {
            return entry;
        }
    }
}
