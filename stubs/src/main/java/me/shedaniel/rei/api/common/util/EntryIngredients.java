// Stand-in for REI's EntryIngredients: entry ingredients made from recipe parts.
package me.shedaniel.rei.api.common.util;

import me.shedaniel.rei.api.common.entry.EntryIngredient;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ItemStackTemplate;
import net.minecraft.world.item.crafting.Ingredient;

import java.util.List;

public final class EntryIngredients {
    private EntryIngredients() {
    }

    /** Every item the ingredient accepts (a tag's items as bound now), one stack each. */
    public static EntryIngredient ofIngredient(Ingredient ingredient) {
        return EntryIngredient.of(ingredient.items().map(item -> EntryStacks.of(new ItemStack(item))).toList());
    }

    public static EntryIngredient of(ItemStackTemplate template) {
        return EntryIngredient.of(List.of(EntryStacks.of(template.create())));
    }
}
