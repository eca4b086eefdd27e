// Stand-in for Minecraft's LootItemFunction: changes a rolled stack; JSON names its type under "function".
package net.minecraft.world.level.storage.loot.functions;

import com.google.gson.JsonObject;
import com.mojang.serialization.Codec;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootParams;

public interface LootItemFunction {
    Codec<LootItemFunction> CODEC = Codec.of(LootItemFunction::write, json -> {
        JsonObject object = json.getAsJsonObject();
        return switch (object.get("function").getAsString()) {
            case "minecraft:copy_state" -> new CopyBlockState(object);
            case "minecraft:copy_components" -> new CopyComponentsFunction(object);
            // Only these two function types are read, while Minecraft registers many more, such as
            // set_count.
            default -> throw new IllegalArgumentException("Unknown loot function " + object.get("function"));
        };
    });

    ItemStack apply(ItemStack stack, LootParams params);

    JsonObject write();

    interface Builder {
        LootItemFunction build();
    }
}
