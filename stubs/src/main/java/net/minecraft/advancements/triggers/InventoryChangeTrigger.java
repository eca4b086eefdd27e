// Stand-in for Minecraft's InventoryChangeTrigger: met when the inventory holds matching items.
package net.minecraft.advancements.triggers;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import net.minecraft.advancements.predicates.ItemPredicate;

public final class InventoryChangeTrigger {
    public static final class TriggerInstance {
        /**
         * Builds JSON conditions here, while Minecraft's Criterion holds its trigger and a typed
         * trigger instance.
         */
        public static Criterion<TriggerInstance> hasItems(ItemPredicate.Builder... items) {
            JsonArray predicates = new JsonArray();
            for (ItemPredicate.Builder item : items) {
                JsonObject predicate = new JsonObject();
                predicate.addProperty("items", item.build().items());
                predicates.add(predicate);
            }
            JsonObject conditions = new JsonObject();
            conditions.add("items", predicates);
            return new Criterion<>("minecraft:inventory_changed", conditions);
        }
    }
}
