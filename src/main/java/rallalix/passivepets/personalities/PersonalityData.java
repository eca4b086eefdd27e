/*
 * Defines the JSON shape of one personality file and its codec. target, likes and dislikes are
 * ingredients that may be written as a bare item id. The three opinion fields stay raw strings,
 * and Personality resolves them later.
 */
package rallalix.passivepets.personalities;

import com.mojang.datafixers.util.Either;
import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.List;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.crafting.Ingredient;

public record PersonalityData(Ingredient target, String plantsOpinion, String decorOpinion, String lightOpinion, List<Ingredient> likes, List<Ingredient> dislikes) {
    /**
     * Accepts either a bare item id or a full ingredient; an unregistered id is a parse error.
     * Encoding always writes the ingredient form, so data read from an id comes back out as an
     * ingredient.
     */
    private static final Codec<Ingredient> STRING_OR_INGREDIENT_CODEC = Codec.either(
            Identifier.CODEC,
            Ingredient.CODEC
    ).flatXmap(
            either -> either.map(
                    id -> BuiltInRegistries.ITEM.get(id).map(item -> DataResult.success(Ingredient.of(item.value())))
                            .orElseGet(() -> DataResult.error(() -> "Unknown item: " + id)),
                    DataResult::success
            ),
            ingredient -> DataResult.success(Either.right(ingredient))
    );

    /**
     * All six keys are required, and the JSON names are snake_case. A minimal file looks like
     * {"target":"minecraft:cod","plants_opinion":"passivepets:boosted","decor_opinion":"passivepets:default","light_opinion":"passivepets:dulled","likes":["minecraft:kelp"],"dislikes":[]}.
     * The opinion strings are not checked here.
     */
    public static final Codec<PersonalityData> CODEC = RecordCodecBuilder.create(
            instance -> instance.group(
                    STRING_OR_INGREDIENT_CODEC.fieldOf("target").forGetter(PersonalityData::target),
                    Codec.STRING.fieldOf("plants_opinion").forGetter(PersonalityData::plantsOpinion),
                    Codec.STRING.fieldOf("decor_opinion").forGetter(PersonalityData::decorOpinion),
                    Codec.STRING.fieldOf("light_opinion").forGetter(PersonalityData::lightOpinion),
                    STRING_OR_INGREDIENT_CODEC.listOf().fieldOf("likes").forGetter(PersonalityData::likes),
                    STRING_OR_INGREDIENT_CODEC.listOf().fieldOf("dislikes").forGetter(PersonalityData::dislikes)
            ).apply(instance, PersonalityData::new)
    );

}
