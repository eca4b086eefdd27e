/*
 * Starts the game and checks, through the way tanks behave, that generated data is in force. A
 * placed tank accepts a pufferfish bucket, scores happiness from the fish's personality, fills its
 * progress and outputs an item named by a generated reward recipe. A second tank accepts vanilla
 * tag items in its plant and decor slots and turns a squid bucket fed cod into an ink sac.
 */
package rallalix.passivepets;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import host.Game;
import host.Launcher;
import rallalix.passivepets.blocks.ModBlocks;
import rallalix.passivepets.blocks.TankBlockEntity;
import rallalix.passivepets.items.ModItems;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

import org.junit.jupiter.api.Test;

/** The started game runs on the generated tags, reward recipes and personalities. */
class GeneratedDataTest {
    @Test
    void pufferfishFedFlakesEarnsAGeneratedRewardAtItsPersonalitysHappiness() {
        Game game = Launcher.start();
        BlockPos pos = new BlockPos(160, 64, -160);
        game.hold(new ItemStack(ModBlocks.BASE_TANK_BLOCK));
        game.useItemOn(pos);
        TankBlockEntity tank = (TankBlockEntity) game.serverLevel.getBlockEntity(pos);
        ItemStack fish = new ItemStack(Items.PUFFERFISH_BUCKET);
        // The slot rule for a pufferfish bucket is asserted on its own, before setItem puts the
        // bucket in the slot.
        assertTrue(tank.canPlaceItem(TankBlockEntity.FISH_SLOT_INDEX, fish));
        tank.setItem(TankBlockEntity.FISH_SLOT_INDEX, fish);
        tank.setItem(TankBlockEntity.FOOD_SLOT_INDEX, new ItemStack(ModItems.FISH_FOOD, 2));
        // Pufferfish: decor opinion inverse, so the empty decor slot gives 4 - 0.
        assertEquals(4, tank.getHappinessScore());
        int ticks = 0;
        // The 1000-tick cap ends the loop if no reward ever appears, so the assertion below fails
        // instead of the test hanging.
        while (tank.getItem(TankBlockEntity.OUTPUT_SLOT_INDEX).isEmpty() && ticks < 1000) {
            game.tick();
            ticks++;
        }
        // From idle (-1), 1 + 4 a tick reaches 1000 on tick 201.
        assertEquals(201, ticks);
        // The reward's registry path must end a generated recipe id: an output path p must match
        // rewards/pufferfish_bucket_reward_p, and p is also the failure message.
        String output = BuiltInRegistries.ITEM.getKey(tank.getItem(TankBlockEntity.OUTPUT_SLOT_INDEX).getItem()).getPath();
        assertTrue(game.server.getRecipeManager().getRecipes().stream()
                .anyMatch(recipe -> recipe.id().identifier().getPath().equals("rewards/pufferfish_bucket_reward_" + output)), output);
        // Of the two flakes put in the food slot, exactly one is eaten for the single reward.
        assertEquals(1, tank.getItem(TankBlockEntity.FOOD_SLOT_INDEX).getCount());
    }

    @Test
    void vanillaTagsThatTheGeneratedDataNamesFeedAndFillATank() {
        Game game = Launcher.start();
        BlockPos pos = new BlockPos(170, 64, -160);
        // Unlike the first test, the tank is set straight into the level as a block state, with no
        // item or player involved.
        game.serverLevel.setBlockAndUpdate(pos, ModBlocks.BASE_TANK_BLOCK.defaultBlockState());
        TankBlockEntity tank = (TankBlockEntity) game.serverLevel.getBlockEntity(pos);
        // allowed_plants takes #minecraft:bee_food and allowed_decor #minecraft:skulls.
        assertTrue(tank.canPlaceItem(TankBlockEntity.PLANT_SLOT_INDEX, item("dandelion")));
        assertTrue(tank.canPlaceItem(TankBlockEntity.DECOR_SLOT_INDEX, item("skeleton_skull")));
        // The squid bucket and the cod go into their slots with no canPlaceItem check; only the
        // plant and decor rules are asserted.
        tank.setItem(TankBlockEntity.FISH_SLOT_INDEX, new ItemStack(ModItems.BUCKET_OF_SQUID));
        tank.setItem(TankBlockEntity.FOOD_SLOT_INDEX, item("cod"));
        // Ticks at most 1001 times, stopping as soon as the output fills; an empty output makes
        // the ink sac assertion below fail.
        for (int ticks = 0; ticks < 1001 && tank.getItem(TankBlockEntity.OUTPUT_SLOT_INDEX).isEmpty(); ticks++) game.tick();
        assertEquals(item("ink_sac").getItem(), tank.getItem(TankBlockEntity.OUTPUT_SLOT_INDEX).getItem());
    }

    /**
     * Builds a one-item stack from a path in the minecraft namespace, for example dandelion for
     * minecraft:dandelion.
     */
    static ItemStack item(String path) {
        return new ItemStack(BuiltInRegistries.ITEM.getValue(Identifier.withDefaultNamespace(path)));
    }
}
