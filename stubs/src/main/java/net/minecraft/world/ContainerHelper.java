// Stand-in for Minecraft's ContainerHelper: saves and loads slot lists, and splits stacks off slots.
package net.minecraft.world;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mojang.serialization.Codec;

import net.minecraft.core.NonNullList;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;

import java.util.List;

public final class ContainerHelper {
    private static final Codec<JsonArray> SLOTS = Codec.of(array -> array, JsonElement::getAsJsonArray);

    private ContainerHelper() {
    }

    public static void saveAllItems(ValueOutput output, NonNullList<ItemStack> items, boolean alwaysPutTag) {
        JsonArray list = new JsonArray();
        for (int i = 0; i < items.size(); i++) {
            ItemStack stack = items.get(i);
            if (stack.isEmpty()) continue;
            // Each slot is written as a JSON object from the item codec plus an int Slot field,
            // where the game writes tag data.
            JsonObject entry = ItemStack.CODEC.write(stack).getAsJsonObject();
            entry.addProperty("Slot", i);
            list.add(entry);
        }
        if (!list.isEmpty() || alwaysPutTag) output.store("Items", SLOTS, list);
    }

    public static void loadAllItems(ValueInput input, NonNullList<ItemStack> items) {
        input.read("Items", SLOTS).ifPresent(list -> list.forEach(element -> {
            int slot = element.getAsJsonObject().get("Slot").getAsInt();
            if (slot >= 0 && slot < items.size()) items.set(slot, ItemStack.CODEC.read(element));
        }));
    }

    public static ItemStack removeItem(List<ItemStack> items, int slot, int amount) {
        return slot >= 0 && slot < items.size() && !items.get(slot).isEmpty() && amount > 0 ? items.get(slot).split(amount) : ItemStack.EMPTY;
    }

    public static ItemStack takeItem(List<ItemStack> items, int slot) {
        if (slot < 0 || slot >= items.size()) return ItemStack.EMPTY;
        ItemStack taken = items.get(slot);
        items.set(slot, ItemStack.EMPTY);
        return taken;
    }
}
