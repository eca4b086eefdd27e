// Stand-in for Minecraft's ReloadableServerRegistries: the loot tables loaded from data packs.
package net.minecraft.server;

import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.storage.loot.LootTable;

import java.util.HashMap;
import java.util.Map;

public final class ReloadableServerRegistries {
    private ReloadableServerRegistries() {
    }

    public static class Holder {
        private final Map<Identifier, LootTable> lootTables = new HashMap<>();

        /** Host side: the data load puts each decoded loot table here. */
        public void addLootTable(Identifier id, LootTable table) {
            lootTables.put(id, table);
        }

        public LootTable getLootTable(ResourceKey<LootTable> key) {
            return lootTables.getOrDefault(key.identifier(), LootTable.EMPTY);
        }
    }
}
