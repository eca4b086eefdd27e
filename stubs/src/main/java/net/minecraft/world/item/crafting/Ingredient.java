// Stand-in for Minecraft's Ingredient: a set of items, listed or named by an item tag, that a
// stack is tested against. JSON: "ns:item", "#ns:tag" or a list of item ids.
package net.minecraft.world.item.crafting;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.mojang.serialization.Codec;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.resources.Identifier;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;

import java.util.Arrays;
import java.util.List;
import java.util.function.Predicate;
import java.util.stream.Stream;

public final class Ingredient implements Predicate<ItemStack> {
    public static final Codec<Ingredient> CODEC = Codec.of(Ingredient::toJson, Ingredient::fromJson);
    /**
     * Sends the ingredient as its JSON text in one string, unlike the game's stream codec, which
     * writes the item set itself.
     */
    public static final StreamCodec<RegistryFriendlyByteBuf, Ingredient> CONTENTS_STREAM_CODEC = ByteBufCodecs.STRING_UTF8.<RegistryFriendlyByteBuf>cast()
            .map(text -> fromJson(JsonParser.parseString(text)), ingredient -> toJson(ingredient).toString());

    private final TagKey<Item> tag;
    private final List<Item> items;

    private Ingredient(TagKey<Item> tag, List<Item> items) {
        this.tag = tag;
        this.items = items;
    }

    public static Ingredient of(ItemLike... items) {
        return new Ingredient(null, Arrays.stream(items).map(ItemLike::asItem).toList());
    }

    public static Ingredient of(TagKey<Item> tag) {
        return new Ingredient(tag, List.of());
    }

    @Override
    public boolean test(ItemStack stack) {
        if (stack.isEmpty()) return false;
        return tag != null ? stack.is(tag) : items.contains(stack.getItem());
    }

    public Stream<Holder<Item>> items() {
        Stream<Item> values = tag != null ? BuiltInRegistries.ITEM.getTagValues(tag).stream() : items.stream();
        return values.map(Item::builtInRegistryHolder);
    }

    private static JsonElement toJson(Ingredient ingredient) {
        if (ingredient.tag != null) return new JsonPrimitive("#" + ingredient.tag.location());
        if (ingredient.items.size() == 1) return new JsonPrimitive(ingredient.items.get(0).toString());
        JsonArray array = new JsonArray();
        ingredient.items.forEach(item -> array.add(item.toString()));
        return array;
    }

    private static Ingredient fromJson(JsonElement json) {
        if (json.isJsonArray()) {
            List<Item> items = json.getAsJsonArray().asList().stream().map(element -> item(element.getAsString())).toList();
            if (items.isEmpty()) throw new IllegalArgumentException("Empty ingredient");
            return new Ingredient(null, items);
        }
        String text = json.getAsString();
        if (text.startsWith("#")) return new Ingredient(TagKey.create(Registries.ITEM, Identifier.parse(text.substring(1))), List.of());
        return new Ingredient(null, List.of(item(text)));
    }

    private static Item item(String id) {
        Item item = BuiltInRegistries.ITEM.getValue(Identifier.parse(id));
        // An unknown id throws here, while the game's codec reports it as a failed decode result
        // instead.
        if (item == null) throw new IllegalArgumentException("Unknown item: " + id);
        return item;
    }
}
