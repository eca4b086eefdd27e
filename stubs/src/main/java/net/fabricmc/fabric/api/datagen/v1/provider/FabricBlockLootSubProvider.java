// Stand-in for Fabric's FabricBlockLootSubProvider: block loot tables, as blocks/<path>.
package net.fabricmc.fabric.api.datagen.v1.provider;

import net.fabricmc.fabric.api.datagen.v1.FabricPackOutput;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.storage.loot.LootPool;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSets;
import net.minecraft.world.level.storage.loot.predicates.ExplosionCondition;

import java.util.concurrent.CompletableFuture;
import java.util.function.BiConsumer;

public abstract class FabricBlockLootSubProvider extends SimpleFabricLootTableProvider {
    private BiConsumer<ResourceKey<LootTable>, LootTable.Builder> output;

    protected FabricBlockLootSubProvider(FabricPackOutput output, CompletableFuture<HolderLookup.Provider> registries) {
        super(output, registries, LootContextParamSets.BLOCK);
    }

    public abstract void generate();

    public final void generate(BiConsumer<ResourceKey<LootTable>, LootTable.Builder> output) {
        this.output = output;
        generate();
    }

    protected void add(Block block, LootTable.Builder table) {
        output.accept(ResourceKey.create(Registries.LOOT_TABLE, block.properties().id().identifier().withPrefix("blocks/")), table);
    }

    protected LootPool.Builder applyExplosionCondition(ItemLike item, LootPool.Builder pool) {
        // The item is ignored here, so the survives-explosion condition is always added; the
        // game's block loot provider leaves the pool unchanged for explosion-resistant items.
        return pool.when(ExplosionCondition.survivesExplosion());
    }
}
