/*
 * Drives tanks through server ticks to check rewards, light, redstone power and recipe loading.
 * Shared helpers place a fresh tank at a given x and fill its fish and food slots, read progress
 * from the update tag, and tick until the output slot fills. All tests share one started game, so
 * each tank sits at its own x. Power tests move the player near a tank for one tick, and the
 * recipe tests compare tank recipes as loaded on the server and as received by the client.
 */
package rallalix.passivepets.blocks;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static rallalix.passivepets.blocks.TankBlockEntity.*;

import host.Game;
import host.Launcher;
import rallalix.passivepets.items.ModItems;
import rallalix.passivepets.recipes.RecipeRange;
import rallalix.passivepets.recipes.TankRecipe;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.RecipeHolder;

import org.junit.jupiter.api.Test;

/** Jobs 8, 10 and 11: rewards by recipe, light and power, recipe sync. */
class TankLifeTest {
    /**
     * Started once for the whole class. Every test shares its levels, its player and its client
     * copies, so anything a test changes stays for the tests that run after it.
     */
    static final Game game = Launcher.start();

    /**
     * Replaces whatever stood at (x, 70, 300) with a default tank, then puts one fish item in the
     * fish slot and food golden fish food in the food slot; a food of 0 gives an empty stack.
     */
    static TankBlockEntity tank(int x, Item fish, int food) {
        BlockPos pos = new BlockPos(x, 70, 300);
        game.serverLevel.setBlockAndUpdate(pos, ModBlocks.BASE_TANK_BLOCK.defaultBlockState());
        TankBlockEntity tank = (TankBlockEntity) game.serverLevel.getBlockEntity(pos);
        tank.setItem(FISH_SLOT_INDEX, new ItemStack(fish));
        tank.setItem(FOOD_SLOT_INDEX, new ItemStack(ModItems.GOLDEN_FISH_FOOD, food));
        return tank;
    }

    /**
     * Reads ProgressTime from the tag the block entity sends to clients. The default -2 marks a
     * missing key and cannot be confused with the idle value -1.
     */
    static int progress(TankBlockEntity tank) {
        return tank.getUpdateTag(game.serverLevel.registryAccess()).getIntOr("ProgressTime", -2);
    }

    /**
     * Counts ticks until the output slot holds something, capped at 2000. It leaves the output in
     * place, so a second call returns 0 at once unless the caller empties the slot first.
     */
    static int ticksToReward(TankBlockEntity tank) {
        int ticks = 0;
        while (tank.getItem(OUTPUT_SLOT_INDEX).isEmpty() && ticks < 2000) {
            game.tick();
            ticks++;
        }
        return ticks;
    }

    @Test
    void aFedFishFillsTheProgressAndGivesARecipeReward() {
        // Three golden fish food, so two remain after the first reward.
        TankBlockEntity tank = tank(1, ModItems.BUCKET_OF_GUARDIAN, 3);
        // Liked food: happiness 24, so 25 a tick from the idle -1.
        assertEquals(41, ticksToReward(tank));
        // Taking up to 64 removes the whole reward and empties the output, which lets the next
        // cycle finish.
        ItemStack reward = tank.removeItem(OUTPUT_SLOT_INDEX, 64);
        // Either reward recipe may be drawn: two fish pellets or one name tag.
        assertTrue(reward.is(ModItems.FISH_PELLETS) && reward.getCount() == 2 || reward.is(Items.NAME_TAG), reward.toString());
        assertEquals(2, tank.getItem(FOOD_SLOT_INDEX).getCount());
        // After a reward, progress restarts at 0 and not at the idle -1, so the second cycle takes
        // 40 ticks: 40 * 25 = 1000, where the first cycle needed 41 ticks (-1 + 41 * 25 = 1024).
        assertEquals(0, progress(tank));
        assertEquals(40, ticksToReward(tank));
        // The client copy of the tank is read from the client level, so the check below covers
        // synced state.
        TankBlockEntity client = (TankBlockEntity) game.clientLevel.getBlockEntity(tank.getBlockPos());
        // 41 + 40 = 81 ticks have passed, so the expected value is 81 * 0.005 * 25 = 10.125,
        // wrapped modulo 20.
        assertEquals(81 * 0.005F * 25 % 20, client.getAnimationTime(), 1e-3);
    }

