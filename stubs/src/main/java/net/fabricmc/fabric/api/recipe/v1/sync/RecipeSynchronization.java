// Stand-in for Fabric API's RecipeSynchronization: the serializers whose recipes are sent to clients.
package net.fabricmc.fabric.api.recipe.v1.sync;

import net.minecraft.world.item.crafting.RecipeSerializer;

import java.util.LinkedHashSet;
import java.util.Set;

public final class RecipeSynchronization {
    private static final Set<RecipeSerializer<?>> SYNCED = new LinkedHashSet<>();

    private RecipeSynchronization() {
    }

    public static void synchronizeRecipeSerializer(RecipeSerializer<?> serializer) {
        SYNCED.add(serializer);
    }

    /** Host side: the serializers to sync. */
    public static Set<RecipeSerializer<?>> synchronizedSerializers() {
        return SYNCED;
    }
}
