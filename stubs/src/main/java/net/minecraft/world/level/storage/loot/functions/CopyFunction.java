// Stand-in for the part Minecraft's copy loot functions share: the JSON they are written as.
package net.minecraft.world.level.storage.loot.functions;

import com.google.gson.JsonObject;


abstract class CopyFunction implements LootItemFunction, LootItemFunction.Builder {
    protected final JsonObject json;

    CopyFunction(JsonObject json) {
        this.json = json;
    }

    public JsonObject write() {
        return json;
    }

    public LootItemFunction build() {
        return this;
    }
}
