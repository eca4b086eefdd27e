// Stand-in for Minecraft's LootParams: the level and the named values (LootContextParams) a loot
// roll may read, such as the broken block's state and block entity.
package net.minecraft.world.level.storage.loot;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSet;

import java.util.HashMap;
import java.util.Map;

public record LootParams(ServerLevel level, LootContextParamSet paramSet, Map<String, Object> parameters) {
    /** The value given under name, or null. */
    public Object getParameter(String name) {
        return parameters.get(name);
    }

    public static class Builder {
        private final ServerLevel level;
        private final Map<String, Object> parameters = new HashMap<>();

        public Builder(ServerLevel level) {
            this.level = level;
        }

        public Builder withParameter(String name, Object value) {
            parameters.put(name, value);
            return this;
        }

        /** As withParameter, but a null value is left out. */
        public Builder withOptionalParameter(String name, Object value) {
            return value == null ? this : withParameter(name, value);
        }

        public LootParams create(LootContextParamSet paramSet) {
            return new LootParams(level, paramSet, Map.copyOf(parameters));
        }
    }
}
