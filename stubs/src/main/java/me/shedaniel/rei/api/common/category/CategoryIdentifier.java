// Stand-in for REI's CategoryIdentifier: the id of a display category.
package me.shedaniel.rei.api.common.category;

import me.shedaniel.rei.api.common.display.Display;
import net.minecraft.resources.Identifier;

/**
 * This is a record here, while REI's CategoryIdentifier is an interface.
 */
public record CategoryIdentifier<T extends Display>(Identifier identifier) {
    public static <T extends Display> CategoryIdentifier<T> of(String namespace, String path) {
        return new CategoryIdentifier<>(Identifier.fromNamespaceAndPath(namespace, path));
    }

    public Identifier getIdentifier() {
        return identifier;
    }

    @Override
    public String toString() {
        return identifier.toString();
    }
}
