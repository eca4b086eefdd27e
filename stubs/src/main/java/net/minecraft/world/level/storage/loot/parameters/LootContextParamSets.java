// Stand-in for Minecraft's LootContextParamSets: the named parameter sets.
package net.minecraft.world.level.storage.loot.parameters;

public final class LootContextParamSets {
    public static final LootContextParamSet EMPTY = new LootContextParamSet("empty");
    public static final LootContextParamSet BLOCK = new LootContextParamSet("block");
    public static final LootContextParamSet ADVANCEMENT_REWARD = new LootContextParamSet("advancement_reward");

    private LootContextParamSets() {
    }
}
