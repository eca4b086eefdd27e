// Stand-in for Minecraft's LootContextParamSet: which values a loot table may ask for.
package net.minecraft.world.level.storage.loot.parameters;

public record LootContextParamSet(String name) {
}
