// Stand-in for Minecraft's LootTable: rolls its pools and gives the items drawn.
package net.minecraft.world.level.storage.loot;

import net.minecraft.world.item.ItemStack;

import java.util.ArrayList;
import java.util.List;

public class LootTable {
    public static final LootTable EMPTY = new LootTable();

    public List<ItemStack> getRandomItems(LootParams params) {
        return new ArrayList<>();
    }
}
