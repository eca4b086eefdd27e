// Stand-in for Minecraft's ItemPredicate: the items a stack must be, as an item id or "#tag".
package net.minecraft.advancements.predicates;

import net.minecraft.core.HolderGetter;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.ItemLike;

public record ItemPredicate(String items) {
    public static class Builder {
        private String items;

        public static Builder item() {
            return new Builder();
        }

        public Builder of(HolderGetter<Item> lookup, TagKey<Item> tag) {
            // The lookup is ignored here, while Minecraft's builder resolves the tag through it.
            items = "#" + tag.location();
            return this;
        }

        public Builder of(HolderGetter<Item> lookup, ItemLike item) {
            items = lookup.getOrThrow(item.asItem().key()).key().identifier().toString();
            return this;
        }

        public ItemPredicate build() {
            return new ItemPredicate(items);
        }
    }
}
