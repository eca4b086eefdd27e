/*
 * Generates the advancement-reward loot table during data generation. The Fabric provider hands
 * generate a consumer, and generate registers one table under ModLootTables.GET_FISH_REWARD, built
 * by createGuidebookReward. The provider is created with the ADVANCEMENT_REWARD context set, so
 * the tables it writes carry the parameters of an advancement reward.
 */
package rallalix.passivepets.client.datagen;

import rallalix.passivepets.items.ModItems;
import rallalix.passivepets.items.ModLootTables;

import java.util.concurrent.CompletableFuture;
import java.util.function.BiConsumer;

import net.fabricmc.fabric.api.datagen.v1.FabricPackOutput;
import net.fabricmc.fabric.api.datagen.v1.provider.SimpleFabricLootTableProvider;
import net.minecraft.core.HolderLookup;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.storage.loot.LootPool;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.level.storage.loot.entries.LootItem;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSets;
import net.minecraft.world.level.storage.loot.providers.number.ConstantValue;

public class ModAdvancementLootTableProvider extends SimpleFabricLootTableProvider {
    /**
     * The registry lookup future goes straight to the parent, and the context parameter set is
     * fixed here, so callers cannot pick another one.
     */
    public ModAdvancementLootTableProvider(FabricPackOutput output, CompletableFuture<HolderLookup.Provider> registryLookupFuture) {
        super(output, registryLookupFuture, LootContextParamSets.ADVANCEMENT_REWARD);
    }

    @Override
    public void generate(BiConsumer<ResourceKey<LootTable>, LootTable.Builder> lootTableBiConsumer) {
        // The get_fish advancement's reward. The guidebook is in no creative tab and no recipe, so
        // this table is how a player gets it.
        lootTableBiConsumer.accept(ModLootTables.GET_FISH_REWARD, createGuidebookReward());
    }

    /**
     * Returns an unfinished builder, which the consumer in generate stores under its key. The pool
     * has no conditions and no count functions, so the reward is the same on every roll.
     */
    public LootTable.Builder createGuidebookReward() {
        // One roll of one guidebook.
        return LootTable.lootTable().withPool(LootPool.lootPool().setRolls(ConstantValue.exactly(1.0f))
                .add(LootItem.lootTableItem(ModItems.GUIDEBOOK)));
    }
}
