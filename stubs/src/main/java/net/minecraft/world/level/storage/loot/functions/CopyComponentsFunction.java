// Stand-in for Minecraft's CopyComponentsFunction: copies the listed components that the source
// (the rolled block entity) holds onto the stack; without a source the stack stays as it is.
package net.minecraft.world.level.storage.loot.functions;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.storage.loot.LootParams;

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

    @SuppressWarnings({"unchecked", "rawtypes"})
    public ItemStack apply(ItemStack stack, LootParams params) {
        if (!(params.getParameter(json.get("source").getAsString()) instanceof BlockEntity source)) return stack;
        // Only an include list is read, so an empty list copies nothing. Minecraft also takes an
        // exclude list, and without an include list it copies every component not excluded.
        for (JsonElement id : json.getAsJsonArray("include")) {
            DataComponentType type = BuiltInRegistries.DATA_COMPONENT_TYPE.getValue(Identifier.parse(id.getAsString()));
            Object value = source.components().get(type);
            if (value != null) stack.set(type, value);
        }
        return stack;
    }

    public CopyComponentsFunction include(DataComponentType<?> type) {
        json.getAsJsonArray("include").add(BuiltInRegistries.DATA_COMPONENT_TYPE.getKey(type).toString());
        return this;
    }
}
