/*
 * Shows one tank recipe in REI: the fish and food it takes, the happiness range it needs, the item
 * it yields and, optionally, the recipe's id as the display location. Displays are built from a
 * recipe holder or decoded through SERIALIZER. The viewer reads inputs, output and location
 * through the Display methods.
 */
package rallalix.passivepets.compat;

import com.mojang.serialization.codecs.RecordCodecBuilder;

import rallalix.passivepets.recipes.RecipeRange;
import rallalix.passivepets.recipes.TankRecipe;

import java.util.List;
import java.util.Optional;

import me.shedaniel.rei.api.common.category.CategoryIdentifier;
import me.shedaniel.rei.api.common.display.Display;
import me.shedaniel.rei.api.common.display.DisplaySerializer;
import me.shedaniel.rei.api.common.entry.EntryIngredient;
import me.shedaniel.rei.api.common.util.EntryIngredients;

import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.crafting.RecipeHolder;

import org.jetbrains.annotations.Nullable;

public record TankRewardDisplay(EntryIngredient fish, EntryIngredient food,
                                 RecipeRange happiness, EntryIngredient output,
                                 Optional<Identifier> location) implements Display {

    /**
     * Both codecs must list the same five fields in record order. The stream codec has no field
     * names, so order alone matches the values.
     */
    public static final DisplaySerializer<TankRewardDisplay> SERIALIZER = DisplaySerializer.of(RecordCodecBuilder.mapCodec((instance) ->
        instance.group(
                EntryIngredient.codec().fieldOf("fish").forGetter(TankRewardDisplay::fish),
                EntryIngredient.codec().fieldOf("food").forGetter(TankRewardDisplay::food),
                RecipeRange.CODEC.fieldOf("happiness").forGetter(TankRewardDisplay::happiness),
                EntryIngredient.codec().fieldOf("output").forGetter(TankRewardDisplay::output),
                Identifier.CODEC.optionalFieldOf("location").forGetter(TankRewardDisplay::location)
        ).apply(instance, TankRewardDisplay::new)), StreamCodec.composite(
            EntryIngredient.streamCodec(), TankRewardDisplay::fish,
            EntryIngredient.streamCodec(), TankRewardDisplay::food,
            RecipeRange.STREAM_CODEC, TankRewardDisplay::happiness,
            EntryIngredient.streamCodec(), TankRewardDisplay::output,
            ByteBufCodecs.optional(Identifier.STREAM_CODEC), TankRewardDisplay::location,
            TankRewardDisplay::new));

    /**
     * Unwraps the holder so the recipe's registry id becomes the location passed to the
     * two-argument constructor.
     */
    public TankRewardDisplay(final RecipeHolder<TankRecipe> entry) {
        this(entry.id().identifier(), entry.value());
    }

    /**
     * Turns the fish and food ingredients into entry ingredients of their matching items and keeps
     * the happiness range as is. A display built this way always has a location, but a decoded one
     * may not.
     */
    public TankRewardDisplay(final Identifier registryID, final TankRecipe recipe) {
        this(EntryIngredients.ofIngredient(recipe.getFish()),
                EntryIngredients.ofIngredient(recipe.getFood()), recipe.getHappinessRange(),
                EntryIngredients.of(recipe.getResult()), Optional.of(registryID));
    }

    @Override
    public CategoryIdentifier<?> getCategoryIdentifier() {
        return PassivePetsREICommon.TANK_REWARD;
    }

    @Override
    public @Nullable DisplaySerializer<? extends Display> getSerializer() {
        return SERIALIZER;
    }

    @Override
    public List<EntryIngredient> getInputEntries() {
        // Inputs are returned fish first, then food. The happiness range is not an entry and is
        // reachable only through getHappinessRange.
        return List.of(this.fish, this.food);
    }

    @Override
    public List<EntryIngredient> getOutputEntries() {
        return List.of(this.output);
    }

    @Override
    public Optional<Identifier> getDisplayLocation() {
        // Empty only when a decoded display carried no location.
        return this.location;
    }

    public RecipeRange getHappinessRange() {
        return this.happiness;
    }
}
