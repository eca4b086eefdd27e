// Stand-in for Fabric's FabricRecipeProvider: writes data/<ns>/recipe/<path>.json.
package net.fabricmc.fabric.api.datagen.v1.provider;

import net.fabricmc.fabric.api.datagen.v1.FabricPackOutput;
import net.minecraft.core.HolderLookup;
import net.minecraft.data.CachedOutput;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.data.recipes.RecipeOutput;
import net.minecraft.data.recipes.RecipeProvider;

import java.util.concurrent.CompletableFuture;

public abstract class FabricRecipeProvider implements DataProvider {
    private final PackOutput.PathProvider path;
    private final CompletableFuture<HolderLookup.Provider> registries;

    public FabricRecipeProvider(FabricPackOutput output, CompletableFuture<HolderLookup.Provider> registries) {
        this.path = output.createPathProvider(PackOutput.Target.DATA_PACK, "recipe");
        this.registries = registries;
    }

    protected abstract RecipeProvider createRecipeProvider(HolderLookup.Provider registries, RecipeOutput output);

    public CompletableFuture<?> run(CachedOutput output) {
        // Each save is joined in turn and a completed future is returned, where Fabric's provider
        // returns the pending saves.
        createRecipeProvider(registries.join(), (id, recipe) -> DataProvider.saveStable(output, recipe, path.json(id)).join()).buildRecipes();
        return CompletableFuture.completedFuture(null);
    }
}
