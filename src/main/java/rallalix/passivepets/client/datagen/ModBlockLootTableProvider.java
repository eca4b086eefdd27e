/*
 * Generates the block loot table for the base tank, under which breaking the tank drops the tank
 * item itself.
 */
package rallalix.passivepets.client.datagen;

import rallalix.passivepets.blocks.DyedBlockUtils;
import rallalix.passivepets.blocks.ModBlocks;
import rallalix.passivepets.blocks.TankBlock;

import java.util.concurrent.CompletableFuture;

import net.fabricmc.fabric.api.datagen.v1.FabricPackOutput;
import net.fabricmc.fabric.api.datagen.v1.provider.FabricBlockLootSubProvider;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.component.DataComponents;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.storage.loot.LootPool;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.level.storage.loot.entries.LootItem;
import net.minecraft.world.level.storage.loot.functions.CopyBlockState;
import net.minecraft.world.level.storage.loot.functions.CopyComponentsFunction;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;
import net.minecraft.world.level.storage.loot.providers.number.ConstantValue;

public class ModBlockLootTableProvider extends FabricBlockLootSubProvider {
    public ModBlockLootTableProvider(FabricPackOutput output, CompletableFuture<HolderLookup.Provider> registryLookupFuture) {
        super(output, registryLookupFuture);
    }

    @Override
    public void generate() {
        this.add(ModBlocks.BASE_TANK_BLOCK, createTankDrop(ModBlocks.BASE_TANK_BLOCK));
    }

    /**
     * Builds one pool with exactly one roll, wrapped in the explosion condition so an explosion
     * can destroy the drop instead of always yielding it. The dropped item carries the block's dye
     * and log-type state properties. It also carries the item name component stored on the block
     * entity.
     */
    public LootTable.Builder createTankDrop(Block tank) {
        return LootTable.lootTable().withPool(this.applyExplosionCondition(tank,
                LootPool.lootPool().setRolls(ConstantValue.exactly(1.0f))
                        .add(LootItem.lootTableItem(tank)
                                .apply(CopyBlockState.copyState(tank).copy(DyedBlockUtils.DYE_PROPERTY).copy(TankBlock.LOG_TYPE))
                                .apply(CopyComponentsFunction.copyComponentsFromBlockEntity(LootContextParams.BLOCK_ENTITY)
                                        .include(DataComponents.ITEM_NAME)))));
    }
}
