// Stand-in for Minecraft's RecipeProvider: builds crafting recipes into a RecipeOutput.
package net.minecraft.data.recipes;

import net.minecraft.advancements.predicates.ItemPredicate;
import net.minecraft.advancements.triggers.Criterion;
import net.minecraft.advancements.triggers.InventoryChangeTrigger;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.Registries;
import net.minecraft.world.level.ItemLike;

public abstract class RecipeProvider {
    protected final HolderLookup.Provider registries;
    protected final RecipeOutput output;

    protected RecipeProvider(HolderLookup.Provider registries, RecipeOutput output) {
        this.registries = registries;
        this.output = output;
    }

    public abstract void buildRecipes();

    public CraftingRecipeBuilder shaped(RecipeCategory category, ItemLike result, int count) {
        return new CraftingRecipeBuilder("shaped", category, result, count);
    }

    public CraftingRecipeBuilder shapeless(RecipeCategory category, ItemLike result, int count) {
        return new CraftingRecipeBuilder("shapeless", category, result, count);
    }

    protected static String getHasName(ItemLike item) {
        return "has_" + item.asItem().key().identifier().getPath();
    }

    protected Criterion<InventoryChangeTrigger.TriggerInstance> has(ItemLike item) {
        return InventoryChangeTrigger.TriggerInstance.hasItems(ItemPredicate.Builder.item().of(registries.lookupOrThrow(Registries.ITEM), item));
    }
}
