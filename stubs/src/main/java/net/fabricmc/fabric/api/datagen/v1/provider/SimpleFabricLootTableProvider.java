// Stand-in for Fabric's SimpleFabricLootTableProvider: writes data/<ns>/loot_table/<path>.json.
package net.fabricmc.fabric.api.datagen.v1.provider;

import net.fabricmc.fabric.api.datagen.v1.FabricPackOutput;
import net.minecraft.core.HolderLookup;
import net.minecraft.data.CachedOutput;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSet;

import java.util.concurrent.CompletableFuture;
import java.util.function.BiConsumer;

public abstract class SimpleFabricLootTableProvider implements DataProvider {
    private final PackOutput.PathProvider path;
    private final LootContextParamSet paramSet;

    /**
     * The registries future is never used here, while Fabric's provider waits on it before writing
     * the tables.
     */
    public SimpleFabricLootTableProvider(FabricPackOutput output, CompletableFuture<HolderLookup.Provider> registries, LootContextParamSet paramSet) {
        this.path = output.createPathProvider(PackOutput.Target.DATA_PACK, "loot_table");
        this.paramSet = paramSet;
    }

    public abstract void generate(BiConsumer<ResourceKey<LootTable>, LootTable.Builder> output);

    public CompletableFuture<?> run(CachedOutput output) {
        generate((key, table) -> DataProvider.saveStable(output, LootTable.CODEC.write(table.setParamSet(paramSet).build()), path.json(key.identifier())).join());
        return CompletableFuture.completedFuture(null);
    }

    public String getName() {
        return "Loot Tables (" + paramSet.name() + ")";
    }
}
