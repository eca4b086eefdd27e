// Stand-in for Minecraft's AdvancementRewards: the loot tables an advancement rolls for its player.
package net.minecraft.advancements;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.storage.loot.LootTable;

/**
 * Holds only loot, as JSON; Minecraft's version also keeps experience, recipes and a function.
 */
public record AdvancementRewards(JsonObject json) {
    public record Builder(JsonArray loot) {
        public static Builder loot(ResourceKey<LootTable> table) {
            JsonArray loot = new JsonArray();
            loot.add(table.identifier().toString());
            return new Builder(loot);
        }

        public AdvancementRewards build() {
            JsonObject json = new JsonObject();
            json.add("loot", loot);
            return new AdvancementRewards(json);
        }
    }
}
