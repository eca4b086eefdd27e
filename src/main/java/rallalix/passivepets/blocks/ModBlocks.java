/*
 * Creates and registers blocks and their items in the game's built-in registries. The tank is
 * built once, in a static field, through registerDyedBlock, which always pairs it with a
 * DyedBlockItem. The two register overloads cover a block with an optional plain BlockItem and a
 * bare block with no item. initialize adds every tank variant to the fish creative tab.
 */
package rallalix.passivepets.blocks;

import rallalix.passivepets.items.DyedBlockItem;
import rallalix.passivepets.items.ModCreativeTabs;

import java.util.function.Function;

import net.fabricmc.fabric.api.creativetab.v1.CreativeModeTabEvents;
import net.minecraft.core.Registry;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.BlockItemStateProperties;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.PushReaction;

public class ModBlocks {

    /**
     * The tank takes its settings from glass, breaks at once, and is destroyed instead of moved
     * when a piston pushes it.
     */
    public static final Block BASE_TANK_BLOCK = registerDyedBlock(
            ModBlockIDs.BASE_TANK_BLOCK,
            TankBlock::new,
            BlockBehaviour.Properties.ofFullCopy(Blocks.GLASS).instabreak().pushReaction(PushReaction.DESTROY)
    );

    public static Block register(
            BlockItemID blockItemID,
            Function<BlockBehaviour.Properties, Block> blockFactory,
            BlockBehaviour.Properties settings,
            boolean shouldRegisterItem
    ) {
        ResourceKey<Block> blockKey = blockItemID.BLOCK;

        // The block key is set on the settings before the factory runs, so the block is built
        // already knowing its id; the item key is used the same way for the BlockItem.
        Block block = blockFactory.apply(settings.setId(blockKey));
        if (shouldRegisterItem) {
            ResourceKey<Item> itemKey = blockItemID.ITEM;

            BlockItem blockItem = new BlockItem(block, new Item.Properties().setId(itemKey).useBlockDescriptionPrefix());
            Registry.register(BuiltInRegistries.ITEM, itemKey, blockItem);

        }

        return Registry.register(BuiltInRegistries.BLOCK, blockKey, block);
    }

    public static Block registerDyedBlock(
            BlockItemID blockItemID,
            Function<BlockBehaviour.Properties, Block> blockFactory,
            BlockBehaviour.Properties settings
    ) {

        ResourceKey<Block> blockKey = blockItemID.BLOCK;

        Block block = blockFactory.apply(settings.setId(blockKey));

        ResourceKey<Item> itemKey = blockItemID.ITEM;

        // useBlockDescriptionPrefix makes the item use the block's description id, so the tank
        // item and block share one translation key unless a stack sets its own name.
        DyedBlockItem blockItem = new DyedBlockItem(block, new Item.Properties().setId(itemKey).useBlockDescriptionPrefix());
        Registry.register(BuiltInRegistries.ITEM, itemKey, blockItem);

        return Registry.register(BuiltInRegistries.BLOCK, blockKey, block);
    }

    public static Block register(
            ResourceKey<Block> blockKey,
            Function<BlockBehaviour.Properties, Block> blockFactory,
            BlockBehaviour.Properties settings
    ) {
        // Registers only the block, with no item, under a key the caller supplies.
        return Registry.register(BuiltInRegistries.BLOCK, blockKey, blockFactory.apply(settings.setId(blockKey)));
    }

    public static void initialize() {

        // For each log type (0 to 11), adds one stack for every glass value (0 to 16), giving 12 ×
        // 17 = 204 tank stacks grouped by log. Each stack stores both values in its block state so
        // the placed tank keeps them, and its name comes from the same key builder as picked
        // tanks.
        CreativeModeTabEvents.modifyOutputEvent(ModCreativeTabs.FISH_CREATIVE_TAB_KEY).register(output -> {
            // One tank stack per log and glass dye combination
            for (Integer log : TankBlock.LOG_TYPE.getPossibleValues()) {
                for (Integer glass : DyedBlockUtils.DYE_PROPERTY.getPossibleValues()) {
                    ItemStack creativeStack = new ItemStack(ModBlocks.BASE_TANK_BLOCK);
                    creativeStack.set(DataComponents.BLOCK_STATE, BlockItemStateProperties.EMPTY.with(DyedBlockUtils.DYE_PROPERTY, glass).with(TankBlock.LOG_TYPE, log));
                    creativeStack.set(DataComponents.ITEM_NAME, Component.translatable(TankBlock.convertTypeToTranslationKey(log, glass)));

                    output.accept(creativeStack);
                }
            }

        });
    }
}
