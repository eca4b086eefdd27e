/*
 * Defines a tank recipe: a fish ingredient, a food ingredient and a happiness range that together
 * select a result stack. matches checks a TankRecipeInput against all three, and assemble builds
 * the result. Both codecs rebuild recipes through the constructor. The recipe reports ModRecipes'
 * serializer and type, so ModRecipes must be initialized before these recipes are used.
 */
package rallalix.passivepets.recipes;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ItemStackTemplate;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.PlacementInfo;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeBookCategory;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.level.Level;

public class TankRecipe implements Recipe<TankRecipeInput> {
    /**
     * This is a template, so each assemble call creates a fresh stack.
     */
    private final ItemStackTemplate result;
    /**
     * The weight goes through both codecs and is exposed by getWeight, but matches ignores it.
     */
    private final int weight;
    private final Ingredient fish;
    private final Ingredient food;
    private final RecipeRange happiness;

    /**
     * Both codecs pass their fields to this constructor in the order result, weight, fish, food,
     * happiness, so the parameter order must stay as it is.
     */
    public TankRecipe(ItemStackTemplate result, int weight, Ingredient inputFish, Ingredient inputFood, RecipeRange happiness) {
        this.fish = inputFish;
        this.food = inputFood;
        this.weight = weight;
        this.result = result;
        this.happiness = happiness;
    }

    public ItemStackTemplate getResult() {
        return this.result;
    }

    public int getWeight() {
        return this.weight;
    }

    public Ingredient getFish() {
        return this.fish;
    }

    public Ingredient getFood() {
        return this.food;
    }

    public RecipeRange getHappinessRange() {
        return this.happiness;
    }

    @Override
    public ItemStack assemble(TankRecipeInput input) {
        // The result does not depend on the input.
        return result.create();
    }

    @Override
    public boolean matches(TankRecipeInput input, Level level) {
        // All three tests must pass, and level is unused. Example: with a cod fish, kelp food and
        // a happiness range of 3 to 6, an input of cod, kelp and happiness 7 fails only because of
        // the range.
        return fish.test(input.fishItemStack()) && food.test(input.foodItemStack()) && happiness.isInRange(input.happiness());
    }


    @Override
    public RecipeSerializer<? extends Recipe<TankRecipeInput>> getSerializer() {
        return ModRecipes.TANK_RECIPE_SERIALIZER;
    }

    @Override
    public RecipeType<? extends Recipe<TankRecipeInput>> getType() {
        return ModRecipes.TANK_RECIPE_TYPE;
    }

    /**
     * Every tank recipe reports the same group, "tank".
     */
    @Override
    public String group() {
        return "tank";
    }

    @Override
    public PlacementInfo placementInfo() {
        // NOT_PLACEABLE means there is no ingredient layout to place into a crafting grid.
        return PlacementInfo.NOT_PLACEABLE;
    }

    @Override
    public RecipeBookCategory recipeBookCategory() {
        return null;
    }

    @Override
    public boolean showNotification() {
        return false;
    }

    @Override
    public boolean isSpecial() {
        return true;
    }

    /**
     * All five JSON keys are required. fish and food use the full ingredient codec, so there is no
     * bare-id shortcut here.
     */
    public static final MapCodec<TankRecipe> CODEC = RecordCodecBuilder.mapCodec(
            instance -> instance.group(
                    ItemStackTemplate.CODEC.fieldOf("result").forGetter(TankRecipe::getResult),
                    Codec.INT.fieldOf("weight").forGetter(TankRecipe::getWeight),
                    Ingredient.CODEC.fieldOf("fish").forGetter(TankRecipe::getFish),
                    Ingredient.CODEC.fieldOf("food").forGetter(TankRecipe::getFood),
                    RecipeRange.CODEC.fieldOf("happiness").forGetter(TankRecipe::getHappinessRange)
            ).apply(instance, TankRecipe::new)
    );

    /**
     * The field pairs follow the constructor's parameter order. Ingredients are sent by their
     * contents.
     */
    public static final StreamCodec<RegistryFriendlyByteBuf, TankRecipe> STREAM_CODEC = StreamCodec.composite(
            ItemStackTemplate.STREAM_CODEC,
            TankRecipe::getResult,
            ByteBufCodecs.INT,
            TankRecipe::getWeight,
            Ingredient.CONTENTS_STREAM_CODEC,
            TankRecipe::getFish,
            Ingredient.CONTENTS_STREAM_CODEC,
            TankRecipe::getFood,
            RecipeRange.STREAM_CODEC,
            TankRecipe::getHappinessRange,
            TankRecipe::new
    );
}
