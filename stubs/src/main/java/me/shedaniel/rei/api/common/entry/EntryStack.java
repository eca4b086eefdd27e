// Stand-in for REI's EntryStack: one item stack shown in a slot, as an icon or a workstation.
package me.shedaniel.rei.api.common.entry;

import me.shedaniel.rei.api.client.gui.Renderer;
import net.minecraft.world.item.ItemStack;

public final class EntryStack implements Renderer {
    private final ItemStack stack;

    public EntryStack(ItemStack stack) {
        this.stack = stack.copy();
    }

    public ItemStack getValue() {
        return stack;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof EntryStack other && ItemStack.matches(stack, other.stack);
    }

    @Override
    public int hashCode() {
        return stack.getItem().hashCode() * 31 + stack.getCount();
    }

    @Override
    public String toString() {
        return stack.toString();
    }
}
