// Stand-in for Minecraft's CopyBlockState: the stand-in LootParams carry no block state, and
// without one the game leaves the stack as it is.
package net.minecraft.world.level.storage.loot.functions;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.properties.Property;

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

    public CopyBlockState copy(Property<?> property) {
        json.getAsJsonArray("properties").add(property.getName());
        return this;
    }
}
