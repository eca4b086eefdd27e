// Stand-in for Minecraft's CopyBlockState: writes the listed properties of the rolled block state
// (those it has) into the stack's BLOCK_STATE; without a block state the stack stays as it is.
package net.minecraft.world.level.storage.loot.functions;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.BlockItemStateProperties;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;

public final class CopyBlockState extends CopyFunction {
    CopyBlockState(JsonObject json) {
        super(json);
    }

    public static CopyBlockState copyState(Block block) {
        JsonObject json = new JsonObject();
        json.addProperty("function", "minecraft:copy_state");
        json.addProperty("block", block.properties().id().identifier().toString());
        json.add("properties", new JsonArray());
        return new CopyBlockState(json);
    }

    public ItemStack apply(ItemStack stack, LootParams params) {
        if (!(params.getParameter(LootContextParams.BLOCK_STATE) instanceof BlockState state)) return stack;
        Block block = BuiltInRegistries.BLOCK.getValue(Identifier.parse(json.get("block").getAsString()));
        BlockItemStateProperties carried = stack.getOrDefault(DataComponents.BLOCK_STATE, BlockItemStateProperties.EMPTY);
        for (JsonElement name : json.getAsJsonArray("properties")) {
            Property<?> property = block.getStateDefinition().getProperty(name.getAsString());
            if (property != null && state.hasProperty(property)) carried = with(carried, state, property);
        }
        stack.set(DataComponents.BLOCK_STATE, carried);
        return stack;
    }

    private static <T extends Comparable<T>> BlockItemStateProperties with(BlockItemStateProperties carried, BlockState state, Property<T> property) {
        return carried.with(property, state.getValue(property));
    }

    public CopyBlockState copy(Property<?> property) {
        // Any property is added unchecked. Minecraft's builder throws an IllegalStateException
        // when the block's state definition lacks it.
        json.getAsJsonArray("properties").add(property.getName());
        return this;
    }
}
