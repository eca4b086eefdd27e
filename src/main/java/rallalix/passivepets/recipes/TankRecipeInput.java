/*
 * Bundles the fish stack, the food stack and the current happiness that TankRecipe.matches checks.
 * Only the two stacks appear as slots.
 */
package rallalix.passivepets.recipes;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.RecipeInput;

public record TankRecipeInput(ItemStack fishItemStack, ItemStack foodItemStack, int happiness) implements RecipeInput  {
    @Override
    public ItemStack getItem(int slot) {
        // Slot 0 is the fish and slot 1 is the food; any other index returns the empty stack.
        // Happiness is reachable only through its accessor.
        return switch(slot) {
            case 0 -> fishItemStack;
            case 1 -> foodItemStack;
            default -> ItemStack.EMPTY;
        };
    }

    @Override
    public int size() {
        return 2;
    }
}
