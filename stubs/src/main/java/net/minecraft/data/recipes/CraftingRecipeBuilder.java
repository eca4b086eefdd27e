// Stand-in for Minecraft's ShapedRecipeBuilder and ShapelessRecipeBuilder: a crafting recipe.
package net.minecraft.data.recipes;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import net.minecraft.advancements.triggers.Criterion;
import net.minecraft.resources.Identifier;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStackTemplate;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.ItemLike;

public class CraftingRecipeBuilder {
    private final JsonObject json = new JsonObject();
    private final Item result;
    private final int count;
    private boolean unlocked;

    CraftingRecipeBuilder(String type, RecipeCategory category, ItemLike result, int count) {
        json.addProperty("type", "minecraft:crafting_" + type);
        json.addProperty("category", "misc");
        this.result = result.asItem();
        this.count = count;
    }

    public CraftingRecipeBuilder requires(TagKey<Item> tag) {
        if (!json.has("ingredients")) json.add("ingredients", new JsonArray());
        json.getAsJsonArray("ingredients").add(Ingredient.CODEC.write(Ingredient.of(tag)));
        return this;
    }

    public CraftingRecipeBuilder pattern(String row) {
        if (!json.has("pattern")) json.add("pattern", new JsonArray());
        json.getAsJsonArray("pattern").add(row);
        return this;
    }

    public CraftingRecipeBuilder define(char symbol, ItemLike item) {
        if (!json.has("key")) json.add("key", new JsonObject());
        json.getAsJsonObject("key").add(String.valueOf(symbol), Ingredient.CODEC.write(Ingredient.of(item)));
        return this;
    }

    /**
     * The criterion is dropped here; the game's builder keeps each one and saves a recipe-unlock
     * advancement with them.
     */
    public CraftingRecipeBuilder unlockedBy(String name, Criterion<?> criterion) {
        unlocked = true;
        return this;
    }

    public void save(RecipeOutput output) {
        Identifier id = result.key().identifier();
        if (!unlocked) throw new IllegalStateException("No way of obtaining recipe " + id);
        json.add("result", ItemStackTemplate.CODEC.write(new ItemStackTemplate(result, count)));
        output.accept(id, json);
    }
}
