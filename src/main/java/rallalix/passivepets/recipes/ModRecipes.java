/*
 * Registers the tank recipe serializer and recipe type, both under passivepets:tank, as the class
 * initializes. TankRecipe returns these two objects from getSerializer and getType. The serializer
 * pairs TankRecipe's JSON codec with its network codec.
 */
package rallalix.passivepets.recipes;

import net.fabricmc.fabric.api.recipe.v1.sync.RecipeSynchronization;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.RecipeType;

public class ModRecipes {
    public static final RecipeSerializer<TankRecipe> TANK_RECIPE_SERIALIZER = Registry.register(
            BuiltInRegistries.RECIPE_SERIALIZER,
            Identifier.fromNamespaceAndPath("passivepets", "tank"),
            new RecipeSerializer<>(TankRecipe.CODEC, TankRecipe.STREAM_CODEC)
    );

    public static final RecipeType<TankRecipe> TANK_RECIPE_TYPE = Registry.register(
            BuiltInRegistries.RECIPE_TYPE,
            Identifier.fromNamespaceAndPath("passivepets", "tank"),
            new RecipeType<TankRecipe>() {
            }
    );

    /**
     * Calling this first initializes the class, which runs both registrations. The serializer is
     * then handed to Fabric's recipe synchronization so its recipes can be sent over the network
     * with STREAM_CODEC.
     */
    public static void initialize() {
        RecipeSynchronization.synchronizeRecipeSerializer(TANK_RECIPE_SERIALIZER);
    }
}
