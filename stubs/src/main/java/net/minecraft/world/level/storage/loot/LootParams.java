// Stand-in for Minecraft's LootParams: the level and values a loot roll may read.
package net.minecraft.world.level.storage.loot;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSet;

public record LootParams(ServerLevel level, LootContextParamSet paramSet) {
    public static class Builder {
        private final ServerLevel level;

        public Builder(ServerLevel level) {
            this.level = level;
        }

        public LootParams create(LootContextParamSet paramSet) {
            return new LootParams(level, paramSet);
        }
    }
}
