// Stand-in for REI's CategoryRegistry: the display categories and the workstations of each.
package me.shedaniel.rei.api.client.registry.category;

import me.shedaniel.rei.api.client.registry.display.DisplayCategory;
import me.shedaniel.rei.api.common.category.CategoryIdentifier;
import me.shedaniel.rei.api.common.entry.EntryStack;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class CategoryRegistry {
    private final Map<CategoryIdentifier<?>, DisplayCategory<?>> categories = new LinkedHashMap<>();
    private final Map<CategoryIdentifier<?>, List<EntryStack>> workstations = new LinkedHashMap<>();

    public void add(DisplayCategory<?> category) {
        if (categories.putIfAbsent(category.getCategoryIdentifier(), category) != null)
            throw new IllegalStateException("Category " + category.getCategoryIdentifier() + " added twice");
    }

    public void addWorkstations(CategoryIdentifier<?> category, EntryStack... stacks) {
        workstations.computeIfAbsent(category, id -> new ArrayList<>()).addAll(List.of(stacks));
    }

    /**
     * In this stub this gives the category itself, or null when none was added; REI's get gives
     * the category's configuration instead.
     */
    public DisplayCategory<?> get(CategoryIdentifier<?> category) {
        return categories.get(category);
    }

    public Collection<DisplayCategory<?>> getAll() {
        return categories.values();
    }

    public List<EntryStack> getWorkstations(CategoryIdentifier<?> category) {
        return workstations.getOrDefault(category, List.of());
    }
}
