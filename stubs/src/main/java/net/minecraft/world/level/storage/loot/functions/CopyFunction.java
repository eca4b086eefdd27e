// Stand-in for the part Minecraft's copy loot functions share: the JSON they are written as, and,
// as the stand-in LootParams carry no block or block entity to copy from, a stack left as it is.
package net.minecraft.world.level.storage.loot.functions;

import com.google.gson.JsonObject;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootParams;

abstract class CopyFunction implements LootItemFunction, LootItemFunction.Builder {
    protected final JsonObject json;

    CopyFunction(JsonObject json) {
        this.json = json;
    }

    public ItemStack apply(ItemStack stack, LootParams params) {
        return stack;
    }

    public JsonObject write() {
        return json;
    }

    public LootItemFunction build() {
        return this;
    }
}
