/*
 * Starts the test game through Launcher and rolls loot tables by key with
 * LootTableHelper.getItemsFromLootTable. The mod's get_fish reward table must give exactly one
 * stack, a single guidebook of count 1. A key that names no loaded table must give an empty list
 * rather than throw.
 */
package rallalix.passivepets.items;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import host.Launcher;
import rallalix.passivepets.PassivePets;

import java.util.List;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.item.ItemStack;

import org.junit.jupiter.api.Test;

/** Job 17: the generated get_fish reward table rolls one guidebook; an unknown table rolls nothing. */
class LootTableHelperTest {
    @Test
    void getFishRewardGivesOneGuidebookAndAnUnknownTableNothing() {
        ServerLevel level = Launcher.start().serverLevel;
        List<ItemStack> reward = LootTableHelper.getItemsFromLootTable(level, ModLootTables.GET_FISH_REWARD);
        assertEquals(1, reward.size());
        assertTrue(reward.get(0).is(ModItems.GUIDEBOOK));
        assertEquals(1, reward.get(0).getCount());
        assertTrue(LootTableHelper.getItemsFromLootTable(level, ResourceKey.create(Registries.LOOT_TABLE, PassivePets.id("advancements/none"))).isEmpty());
    }
}
