/*
 * Generates the crafting recipes for the two fish foods through a Fabric recipe provider that
 * wraps an anonymous vanilla RecipeProvider. Golden fish food is made from the plain fish food
 * produced by the first recipe.
 */
package rallalix.passivepets.client.datagen;

import rallalix.passivepets.ModTags;
import rallalix.passivepets.items.ModItems;

import java.util.concurrent.CompletableFuture;

import net.fabricmc.fabric.api.datagen.v1.FabricPackOutput;
import net.fabricmc.fabric.api.datagen.v1.provider.FabricRecipeProvider;
import net.minecraft.core.HolderLookup;
import net.minecraft.data.recipes.RecipeCategory;
import net.minecraft.data.recipes.RecipeOutput;
import net.minecraft.data.recipes.RecipeProvider;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.item.Items;

public class ModRecipeProvider extends FabricRecipeProvider {

    public ModRecipeProvider(FabricPackOutput output, CompletableFuture<HolderLookup.Provider> registriesFuture) {
        super(output, registriesFuture);
    }

    /**
     * The returned string is the name this provider reports for itself.
     */
    public String getName() {
        return "passivepetsModRecipeProvider";
    }

    @Override
    protected RecipeProvider createRecipeProvider(HolderLookup.Provider registries, RecipeOutput output) {
        return new RecipeProvider(registries, output) {

            @Override
            public void buildRecipes() {

                // One item from the fishes tag and one from the mod's grasses tag give 4 fish
                // food. The recipe unlocks once the player has seagrass.
                this.shapeless(RecipeCategory.FOOD, ModItems.FISH_FOOD, 4)
                        .requires(ItemTags.FISHES)
                        .requires(ModTags.GRASSES)
                        .unlockedBy(getHasName(Items.SEAGRASS), has(Items.SEAGRASS))
                        .save(this.output);

                // Eight fish food in a ring around one gold nugget give 8 golden fish food, a
                // one-to-one swap of food plus the nugget.
                this.shaped(RecipeCategory.FOOD, ModItems.GOLDEN_FISH_FOOD, 8)
                        .pattern("FFF")
                        .pattern("F#F")
                        .pattern("FFF")
                        .define('#', Items.GOLD_NUGGET)
                        .define('F', ModItems.FISH_FOOD)
                        .unlockedBy(getHasName(Items.GOLD_NUGGET), has(Items.GOLD_NUGGET))
                        .save(this.output);

            }

        };
    }
    
}
