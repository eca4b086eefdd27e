// Stand-in for Fabric's FabricModelProvider: writes assets/<ns>/blockstates, models and items.
package net.fabricmc.fabric.api.client.datagen.v1.provider;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import net.fabricmc.fabric.api.datagen.v1.FabricPackOutput;
import net.minecraft.client.data.models.BlockModelGenerators;
import net.minecraft.client.data.models.ItemModelGenerators;
import net.minecraft.data.CachedOutput;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.Identifier;

import java.util.concurrent.CompletableFuture;

public abstract class FabricModelProvider implements DataProvider {
    private final FabricPackOutput output;

    public FabricModelProvider(FabricPackOutput output) {
        this.output = output;
    }

    public abstract void generateBlockStateModels(BlockModelGenerators generators);

    public abstract void generateItemModels(ItemModelGenerators generators);

    /**
     * Each file is written as it is made, and the future comes back already complete; this stub
     * doesn't check that every block of the mod got a blockstate, which Fabric's provider does.
     */
    public CompletableFuture<?> run(CachedOutput cache) {
        generateBlockStateModels(new BlockModelGenerators(state -> save(cache, "blockstates", state.block().properties().id().identifier(), state.create()),
                (id, model) -> save(cache, "models", id, model)));
        generateItemModels(new ItemModelGenerators((item, model) -> {
            JsonObject json = new JsonObject();
            json.add("model", model.json());
            save(cache, "items", item.key().identifier(), json);
        }, (id, model) -> save(cache, "models", id, model)));
        return CompletableFuture.completedFuture(null);
    }

    private void save(CachedOutput cache, String kind, Identifier id, JsonElement json) {
        DataProvider.saveStable(cache, json, output.createPathProvider(PackOutput.Target.RESOURCE_PACK, kind).json(id)).join();
    }
}
