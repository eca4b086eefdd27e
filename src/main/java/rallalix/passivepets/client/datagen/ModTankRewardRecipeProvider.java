/*
 * Builds the mod's tank reward recipes as JSON data. Each recipe pairs a bucketed creature
 * ("fish") with a food (an item id or a "#"-prefixed tag), a weight, a happiness range from min to
 * max, and a result item with a count. generate creates one TankRewardRecipeBuilder per reward,
 * and each builder's build call writes a JsonObject into the shared entries map under a name made
 * from the fish and output paths. The group helpers reuse one builder, changing its fish between
 * builds, so one reward definition becomes a separate recipe for each creature in the group.
 */
package rallalix.passivepets.client.datagen;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import rallalix.passivepets.ModTags;
import rallalix.passivepets.PassivePets;
import rallalix.passivepets.items.ModItemIDs;

import java.util.HashMap;
import java.util.concurrent.CompletableFuture;

import net.minecraft.core.HolderLookup;
import net.minecraft.data.PackOutput;
import net.minecraft.references.BlockItemIds;
import net.minecraft.references.ItemIds;
import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.ItemTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;

public class ModTankRewardRecipeProvider extends CustomDataProvider {
    /**
     * An inner, non-static class, so each builder needs an enclosing provider instance, which
     * generate supplies implicitly. Its fields stay mutable after construction, and each build
     * call reads their current values.
     */
    public class TankRewardRecipeBuilder {
        /**
         * Holds either "#ns:path" for a tag, a plain "ns:path" item id, or "" when a null item key
         * was passed. It is written to the JSON unchanged.
         */
        private String food;
        private ResourceKey<Item> output;
        private int count;
        private int weight;
        /**
         * An empty string means no fish has been set, and build then refuses to emit a recipe.
         */
        private String fish;
        /**
         * The defaults set in the constructors are 0 and 24. Nothing checks that min stays at or
         * below max.
         */
        private int minHappiness;
        private int maxHappiness;

        /**
         * The tag-based constructors turn the tag into "#" plus its location, so a tag at ns:path
         * becomes "#ns:path". Without a fish argument, fish starts as "", so setFish must be
         * called before build.
         */
        public TankRewardRecipeBuilder(TagKey<Item> food, ResourceKey<Item> output) {
            this(null, "#" + food.location().toString(), output, 1);
        }
        public TankRewardRecipeBuilder(TagKey<Item> food, ResourceKey<Item> output, int count) {
            this(null, "#" + food.location().toString(), output, count);
        }
        /**
         * Passes the fish key through to the core constructor. A null fish still becomes "" there.
         */
        public TankRewardRecipeBuilder(ResourceKey<Item> fish, TagKey<Item> food, ResourceKey<Item> output) {
            this(fish, "#" + food.location().toString(), output, 1);
        }
        public TankRewardRecipeBuilder(ResourceKey<Item> fish, TagKey<Item> food, ResourceKey<Item> output, int count) {
            this(fish, "#" + food.location().toString(), output, count);
        }
        /**
         * Because food is a ResourceKey here, this call goes to the four-ResourceKey constructor,
         * not the String-food one.
         */
        public TankRewardRecipeBuilder(ResourceKey<Item> food, ResourceKey<Item> output) {
            this(null, food, output, 1);
        }
        public TankRewardRecipeBuilder(ResourceKey<Item> food, ResourceKey<Item> output, int count) {
            this(null, food, output, count);
        }
        public TankRewardRecipeBuilder(ResourceKey<Item> fish, ResourceKey<Item> food, ResourceKey<Item> output) {
            this(fish, food, output, 1);
        }
        /**
         * The core constructor for callers that have already formatted food as a string, as the
         * tag constructors do. Here food is stored as given, with no null check.
         */
        protected TankRewardRecipeBuilder(ResourceKey<Item> fish, String food, ResourceKey<Item> output, int count) {
            this.output = output;
            this.count = count;
            // Maps a null fish to "", the marker build treats as "no fish".
            this.fish = fish == null ? "" : fish.identifier().toString();
            this.food = food;
            // default settings
            this.weight = 100;
            this.minHappiness = 0;
            this.maxHappiness = 24;
        }
        /**
         * Same defaults as the String-food constructor, but the food key is converted to its
         * identifier text, and a null food becomes "".
         */
        public TankRewardRecipeBuilder(ResourceKey<Item> fish, ResourceKey<Item> food, ResourceKey<Item> output, int count) {
            this.output = output;
            this.count = count;
            this.fish = fish == null ? "" : fish.identifier().toString();
            this.food = food == null ? "" : food.identifier().toString();
            // default settings
            this.weight = 100;
            this.minHappiness = 0;
            this.maxHappiness = 24;
        }
        /**
         * Stored as given, with no range check, so zero or negative values reach the JSON
         * unchanged.
         */
        public TankRewardRecipeBuilder setWeight(int weight) {
            this.weight = weight;
            return this;
        }
        /**
         * Expects a non-null key: unlike the constructors, it does not map null to "". Returns the
         * builder so a build call can be chained straight after it.
         */
        public TankRewardRecipeBuilder setFish(ResourceKey<Item> fish) {
            this.fish = fish.identifier().toString();
            return this;
        }
        /**
         * Stores the raw string. build later takes the text after the first colon for the recipe
         * name, so the value must look like "ns:path".
         */
        public TankRewardRecipeBuilder setFish(String fish) {
            this.fish = fish;
            return this;
        }
        public TankRewardRecipeBuilder setMinimumHappiness(int minHappiness) {
            this.minHappiness = minHappiness;
            return this;
        }
        public TankRewardRecipeBuilder setMaximumHappiness(int maxHappiness) {
            this.maxHappiness = maxHappiness;
            return this;
        }

