/*
 * Names the loot table at passivepets:advancements/get_fish, a key that LootTableHelper can roll.
 */
package rallalix.passivepets.items;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.storage.loot.LootTable;

public class ModLootTables {

    public static ResourceKey<LootTable> GET_FISH_REWARD = ResourceKey.create(Registries.LOOT_TABLE, Identifier.fromNamespaceAndPath("passivepets", "advancements/get_fish"));

}
