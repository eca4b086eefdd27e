// Stand-in for REI's Display: one recipe as REI shows it, in one category.
package me.shedaniel.rei.api.common.display;

import me.shedaniel.rei.api.common.category.CategoryIdentifier;
import me.shedaniel.rei.api.common.entry.EntryIngredient;
import net.minecraft.resources.Identifier;

import java.util.List;
import java.util.Optional;

public interface Display {
    CategoryIdentifier<?> getCategoryIdentifier();

    DisplaySerializer<? extends Display> getSerializer();

    List<EntryIngredient> getInputEntries();

    List<EntryIngredient> getOutputEntries();

    Optional<Identifier> getDisplayLocation();
}
