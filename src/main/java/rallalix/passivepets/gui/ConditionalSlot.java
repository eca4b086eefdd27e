/*
 * A menu slot that accepts an item only when a predicate supplied by the caller approves its item
 * type. Its stack limit is 64 unless setMaxStackSize changes it.
 */
package rallalix.passivepets.gui;

import java.util.function.Function;

import net.minecraft.world.Container;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public class ConditionalSlot extends Slot {

    private Function<Item, Boolean> check;
    private int maxStack = 64;

    public ConditionalSlot(Container container, int slot, int x, int y, Function<Item, Boolean> check) {
        super(container, slot, x, y);
        this.check = check;
    }

    /**
     * Returns this so the limit can be set inline where the slot is built.
     */
    public ConditionalSlot setMaxStackSize(int stack) {
        this.maxStack = stack;
        return this;
    }

    @Override
    public boolean mayPlace(ItemStack stack) {
        // Only the item type reaches the predicate, so the stack's count and components never
        // affect placement.
        return check.apply(stack.getItem());
    }

    @Override
    public int getMaxStackSize() {
        return this.maxStack;
    }
}
