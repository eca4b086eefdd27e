/*
 * Generates the pet personality definitions as JSON objects. Each entry is keyed by a name and
 * goes through a data-pack path provider rooted at "personalities". generate() chains Builder
 * calls for each bucketed creature, and each chain ends in build(). build() packs the collected
 * settings into a PersonalityData and encodes it with that type's codec. Reef-fish creatures share
 * a helper that starts their likes with every coral item.
 */
package rallalix.passivepets.client.datagen;

import com.google.gson.JsonObject;
import com.mojang.serialization.JsonOps;

import rallalix.passivepets.items.ModItems;
import rallalix.passivepets.personalities.OpinionIds;
import rallalix.passivepets.personalities.PersonalityData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.CompletableFuture;

import net.minecraft.core.HolderLookup;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.Ingredient;

public class ModPersonalityProvider extends CustomDataProvider {

    /**
     * Builder is an inner class, so it can only be created from an instance of the provider, which
     * generate() and the helper methods supply. Setters overwrite, so the last call for an opinion
     * wins. Likes and dislikes only append.
     */
    public class Builder {
        private Ingredient target;
        private Identifier plantOpinion;
        private Identifier decorOpinion;
        private Identifier lightOpinion;

        private ArrayList<Ingredient> likes;
        private ArrayList<Ingredient> dislikes;

        public Builder(Ingredient target) {
            this.target = target;
            // Any opinion left unset is written as OpinionIds.DEFAULT, so a personality only has
            // to name the opinions that differ.
            this.plantOpinion = OpinionIds.DEFAULT;
            this.decorOpinion = OpinionIds.DEFAULT;
            this.lightOpinion = OpinionIds.DEFAULT;
            this.likes = new ArrayList<>();
            this.dislikes = new ArrayList<>();
        }

        public Builder setPlantOpinion(Identifier opinion) {
            this.plantOpinion = opinion;
            return this;
        }

        public Builder setDecorOpinion(Identifier opinion) {
            this.decorOpinion = opinion;
            return this;
        }

        public Builder setLightOpinion(Identifier opinion) {
            this.lightOpinion = opinion;
            return this;
        }

        /**
         * Each single item is wrapped as its own one-item ingredient. Nothing checks for
         * duplicates, so adding the same item twice gives two list entries.
         */
        public Builder addLike(Item item) {
            this.likes.add(Ingredient.of(item));
            return this;
        }

        public Builder addDislike(Item item) {
            this.dislikes.add(Ingredient.of(item));
            return this;
        }

        public Builder addLike(Ingredient ingredient) {
            this.likes.add(ingredient);
            return this;
        }

        public Builder addDislike(Ingredient ingredient) {
            this.dislikes.add(ingredient);
            return this;
        }

        /**
         * build() does not reset the builder. The opinion identifiers are turned into strings
         * before encoding.
         */
        public void build(HashMap<String, JsonObject> personalities, String name) {
            PersonalityData built = new PersonalityData(
                    target,
                    plantOpinion.toString(),
                    decorOpinion.toString(),
                    lightOpinion.toString(),
                    likes,
                    dislikes
            );
            // If the codec fails to encode, getOrThrow raises an IllegalStateException, which
            // stops generation instead of writing a partial entry.
            JsonObject personality = PersonalityData.CODEC.encodeStart(JsonOps.INSTANCE, built).getOrThrow(IllegalStateException::new).getAsJsonObject();

            // An entry with the same name replaces any earlier one in the shared map.
            personalities.put(name, personality);
        }
    }

    public ModPersonalityProvider(PackOutput output, CompletableFuture<HolderLookup.Provider> registriesFuture) {
        // The output folder is the data pack's "personalities" directory.
        super(output, registriesFuture, output.createPathProvider(PackOutput.Target.DATA_PACK, "personalities"));
    }

