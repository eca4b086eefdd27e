// Stand-in for Minecraft's RecipeCategory: FOOD recipes file under the crafting book's "misc".
package net.minecraft.data.recipes;

public enum RecipeCategory {
    FOOD
}
