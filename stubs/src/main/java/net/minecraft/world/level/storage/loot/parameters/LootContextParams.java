// Stand-in for Minecraft's LootContextParams: names of values a loot roll may read.
package net.minecraft.world.level.storage.loot.parameters;

public final class LootContextParams {
    public static final String BLOCK_STATE = "block_state";
    public static final String BLOCK_ENTITY = "block_entity";

    private LootContextParams() {
    }
}
