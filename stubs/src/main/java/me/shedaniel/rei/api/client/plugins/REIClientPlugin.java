// Stand-in for REI's REIClientPlugin: the "rei_client" entrypoint's registrations.
package me.shedaniel.rei.api.client.plugins;

import me.shedaniel.rei.api.client.registry.category.CategoryRegistry;

public interface REIClientPlugin {
    default void registerCategories(CategoryRegistry registry) {
    }
}
