/*
 * Contract that turns an item stack into a whole-number happiness score.
 */
package rallalix.passivepets.personalities;

import net.minecraft.world.item.ItemStack;

public interface Opinion {
    int getHappinessFromItemStack(ItemStack itemStack);
}
