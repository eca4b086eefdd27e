// Stand-in for Minecraft's ItemModelUtils: plain item models and selects on block state.
package net.minecraft.client.data.models.model;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import net.minecraft.client.renderer.item.ItemModel;
import net.minecraft.resources.Identifier;
import net.minecraft.world.level.block.state.properties.Property;

import java.util.Map;
import java.util.TreeMap;

public final class ItemModelUtils {
    private ItemModelUtils() {
    }

    /**
     * Models are lambdas that build JSON here; Minecraft returns typed unbaked models, such as a
     * block model wrapper or a select model, that are written out through codecs.
     */
    public static ItemModel.Unbaked plainModel(Identifier model) {
        return () -> {
            JsonObject json = new JsonObject();
            json.addProperty("type", "minecraft:model");
            json.addProperty("model", model.toString());
            return json;
        };
    }

    public static <T extends Comparable<T>> ItemModel.Unbaked selectBlockItemProperty(Property<T> property, ItemModel.Unbaked fallback, Map<T, ItemModel.Unbaked> cases) {
        return () -> {
            JsonObject json = new JsonObject();
            json.addProperty("type", "minecraft:select");
            json.addProperty("property", "minecraft:block_state");
            json.addProperty("block_state_property", property.getName());
            JsonArray list = new JsonArray();
            new TreeMap<>(cases).forEach((value, model) -> {
                JsonObject entry = new JsonObject();
                entry.addProperty("when", property.getName(value));
                entry.add("model", model.json());
                list.add(entry);
            });
            json.add("cases", list);
            json.add("fallback", fallback.json());
            return json;
        };
    }
}