    @Test
    void progressGoesIdleWithoutFoodFishOrMatchAndWaitsForAnEmptyOutput() {
        // With a liked food, one tick from idle -1 lands on -1 + 25 = 24.
        TankBlockEntity tank = tank(2, ModItems.BUCKET_OF_GUARDIAN, 2);
        game.tick();
        assertEquals(24, progress(tank));
        // A name tag is not food, so the next tick must send progress back to idle -1.
        tank.setItem(FOOD_SLOT_INDEX, new ItemStack(Items.NAME_TAG));
        game.tick();
        assertEquals(-1, progress(tank));
        tank.setItem(FOOD_SLOT_INDEX, new ItemStack(ModItems.GOLDEN_FISH_FOOD, 2));
        game.tick();
        // Food is back but the fish is gone, so progress must again go idle.
        tank.removeItem(FISH_SLOT_INDEX, 1);
        game.tick();
        assertEquals(-1, progress(tank));

        // The output is filled with white dye first, so a finished cycle has nowhere to put its
        // reward.
        tank.setItem(FISH_SLOT_INDEX, new ItemStack(ModItems.BUCKET_OF_GUARDIAN));
        tank.setItem(OUTPUT_SLOT_INDEX, new ItemStack(Items.DYE.white()));
        // 60 ticks is more than the 41 a cycle needs. Progress must hold at 1000 and the food
        // count must stay 2, so food is used only when a reward is actually placed.
        for (int i = 0; i < 60; i++) game.tick();
        assertEquals(1000, progress(tank));
        assertEquals(2, tank.getItem(FOOD_SLOT_INDEX).getCount());
        // Emptying the output lets the very next tick place the waiting reward, eat one food and
        // reset progress to 0.
        assertTrue(tank.removeItem(OUTPUT_SLOT_INDEX, 64).is(Items.DYE.white()));
        game.tick();
        assertFalse(tank.getItem(OUTPUT_SLOT_INDEX).isEmpty());
        assertEquals(1, tank.getItem(FOOD_SLOT_INDEX).getCount());
        assertEquals(0, progress(tank));
    }

    @Test
    void rewardsAreDrawnByWeightAmongMatchingRecipesOnly() {
        // 40 golden food pays for 40 rewards, one each, so the food slot ends empty.
        TankBlockEntity tank = tank(3, ModItems.BUCKET_OF_GUARDIAN, 40);
        Map<Item, Integer> drawn = new HashMap<>();
        for (int i = 0; i < 40; i++) {
            // Each pass waits for a reward and then clears the output, so the next wait starts
            // from an empty slot.
            ticksToReward(tank);
            drawn.merge(tank.removeItem(OUTPUT_SLOT_INDEX, 64).getItem(), 1, Integer::sum);
        }
        // Weights 3 (pellets) and 1 (name tag); the white dye recipe needs happiness 5 or less.
        int pellets = drawn.getOrDefault(ModItems.FISH_PELLETS, 0), tags = drawn.getOrDefault(Items.NAME_TAG, 0);
        // All 40 draws must be pellets or name tags, so no other recipe was picked.
        assertEquals(40, pellets + tags, drawn.toString());
        // Weights of 3 to 1 make a 30 to 10 split the expected result; the check asks only that
        // pellets lead and that at least one tag appears, a loose bound on a random draw.
        assertTrue(pellets > tags && tags > 0, drawn.toString());
        assertTrue(tank.getItem(FOOD_SLOT_INDEX).isEmpty());
    }