    /**
     * Adds 15 likes: the five coral colours, each as a coral, a coral fan and a coral block. It
     * returns the same builder so callers can keep chaining.
     */
    private Builder addCoralsToLikes(Builder builder) {
        builder.addLike(Items.FIRE_CORAL);
        builder.addLike(Items.HORN_CORAL);
        builder.addLike(Items.TUBE_CORAL);
        builder.addLike(Items.BUBBLE_CORAL);
        builder.addLike(Items.BRAIN_CORAL);
        builder.addLike(Items.FIRE_CORAL_FAN);
        builder.addLike(Items.HORN_CORAL_FAN);
        builder.addLike(Items.TUBE_CORAL_FAN);
        builder.addLike(Items.BUBBLE_CORAL_FAN);
        builder.addLike(Items.BRAIN_CORAL_FAN);
        builder.addLike(Items.FIRE_CORAL_BLOCK);
        builder.addLike(Items.HORN_CORAL_BLOCK);
        builder.addLike(Items.TUBE_CORAL_BLOCK);
        builder.addLike(Items.BUBBLE_CORAL_BLOCK);
        builder.addLike(Items.BRAIN_CORAL_BLOCK);
        return builder;
    }

    private Builder reefFishPersonality(Item target) {
        return addCoralsToLikes(new Builder(Ingredient.of(target)));
    }

    @Override
    protected void generate(HashMap<String, JsonObject> entries) {
        // Traced example: the pufferfish gets the 15 coral likes and then golden fish food, 16
        // likes in that order. Decor is INVERSE, and plant and light stay DEFAULT.
        reefFishPersonality(Items.PUFFERFISH_BUCKET)
                .setDecorOpinion(OpinionIds.INVERSE)
                .addLike(ModItems.GOLDEN_FISH_FOOD)
                .build(entries, "pufferfish");

        reefFishPersonality(Items.TROPICAL_FISH_BUCKET)
                .addLike(ModItems.GOLDEN_FISH_FOOD)
                .build(entries, "tropical_fish");

        // The tadpole is built directly rather than as a reef fish, so its only likes are golden
        // fish food and slime balls.
        new Builder(Ingredient.of(Items.TADPOLE_BUCKET))
                .setLightOpinion(OpinionIds.DULLED)
                .setPlantOpinion(OpinionIds.BOOSTED)
                .addLike(ModItems.GOLDEN_FISH_FOOD)
                .addLike(Items.SLIME_BALL)
                .build(entries, "tadpole");

        new Builder(Ingredient.of(Items.AXOLOTL_BUCKET))
                .setLightOpinion(OpinionIds.BOOSTED)
                .setPlantOpinion(OpinionIds.BOOSTED)
                .addLike(Items.TROPICAL_FISH_BUCKET)
                .build(entries, "axolotl");

        new Builder(Ingredient.of(ModItems.BUCKET_OF_GLOW_SQUID))
                .setLightOpinion(OpinionIds.INVERSE)
                .setDecorOpinion(OpinionIds.BOOSTED)
                .build(entries, "glow_squid");
        
        new Builder(Ingredient.of(ModItems.BUCKET_OF_SQUID))
                .setDecorOpinion(OpinionIds.BOOSTED)
                .build(entries, "squid");

        new Builder(Ingredient.of(ModItems.BUCKET_OF_ELDER_GUARDIAN))
                .setDecorOpinion(OpinionIds.INVERSE)
                .setLightOpinion(OpinionIds.BOOSTED)
                .build(entries, "elder_guardian");

        new Builder(Ingredient.of(ModItems.BUCKET_OF_DOLPHIN))
                .setDecorOpinion(OpinionIds.BOOSTED)
                .build(entries, "dolphin");

        new Builder(Ingredient.of(ModItems.BUCKET_OF_TURTLE))
                .setDecorOpinion(OpinionIds.DULLED)
                .setPlantOpinion(OpinionIds.BOOSTED)
                .build(entries, "turtle");

        // The nautilus variants add nothing to the reef-fish base: 15 coral likes, no dislikes,
        // and all three opinions DEFAULT.
        reefFishPersonality(ModItems.BUCKET_OF_NAUTILUS)
                .build(entries, "nautilus");

        reefFishPersonality(ModItems.BUCKET_OF_ZOMBIE_NAUTILUS)
                .build(entries, "zombie_nautilus");
    }
}
