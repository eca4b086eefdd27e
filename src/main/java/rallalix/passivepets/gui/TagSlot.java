/*
 * A menu slot that accepts only items in one item tag. Its stack limit defaults to 64 and can be
 * changed with setMaxStackSize.
 */
package rallalix.passivepets.gui;

import net.minecraft.tags.TagKey;
import net.minecraft.world.Container;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public class TagSlot extends Slot {
    private final TagKey<Item> allowed;
    private int maxStack = 64;

    public TagSlot(Container container, int slot, int x, int y, TagKey<Item> allowed) {
        super(container, slot, x, y);
        this.allowed = allowed;
    }

    /**
     * Returns this so the limit can be chained onto the constructor call.
     */
    public TagSlot setMaxStackSize(int stack) {
        this.maxStack = stack;
        return this;
    }

    @Override
    public boolean mayPlace(ItemStack stack) {
        // The slot's stack limit applies separately from this tag test.
        return stack.is(allowed);
    }

    @Override
    public int getMaxStackSize() {
        return this.maxStack;
    }
}