        /**
         * Builds without a mod load condition. The recipe name then gets no mod folder prefix.
         */
        public void build(HashMap<String, JsonObject> recipes) {
            build(recipes, "");
        }

        /**
         * Creates a fresh JsonObject from the builder's current fields on each call, so later
         * changes to the builder do not alter recipes already added. The otherMod argument both
         * gates loading and prefixes the name.
         */
        public void build(HashMap<String, JsonObject> recipes, String otherMod) {
            // Without a fish, the recipe would have no creature and no name prefix. So it is
            // logged as an error and skipped, and the map stays unchanged.
            if(this.fish.isEmpty()) {
                PassivePets.LOGGER.error("Attempted to generate recipe with no fish item!");
                return;
            }
            // set recipe values
            JsonObject recipe = new JsonObject();
            // Adds a Fabric load condition listing the one mod id, so Fabric loads the recipe only
            // when that mod is present.
            if(!otherMod.isEmpty()) {
                JsonArray conditions = new JsonArray();
                JsonObject condition = new JsonObject();
                condition.addProperty("condition", "fabric:all_mods_loaded");
                JsonArray mods = new JsonArray();
                mods.add(otherMod);
                condition.add("mods", mods);
                conditions.add(condition);
                recipe.add("fabric:load_conditions", conditions);
            }
            // Sets the recipe type that selects the passivepets tank recipe format. The remaining
            // properties are its fields.
            recipe.addProperty("type", "passivepets:tank");
            recipe.addProperty("fish", fish);
            recipe.addProperty("food", food);
            recipe.addProperty("weight", weight);
            // set happiness
            JsonObject happiness = new JsonObject();
            // With the defaults, this writes {"min":0,"max":24}. After setMaximumHappiness(6) it
            // writes {"min":0,"max":6}.
            happiness.addProperty("min", minHappiness);
            happiness.addProperty("max", maxHappiness);
            recipe.add("happiness", happiness);
            // set output
            JsonObject result = new JsonObject();
            result.addProperty("id", output.identifier().toString());
            result.addProperty("count", count);
            recipe.add("result", result);
            // add recipe to the list
            String recipeName = fish.split(":")[1] + "_reward_" + output.identifier().getPath();
            // With otherMod "x", the name becomes "x/cod_bucket_reward_flint", grouping those
            // recipes under that folder name.
            if(!otherMod.isEmpty())
                recipeName = otherMod + "/" + recipeName;
            // A later recipe with the same name replaces the earlier one. So two rewards with the
            // same fish and output but different foods keep only the last.
            recipes.put(recipeName, recipe);
        }
    }

    /**
     * The path provider targets the data pack's "recipe/rewards" directory. It is passed to the
     * superclass together with the registry lookup future.
     */
    public ModTankRewardRecipeProvider(PackOutput output, CompletableFuture<HolderLookup.Provider> registriesFuture) {
        super(output, registriesFuture, output.createPathProvider(PackOutput.Target.DATA_PACK, "recipe/rewards"));
    }

