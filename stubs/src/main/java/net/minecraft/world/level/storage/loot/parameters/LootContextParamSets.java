// Stand-in for Minecraft's LootContextParamSets: the named parameter sets.
package net.minecraft.world.level.storage.loot.parameters;

public final class LootContextParamSets {
    public static final LootContextParamSet EMPTY = new LootContextParamSet("empty");

    private LootContextParamSets() {
    }
}