    @Test
    void lightFollowsTheLightSlotAndPowerANearbyPlayer() {
        TankBlockEntity tank = tank(10, Items.PUFFERFISH_BUCKET, 1);
        BlockPos pos = tank.getBlockPos();
        // Expected emission for each light-slot count is count * 4, with 4 * 4 = 16 cut down to
        // 15.
        int[] light = {0, 4, 8, 12, 15};
        // Counts run down from 4 to 0, so each setItem also checks that light drops when items are
        // taken away.
        for (int count = 4; count >= 0; count--) {
            tank.setItem(LIGHT_SLOT_INDEX, new ItemStack(Items.DYE.yellow(), count));
            // LIGHT_LEVEL must follow the count right after setItem, with no tick in between, and
            // both levels must report the matching emission.
            assertEquals(count, game.serverLevel.getBlockState(pos).getValue(TankBlock.LIGHT_LEVEL));
            assertEquals(light[count], game.serverLevel.getLightEmission(pos));
            assertEquals(light[count], game.clientLevel.getLightEmission(pos));
        }
        // Before the player is moved close, the tank gives no signal; two blocks away it gives 2.
        assertEquals(0, game.serverLevel.getSignal(pos));
        assertEquals(2, powerWithPlayerAt(pos, 2));
    }

    @Test
    void powerDependsOnDistanceAndOnlyDetectingFish() {
        BlockPos pos = tank(12, Items.PUFFERFISH_BUCKET, 1).getBlockPos();
        // A signal of 1 at 3 and at 5.9 blocks but 0 at exactly 6 blocks, so detection stops just
        // short of 6.
        assertEquals(1, powerWithPlayerAt(pos, 3));
        assertEquals(1, powerWithPlayerAt(pos, 5.9));
        assertEquals(0, powerWithPlayerAt(pos, 6));
        // A cod bucket gives 0 even one block away: only some fish detect players.
        BlockPos cod = tank(14, Items.COD_BUCKET, 1).getBlockPos();
        assertEquals(0, powerWithPlayerAt(cod, 1));
    }

    /**
     * Moves the player distance blocks along +z from the tank's corner, ticks once so the tank can
     * react, then puts the player back. The signal is read after the player has left, so it shows
     * the state set during that tick, and the block's POWER_LEVEL must equal the level's signal.
     */
    static int powerWithPlayerAt(BlockPos pos, double distance) {
        double x = game.player.getX(), y = game.player.getY(), z = game.player.getZ();
        game.player.setPos(pos.getX(), pos.getY(), pos.getZ() + distance);
        game.tick();
        game.player.setPos(x, y, z);
        assertEquals(game.serverLevel.getBlockState(pos).getValue(TankBlock.POWER_LEVEL), game.serverLevel.getSignal(pos));
        return game.serverLevel.getSignal(pos);
    }

    @Test
    void aRecipeThatFailsToDecodeIsSkippedWhileTheOthersLoad() {
        // A valid test tank recipe is present while the broken one is absent, so one file that
        // fails to decode does not stop the others from loading.
        Collection<RecipeHolder<?>> recipes = game.server.getRecipeManager().getRecipes();
        assertTrue(find(recipes, "test/guardian_pellets") instanceof TankRecipe);
        assertNull(find(recipes, "test/broken"));
    }

    @Test
    void tankRecipesReachTheClientThroughTheStreamCodec() {
        // The same recipe is taken from the server's recipe manager and from the client's received
        // list; separate objects with equal fields show a round trip through the stream codec.
        TankRecipe sent = find(game.server.getRecipeManager().getRecipes(), "test/guardian_name_tag");
        TankRecipe got = find(game.clientRecipes, "test/guardian_name_tag");
        assertNotSame(sent, got);
        assertEquals(sent.getResult(), got.getResult());
        assertEquals(1, got.getWeight());
        // The range 0 to 24 takes in the guardian's happiness of 24 with golden food, as reached
        // in the first test.
        assertEquals(new RecipeRange(0, 24), got.getHappinessRange());
        assertTrue(got.getFish().test(new ItemStack(ModItems.BUCKET_OF_GUARDIAN)));
        assertFalse(got.getFish().test(new ItemStack(Items.COD_BUCKET)));
        assertTrue(got.getFood().test(new ItemStack(ModItems.FISH_FOOD)));
    }

    /**
     * Finds a recipe by its passivepets path and casts it to TankRecipe, returning null when no
     * holder has that id; the broken-recipe test depends on that null.
     */
    static TankRecipe find(Collection<RecipeHolder<?>> recipes, String path) {
        return recipes.stream().filter(holder -> holder.id().identifier().toString().equals("passivepets:" + path))
                .map(holder -> (TankRecipe) holder.value()).findFirst().orElse(null);
    }
}
