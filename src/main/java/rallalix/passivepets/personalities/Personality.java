/*
 * Built from one PersonalityData, Personality resolves its three opinion ids once, in the
 * constructor. Each getHappinessFrom method asks the matching opinion for a base score and scales
 * it by the personality's likes and dislikes. appliesTo decides which item stacks this personality
 * belongs to.
 */
package rallalix.passivepets.personalities;

import java.util.List;

import net.minecraft.resources.Identifier;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;

public class Personality {
    private Ingredient target;

    private Opinion plantOpinion;
    private Opinion decorOpinion;
    private Opinion lightOpinion;

    private List<Ingredient> likes;
    private List<Ingredient> dislikes;

    /**
     * The likes and dislikes lists are kept as given, not copied. An opinion string with no
     * registered opinion resolves to Opinions.DEFAULT.
     */
    public Personality(PersonalityData personalityData) {
        this.target = personalityData.target();
        this.likes = personalityData.likes();
        this.dislikes = personalityData.dislikes();

        this.plantOpinion = Opinions.getFor(Identifier.parse(personalityData.plantsOpinion()));
        this.decorOpinion = Opinions.getFor(Identifier.parse(personalityData.decorOpinion()));
        this.lightOpinion = Opinions.getFor(Identifier.parse(personalityData.lightOpinion()));
    }

    /**
     * The same stack is used both for the opinion's score and for the like and dislike tests.
     * Liked-only doubles the score, disliked-only halves it, and both cancel out. Example with
     * DEFAULT and a count of 3: liked gives 6, disliked gives 1.5, which truncates to 1.
     */
    public int getHappinessFromPlants(ItemStack itemStack) {
        float happinessMultiplier = 1f;

        if(likes(itemStack)) happinessMultiplier *= 2f;
        if(dislikes(itemStack)) happinessMultiplier /= 2f;

        return (int)(plantOpinion.getHappinessFromItemStack(itemStack) * happinessMultiplier);
    }

    /**
     * Same scaling as getHappinessFromPlants, but it uses the decor opinion.
     */
    public int getHappinessFromDecor(ItemStack itemStack) {
        float happinessMultiplier = 1f;

        if(likes(itemStack)) happinessMultiplier *= 2f;
        if(dislikes(itemStack)) happinessMultiplier /= 2f;

        return (int)(decorOpinion.getHappinessFromItemStack(itemStack) * happinessMultiplier);
    }

    /**
     * Same scaling as getHappinessFromPlants, but it uses the light opinion.
     */
    public int getHappinessFromLight(ItemStack itemStack) {
        float happinessMultiplier = 1f;

        if(likes(itemStack)) happinessMultiplier *= 2f;
        if(dislikes(itemStack)) happinessMultiplier /= 2f;

        return (int)(lightOpinion.getHappinessFromItemStack(itemStack) * happinessMultiplier);
    }

    public Boolean appliesTo(ItemStack itemStack) {
        return target.test(itemStack);
    }

    /**
     * Returns on the first matching ingredient; an empty list never matches.
     */
    public Boolean likes(ItemStack itemStack) {
        for (Ingredient likedItem : likes) {
            if(likedItem.test(itemStack)) return true;
        }
        return false;
    }

    public Boolean dislikes(ItemStack itemStack) {
        for (Ingredient dislikedItem : dislikes) {
            if(dislikedItem.test(itemStack)) return true;
        }
        return false;
    }
}
