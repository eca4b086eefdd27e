// Stand-in for Minecraft's CopyComponentsFunction: the stand-in LootParams carry no block entity,
// and without one the game leaves the stack as it is.
package net.minecraft.world.level.storage.loot.functions;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.registries.BuiltInRegistries;

public final class CopyComponentsFunction extends CopyFunction {
    CopyComponentsFunction(JsonObject json) {
        super(json);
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
}
