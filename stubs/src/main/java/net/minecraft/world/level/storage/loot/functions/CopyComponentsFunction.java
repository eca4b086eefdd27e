// Stand-in for Minecraft's CopyComponentsFunction: the stand-in LootParams carry no block entity,
// and without one the game leaves the stack as it is.
package net.minecraft.world.level.storage.loot.functions;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootParams;

public final class CopyComponentsFunction implements LootItemFunction, LootItemFunction.Builder {
    private final JsonObject json;

    CopyComponentsFunction(JsonObject json) {
        this.json = json;
    }

    public static CopyComponentsFunction copyComponentsFromBlockEntity(String source) {
        JsonObject json = new JsonObject();
        json.addProperty("function", "minecraft:copy_components");
        json.addProperty("source", source);
        json.add("include", new JsonArray());
        return new CopyComponentsFunction(json);
    }

    public CopyComponentsFunction include(DataComponentType<?> type) {
        json.getAsJsonArray("include").add(BuiltInRegistries.DATA_COMPONENT_TYPE.getKey(type).toString());
        return this;
    }

    public ItemStack apply(ItemStack stack, LootParams params) {
        return stack;
    }

    public JsonObject write() {
        return json;
    }

    public LootItemFunction build() {
        return this;
    }
}