    /**
     * Reuses one builder for six buckets: each setFish call overwrites fish, and each build then
     * adds a recipe for that fish. Afterwards the builder's fish stays on the tadpole bucket.
     */
    private void applyCommonRecipes(HashMap<String, JsonObject> entries, TankRewardRecipeBuilder builder) {
        builder.setFish(ItemIds.COD_BUCKET).build(entries);
        builder.setFish(ItemIds.SALMON_BUCKET).build(entries);
        builder.setFish(ItemIds.TROPICAL_FISH_BUCKET).build(entries);
        builder.setFish(ItemIds.PUFFERFISH_BUCKET).build(entries);
        builder.setFish(ItemIds.AXOLOTL_BUCKET).build(entries);
        builder.setFish(ItemIds.TADPOLE_BUCKET).build(entries);
    }
    /**
     * Covers only the tadpole bucket, so swamp rewards produce one recipe each.
     */
    private void applySwampRecipes(HashMap<String, JsonObject> entries, TankRewardRecipeBuilder builder) {
        builder.setFish(ItemIds.TADPOLE_BUCKET).build(entries);
    }
    /**
     * Tropical rewards go to the tropical fish and pufferfish buckets, two recipes per reward.
     */
    private void applyTropicalRecipes(HashMap<String, JsonObject> entries, TankRewardRecipeBuilder builder) {
        builder.setFish(ItemIds.TROPICAL_FISH_BUCKET).build(entries);
        builder.setFish(ItemIds.PUFFERFISH_BUCKET).build(entries);
    }
    /**
     * Cave rewards go to the tropical fish and axolotl buckets.
     */
    private void applyCaveRecipes(HashMap<String, JsonObject> entries, TankRewardRecipeBuilder builder) {
        builder.setFish(ItemIds.TROPICAL_FISH_BUCKET).build(entries);
        builder.setFish(ItemIds.AXOLOTL_BUCKET).build(entries);
    }
    /**
     * Ocean rewards go to the tropical fish, pufferfish and cod buckets, three recipes per reward.
     */
    private void applyOceanRecipes(HashMap<String, JsonObject> entries, TankRewardRecipeBuilder builder) {
        builder.setFish(ItemIds.TROPICAL_FISH_BUCKET).build(entries);
        builder.setFish(ItemIds.PUFFERFISH_BUCKET).build(entries);
        builder.setFish(ItemIds.COD_BUCKET).build(entries);
    }

