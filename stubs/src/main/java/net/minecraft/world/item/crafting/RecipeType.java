// Stand-in for Minecraft's RecipeType: the kind of a recipe, that lookups filter on.
package net.minecraft.world.item.crafting;

public interface RecipeType<T extends Recipe<?>> {
}
