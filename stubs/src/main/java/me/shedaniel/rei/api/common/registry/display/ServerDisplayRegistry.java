// Stand-in for REI's ServerDisplayRegistry: the displays plugins fill from the server's loaded recipes.
package me.shedaniel.rei.api.common.registry.display;

import me.shedaniel.rei.api.common.display.Display;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

public class ServerDisplayRegistry {
    private final MinecraftServer server;
    private final List<Display> displays = new ArrayList<>();

    public ServerDisplayRegistry(MinecraftServer server) {
        this.server = server;
    }

    public List<Display> getAll() {
        return displays;
    }

    public <T extends Recipe<?>> RecipeFiller<T> beginRecipeFiller(Class<T> type) {
        return new RecipeFiller<>(type);
    }

    /** Makes one display from each loaded recipe of the given class. */
    public final class RecipeFiller<T extends Recipe<?>> {
        private final Class<T> type;

        RecipeFiller(Class<T> type) {
            this.type = type;
        }

        @SuppressWarnings("unchecked")
        public void fill(Function<RecipeHolder<T>, ? extends Display> filler) {
            for (RecipeHolder<?> holder : server.getRecipeManager().getRecipes()) {
                if (type.isInstance(holder.value())) displays.add(filler.apply((RecipeHolder<T>) holder));
            }
        }
    }
}
