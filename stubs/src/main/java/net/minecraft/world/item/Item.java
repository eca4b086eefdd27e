// Stand-in for Minecraft's Item: one kind of item, with its id, name key and stack size.
package net.minecraft.world.item;

import net.minecraft.core.Holder;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;

import java.util.HashMap;
import java.util.Map;

public class Item implements ItemLike {
    public static final Map<Block, Item> BY_BLOCK = new HashMap<>();
    private final ResourceKey<Item> id;
    private final String descriptionId;
    private final int maxStackSize;

    public Item(Properties properties) {
        if (properties.id == null) throw new NullPointerException("Item id not set");
        this.id = properties.id;
        String kind = properties.blockDescriptionPrefix ? "block" : "item";
        this.descriptionId = properties.id.identifier().toLanguageKey(kind);
        this.maxStackSize = properties.maxStackSize;
    }

    public String getDescriptionId() {
        return descriptionId;
    }

    public Component getName() {
        return Component.translatable(descriptionId);
    }

    public int getDefaultMaxStackSize() {
        return maxStackSize;
    }

    public ResourceKey<Item> key() {
        return id;
    }

    public Holder<Item> builtInRegistryHolder() {
        return BuiltInRegistries.ITEM.wrapAsHolder(this);
    }

    public ItemStack getDefaultInstance() {
        return new ItemStack(this);
    }

    public InteractionResult useOn(UseOnContext context) {
        return InteractionResult.PASS;
    }

    public InteractionResult use(Level level, Player player, InteractionHand hand) {
        // This stub always gives PASS. Minecraft's Item.use first tries the stack's consumable and
        // equippable components before passing.
        return InteractionResult.PASS;
    }

    @Override
    public Item asItem() {
        return this;
    }

    @Override
    public String toString() {
        return id.identifier().toString();
    }

    /** The components every stack of this item starts with. */
    <T> T defaultComponent(net.minecraft.core.component.DataComponentType<T> type) {
        // Only the item name and stack size have defaults in this stub, so every other type gives
        // null. Minecraft's items carry a fuller default component map that includes rarity and
        // lore.
        Object value = null;
        if (type == DataComponents.ITEM_NAME) value = getName();
        else if (type == DataComponents.MAX_STACK_SIZE) value = maxStackSize;
        @SuppressWarnings("unchecked") T cast = (T) value;
        return cast;
    }

    public static class Properties {
        private ResourceKey<Item> id;
        private int maxStackSize = 64;
        private boolean blockDescriptionPrefix;

        public Properties setId(ResourceKey<Item> id) {
            this.id = id;
            return this;
        }

        public Properties stacksTo(int maxStackSize) {
            this.maxStackSize = maxStackSize;
            return this;
        }

        public Properties useBlockDescriptionPrefix() {
            this.blockDescriptionPrefix = true;
            return this;
        }
    }
}
