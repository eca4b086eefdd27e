// Stand-in for Fabric's FabricAdvancementProvider: writes data/<ns>/advancement/<path>.json.
package net.fabricmc.fabric.api.datagen.v1.provider;

import net.fabricmc.fabric.api.datagen.v1.FabricPackOutput;
import net.minecraft.advancements.AdvancementHolder;
import net.minecraft.core.HolderLookup;
import net.minecraft.data.CachedOutput;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;

import java.util.concurrent.CompletableFuture;
import java.util.function.Consumer;

public abstract class FabricAdvancementProvider implements DataProvider {
    private final PackOutput.PathProvider path;
    private final CompletableFuture<HolderLookup.Provider> registries;

    protected FabricAdvancementProvider(FabricPackOutput output, CompletableFuture<HolderLookup.Provider> registries) {
        this.path = output.createPathProvider(PackOutput.Target.DATA_PACK, "advancement");
        this.registries = registries;
    }

    public abstract void generateAdvancement(HolderLookup.Provider registries, Consumer<AdvancementHolder> consumer);

    public CompletableFuture<?> run(CachedOutput output) {
        // Each advancement is written as it comes, with no check for a repeated id; Fabric's
        // provider throws on a duplicate advancement.
        generateAdvancement(registries.join(), holder -> DataProvider.saveStable(output, holder.value().json(), path.json(holder.id())).join());
        return CompletableFuture.completedFuture(null);
    }

    public String getName() {
        return "Advancements";
    }
}