    /**
     * Fills entries with every recipe. Grouped rewards use FISH_FOOD as food and the helpers
     * above, while creature-specific rewards set fish in the constructor and call build once. No
     * build here passes otherMod, so no recipe gets a load condition or a folder prefix.
     */
    @Override
    protected void generate(HashMap<String, JsonObject> entries) {
        // common recipies
        applyCommonRecipes(entries, new TankRewardRecipeBuilder(ModTags.FISH_FOOD, ModItemIDs.FISH_PELLETS).setWeight(200));
        // Lowering the maximum to 6 limits these rewards to happiness 0 through 6, while the
        // minimum stays at its default of 0.
        applyCommonRecipes(entries, new TankRewardRecipeBuilder(ModTags.FISH_FOOD, BlockItemIds.SAND.item()).setMaximumHappiness(6));
        applyCommonRecipes(entries, new TankRewardRecipeBuilder(ModTags.FISH_FOOD, BlockItemIds.GRAVEL.item()).setMaximumHappiness(6));
        applyCommonRecipes(entries, new TankRewardRecipeBuilder(ModTags.FISH_FOOD, ItemIds.CLAY_BALL).setMaximumHappiness(6));
        applyCommonRecipes(entries, new TankRewardRecipeBuilder(ModTags.FISH_FOOD, ItemIds.FLINT).setMaximumHappiness(6));
        // Weight 10 with minimum happiness 6, so these nuggets require happiness of 6 to 24. They
        // are built only for the two cave buckets, not the six common ones.
        applyCaveRecipes(entries, new TankRewardRecipeBuilder(ModTags.FISH_FOOD, ItemIds.IRON_NUGGET).setWeight(10).setMinimumHappiness(6));
        applyCaveRecipes(entries, new TankRewardRecipeBuilder(ModTags.FISH_FOOD, ItemIds.GOLD_NUGGET).setWeight(10).setMinimumHappiness(6));
        applyCaveRecipes(entries, new TankRewardRecipeBuilder(ModTags.FISH_FOOD, ItemIds.COPPER_NUGGET).setWeight(10).setMinimumHappiness(6));
        // cave recipes
        applyCaveRecipes(entries, new TankRewardRecipeBuilder(ModTags.FISH_FOOD, BlockItemIds.MOSSY_COBBLESTONE.item()));
        // These rewards keep all defaults: weight 100 and happiness 0 through 24.
        applyCaveRecipes(entries, new TankRewardRecipeBuilder(ModTags.FISH_FOOD, BlockItemIds.MOSS_BLOCK.item()));
        applyCaveRecipes(entries, new TankRewardRecipeBuilder(ModTags.FISH_FOOD, BlockItemIds.POINTED_DRIPSTONE.item()));
        // tropical recipes
        applyTropicalRecipes(entries, new TankRewardRecipeBuilder(ModTags.FISH_FOOD, BlockItemIds.FIRE_CORAL.item()));
        // Each coral reward here yields two recipes, one for tropical fish and one for pufferfish.
        // Every reward uses default weight and happiness.
        applyTropicalRecipes(entries, new TankRewardRecipeBuilder(ModTags.FISH_FOOD, BlockItemIds.HORN_CORAL.item()));
        applyTropicalRecipes(entries, new TankRewardRecipeBuilder(ModTags.FISH_FOOD, BlockItemIds.TUBE_CORAL.item()));
        applyTropicalRecipes(entries, new TankRewardRecipeBuilder(ModTags.FISH_FOOD, BlockItemIds.BRAIN_CORAL.item()));
        applyTropicalRecipes(entries, new TankRewardRecipeBuilder(ModTags.FISH_FOOD, BlockItemIds.BUBBLE_CORAL.item()));
        applyTropicalRecipes(entries, new TankRewardRecipeBuilder(ModTags.FISH_FOOD, BlockItemIds.FIRE_CORAL_BLOCK.item()));
        applyTropicalRecipes(entries, new TankRewardRecipeBuilder(ModTags.FISH_FOOD, BlockItemIds.HORN_CORAL_BLOCK.item()));
        applyTropicalRecipes(entries, new TankRewardRecipeBuilder(ModTags.FISH_FOOD, BlockItemIds.TUBE_CORAL_BLOCK.item()));
        applyTropicalRecipes(entries, new TankRewardRecipeBuilder(ModTags.FISH_FOOD, BlockItemIds.BRAIN_CORAL_BLOCK.item()));
        applyTropicalRecipes(entries, new TankRewardRecipeBuilder(ModTags.FISH_FOOD, BlockItemIds.BUBBLE_CORAL_BLOCK.item()));
        applyTropicalRecipes(entries, new TankRewardRecipeBuilder(ModTags.FISH_FOOD, BlockItemIds.FIRE_CORAL_FAN.item()));
        applyTropicalRecipes(entries, new TankRewardRecipeBuilder(ModTags.FISH_FOOD, BlockItemIds.HORN_CORAL_FAN.item()));
        applyTropicalRecipes(entries, new TankRewardRecipeBuilder(ModTags.FISH_FOOD, BlockItemIds.TUBE_CORAL_FAN.item()));
        applyTropicalRecipes(entries, new TankRewardRecipeBuilder(ModTags.FISH_FOOD, BlockItemIds.BUBBLE_CORAL_FAN.item()));
        applyTropicalRecipes(entries, new TankRewardRecipeBuilder(ModTags.FISH_FOOD, BlockItemIds.SEA_PICKLE.item()));
        // ocean recipes
        applyOceanRecipes(entries, new TankRewardRecipeBuilder(ModTags.FISH_FOOD, BlockItemIds.KELP.item()));
        applyOceanRecipes(entries, new TankRewardRecipeBuilder(ModTags.FISH_FOOD, BlockItemIds.SEAGRASS.item()));
        // Weight 50 with minimum happiness 6, so each crystal recipe needs happiness of 6 to 24
        // for all three ocean buckets.
        applyOceanRecipes(entries, new TankRewardRecipeBuilder(ModTags.FISH_FOOD, ItemIds.PRISMARINE_CRYSTALS).setWeight(50).setMinimumHappiness(6));
        applyOceanRecipes(entries, new TankRewardRecipeBuilder(ModTags.FISH_FOOD, ItemIds.PRISMARINE_SHARD).setWeight(50).setMinimumHappiness(6));
        // Weight 1 and minimum happiness 12, the lowest weight in this file, giving a trident
        // recipe for each of the three ocean buckets.
        applyOceanRecipes(entries, new TankRewardRecipeBuilder(ModTags.FISH_FOOD, ItemIds.TRIDENT).setWeight(1).setMinimumHappiness(12));
        // swamp recipes
        applySwampRecipes(entries, new TankRewardRecipeBuilder(ModTags.FISH_FOOD, ItemIds.SLIME_BALL).setMinimumHappiness(6));
        applySwampRecipes(entries, new TankRewardRecipeBuilder(ModTags.FISH_FOOD, BlockItemIds.LILY_PAD.item()));
        applySwampRecipes(entries, new TankRewardRecipeBuilder(ModTags.FISH_FOOD, BlockItemIds.MUD.item()));
        // sulfur cubes
        new TankRewardRecipeBuilder(
            ItemIds.SULFUR_CUBE_BUCKET,
            ItemTags.SULFUR_CUBE_SWALLOWABLE,
            BlockItemIds.SULFUR_SPIKE.item()
        ).build(entries);
        // Raising the minimum to 6 leaves the range 6 to 24, with the default weight 100.
        new TankRewardRecipeBuilder(
            ItemIds.SULFUR_CUBE_BUCKET,
            ItemTags.SULFUR_CUBE_SWALLOWABLE,
            BlockItemIds.CINNABAR.item()
        ).setMinimumHappiness(6).build(entries);
        new TankRewardRecipeBuilder(
            ItemIds.SULFUR_CUBE_BUCKET,
            ItemTags.SULFUR_CUBE_SWALLOWABLE,
            BlockItemIds.SULFUR.item()
        ).setMinimumHappiness(6).build(entries);
        // axolotl
        new TankRewardRecipeBuilder(
            ItemIds.AXOLOTL_BUCKET,
            ItemIds.TROPICAL_FISH_BUCKET,
            ItemIds.AXOLOTL_BUCKET
        ).setMinimumHappiness(24).build(entries);
        // dolphin
        new TankRewardRecipeBuilder(
            ModItemIDs.BUCKET_OF_DOLPHIN,
            ItemIds.COD,
            BlockItemIds.CHEST.item()
        ).setMinimumHappiness(0).build(entries);
        // Because the fish and the output path both feed the name, each dolphin reward's name
        // stays unique even though every one uses cod as food.
        new TankRewardRecipeBuilder(
            ModItemIDs.BUCKET_OF_DOLPHIN,
            ItemIds.COD,
            ItemIds.GOLD_INGOT
        ).setMinimumHappiness(12).build(entries);
        new TankRewardRecipeBuilder(
            ModItemIDs.BUCKET_OF_DOLPHIN,
            ItemIds.COD,
            ItemIds.IRON_INGOT
        ).setMinimumHappiness(12).build(entries);
        new TankRewardRecipeBuilder(
            ModItemIDs.BUCKET_OF_DOLPHIN,
            ItemIds.COD,
            ItemIds.HEART_OF_THE_SEA
        ).setMinimumHappiness(12).build(entries);
        new TankRewardRecipeBuilder(
            ModItemIDs.BUCKET_OF_DOLPHIN,
            ItemIds.COD,
            ItemIds.DIAMOND
        ).setMinimumHappiness(12).build(entries);
        new TankRewardRecipeBuilder(
            ModItemIDs.BUCKET_OF_DOLPHIN,
            ItemIds.COD,
            ItemIds.COPPER_NAUTILUS_ARMOR
        ).setMinimumHappiness(12).build(entries);
        new TankRewardRecipeBuilder(
            ModItemIDs.BUCKET_OF_DOLPHIN,
            ItemIds.COD,
            ItemIds.IRON_NAUTILUS_ARMOR
        ).setMinimumHappiness(12).build(entries);
        new TankRewardRecipeBuilder(
            ModItemIDs.BUCKET_OF_DOLPHIN,
            ItemIds.COD,
            ItemIds.GOLDEN_NAUTILUS_ARMOR
        ).setMinimumHappiness(12).build(entries);
        new TankRewardRecipeBuilder(
            ModItemIDs.BUCKET_OF_DOLPHIN,
            ItemIds.COD,
            ItemIds.DIAMOND_NAUTILUS_ARMOR
        ).setMinimumHappiness(12).build(entries);
        new TankRewardRecipeBuilder(
            ModItemIDs.BUCKET_OF_DOLPHIN,
            ItemIds.COD,
            ItemIds.COOKED_SALMON
        ).setMinimumHappiness(6).build(entries);
        new TankRewardRecipeBuilder(
            ModItemIDs.BUCKET_OF_DOLPHIN,
            ItemIds.COD,
            ItemIds.COOKED_COD
        ).setMinimumHappiness(6).build(entries);
        new TankRewardRecipeBuilder(
            ModItemIDs.BUCKET_OF_DOLPHIN,
            ItemIds.COD,
            ItemIds.LEATHER_CHESTPLATE
        ).setMinimumHappiness(6).build(entries);
        new TankRewardRecipeBuilder(
            ModItemIDs.BUCKET_OF_DOLPHIN,
            ItemIds.COD,
            ItemIds.PRISMARINE_CRYSTALS
        ).setMinimumHappiness(6).build(entries);
        // guardian
        new TankRewardRecipeBuilder(
            ModItemIDs.BUCKET_OF_GUARDIAN,
            ItemIds.INK_SAC,
            ItemIds.PRISMARINE_CRYSTALS
        ).setMinimumHappiness(0).build(entries);
        new TankRewardRecipeBuilder(
            ModItemIDs.BUCKET_OF_ELDER_GUARDIAN,
            ItemIds.INK_SAC,
            ItemIds.PRISMARINE_CRYSTALS
        ).setMinimumHappiness(0).build(entries);
        new TankRewardRecipeBuilder(
            ModItemIDs.BUCKET_OF_GUARDIAN,
            ItemIds.INK_SAC,
            ItemIds.PRISMARINE_SHARD
        ).setMinimumHappiness(0).build(entries);
        new TankRewardRecipeBuilder(
            ModItemIDs.BUCKET_OF_ELDER_GUARDIAN,
            ItemIds.INK_SAC,
            ItemIds.PRISMARINE_SHARD
        ).setMinimumHappiness(0).build(entries);
        // Only the elder guardian gets the sponge and the trim template, with minimums of 6 and
        // 12.
        new TankRewardRecipeBuilder(
            ModItemIDs.BUCKET_OF_ELDER_GUARDIAN,
            ItemIds.INK_SAC,
            BlockItemIds.SPONGE.item()
        ).setMinimumHappiness(6).build(entries);
        new TankRewardRecipeBuilder(
            ModItemIDs.BUCKET_OF_ELDER_GUARDIAN,
            ItemIds.INK_SAC,
            ItemIds.TIDE_ARMOR_TRIM_SMITHING_TEMPLATE
        ).setMinimumHappiness(12).build(entries);
        // turtle
        new TankRewardRecipeBuilder(
            ModItemIDs.BUCKET_OF_TURTLE,
            BlockItemIds.SEAGRASS.item(),
            ItemIds.TURTLE_SCUTE
        ).setMinimumHappiness(0).build(entries);
        new TankRewardRecipeBuilder(
            ModItemIDs.BUCKET_OF_TURTLE,
            BlockItemIds.SEAGRASS.item(),
            BlockItemIds.TURTLE_EGG.item()
        ).setMinimumHappiness(12).build(entries);
        // squid
        new TankRewardRecipeBuilder(
            ModItemIDs.BUCKET_OF_SQUID,
            ItemTags.NAUTILUS_FOOD,
            ItemIds.INK_SAC
        ).setMinimumHappiness(0).build(entries);
        new TankRewardRecipeBuilder(
            ModItemIDs.BUCKET_OF_GLOW_SQUID,
            ItemTags.NAUTILUS_FOOD,
            ItemIds.GLOW_INK_SAC
        ).setMinimumHappiness(0).build(entries);
        // nautilus
        new TankRewardRecipeBuilder(
            ModItemIDs.BUCKET_OF_NAUTILUS,
            ItemTags.NAUTILUS_FOOD,
            ItemIds.NAUTILUS_SHELL
        ).setMinimumHappiness(0).build(entries);
        // The zombie nautilus shares the shell reward with the plain nautilus. Its different fish
        // path keeps the recipe names apart.
        new TankRewardRecipeBuilder(
                ModItemIDs.BUCKET_OF_ZOMBIE_NAUTILUS,
                ItemTags.NAUTILUS_FOOD,
                ItemIds.NAUTILUS_SHELL
        ).setMinimumHappiness(0).build(entries);
        // The zombie nautilus's second reward. With the default weight and range, it carries the
        // same weight as the shell recipe above.
        new TankRewardRecipeBuilder(
                ModItemIDs.BUCKET_OF_ZOMBIE_NAUTILUS,
                ItemTags.NAUTILUS_FOOD,
                ItemIds.ROTTEN_FLESH
        ).setMinimumHappiness(0).build(entries);
    }
}
