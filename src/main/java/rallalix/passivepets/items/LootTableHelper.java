/*
 * Rolls a loot table once on the server and returns the stacks it produced.
 */
package rallalix.passivepets.items;

import java.util.List;

import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSets;

public class LootTableHelper {


    public static List<ItemStack> getItemsFromLootTable(ServerLevel world, ResourceKey<LootTable> lootTableId) {
        LootTable lootTable = world.getServer().reloadableRegistries().getLootTable(lootTableId);
        // The table is rolled with an empty parameter set, so it has no origin, entity or tool to
        // check against.
        LootParams parameterSet = new LootParams.Builder(world).create(LootContextParamSets.EMPTY);

        return lootTable.getRandomItems(parameterSet);
    }
}
