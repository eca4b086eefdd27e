// Stand-in for REI's REICommonPlugin: the "rei_common" entrypoint's registrations.
package me.shedaniel.rei.api.common.plugins;

import me.shedaniel.rei.api.common.display.DisplaySerializerRegistry;
import me.shedaniel.rei.api.common.registry.display.ServerDisplayRegistry;

public interface REICommonPlugin {
    default void registerDisplays(ServerDisplayRegistry registry) {
    }

    default void registerDisplaySerializer(DisplaySerializerRegistry registry) {
    }
}
