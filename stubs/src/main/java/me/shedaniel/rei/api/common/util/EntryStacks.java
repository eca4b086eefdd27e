// Stand-in for REI's EntryStacks: entry stacks made from items and stacks.
package me.shedaniel.rei.api.common.util;

import me.shedaniel.rei.api.common.entry.EntryStack;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;

public final class EntryStacks {
    private EntryStacks() {
    }

    public static EntryStack of(ItemStack stack) {
        return new EntryStack(stack);
    }

    public static EntryStack of(ItemLike item) {
        return of(new ItemStack(item));
    }
}
