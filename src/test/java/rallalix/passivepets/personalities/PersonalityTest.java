/*
 * Checks the personality data loader against the started test game. Personality files are
 * registered by id after each data reload, and files that fail as JSON or against the codec are
 * left out. A tank's happiness score uses the fish's personality, or else raw slot counts. The
 * reload tests change global data, so each restores the full set in a finally block. One test
 * drives the loader by hand to show that its apply step runs only on the game executor it is
 * given.
 */
package rallalix.passivepets.personalities;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static rallalix.passivepets.blocks.TankBlockEntity.*;

import host.Game;
import host.Launcher;
import rallalix.passivepets.blocks.ModBlocks;
import rallalix.passivepets.blocks.TankBlockEntity;
import rallalix.passivepets.items.ModItems;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.Identifier;
import net.minecraft.server.packs.PackType;
import net.minecraft.server.packs.resources.PreparableReloadListener;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

import org.junit.jupiter.api.Test;

/** Job 9: personalities loaded by each data reload, and the happiness they give. */
class PersonalityTest {
    /**
     * Created once for the class; the tank helpers place blocks in its server level, and the
     * reload tests replace its personalities.
     */
    static final Game game = Launcher.start();

    /**
     * Places a base tank at (x, 70, 400) and fills the fish and food slots with one item each; the
     * tests pass x values 1, 3, 5 and 7, so no two tests share a tank.
     */
    static TankBlockEntity tank(int x, Item fish, Item food) {
        BlockPos pos = new BlockPos(x, 70, 400);
        game.serverLevel.setBlockAndUpdate(pos, ModBlocks.BASE_TANK_BLOCK.defaultBlockState());
        TankBlockEntity tank = (TankBlockEntity) game.serverLevel.getBlockEntity(pos);
        tank.setItem(FISH_SLOT_INDEX, new ItemStack(fish));
        tank.setItem(FOOD_SLOT_INDEX, new ItemStack(food));
        return tank;
    }

    static boolean loaded(String file) {
        return PersonalityManager.DATA_REGISTRY.getFor(Identifier.parse("passivepets:personalities/" + file + ".json")).isPresent();
    }

    @Test
    void theReloadLoadsPersonalitiesAndALikedFoodGives24() {
        assertTrue(loaded("test_guardian"));
        assertEquals(24, tank(1, ModItems.BUCKET_OF_GUARDIAN, ModItems.GOLDEN_FISH_FOOD).getHappinessScore());
    }

    @Test
    void filesWithBadJsonOrCodecErrorsAreSkipped() {
        // Both ids stay unregistered while the rest of the data still loads, so one bad file does
        // not stop the reload.
        assertFalse(loaded("test_bad_json"));
        assertFalse(loaded("test_bad_codec"));
    }

    @Test
    void opinionsWithLikesAndDislikesOrRawCountsWithoutPersonality() {
        // Plants boosted and liked: 3 * 2 * 2; decor inverse and disliked: (4 - 1) / 2; light by
        // an unknown opinion, so default: 2.
        assertEquals(12 + 1 + 2, decorated(tank(3, ModItems.BUCKET_OF_GUARDIAN, ModItems.FISH_FOOD)).getHappinessScore());
        // Without a personality every slot scores its raw count: 3 plants, 1 decor item and 2
        // lights make 6.
        assertEquals(3 + 1 + 2, decorated(tank(5, Items.COD_BUCKET, ModItems.FISH_FOOD)).getHappinessScore());
    }

    @Test
    void aReloadKeepsOnlyThePersonalitiesOfItsData() {
        Identifier pufferfish = Identifier.parse("passivepets:personalities/pufferfish.json");
        TankBlockEntity tank = tank(7, Items.PUFFERFISH_BUCKET, ModItems.FISH_FOOD);
        try {
            // Reloads every data file except the pufferfish's, so only that personality drops out.
            game.reload(file -> !file.equals(pufferfish));
            // Raw counts: the empty decor slot gives 0 where the pufferfish's inverse opinion gives 4.
            assertEquals(0, tank.getHappinessScore());
            assertTrue(loaded("test_guardian"));
        } finally {
            // Runs even if an assertion fails, since the personalities are shared state that the
            // other tests read.
            game.reload(file -> true);
        }
        // The same tank now scores 4 again, so the score is worked out from the current
        // personalities on each call rather than kept in the tank.
        assertEquals(4, tank.getHappinessScore());
    }

    @Test
    void aReloadChangesThePersonalitiesOnlyOnTheGameExecutor() throws InterruptedException {
        BlockingQueue<Runnable> gameExecutor = new LinkedBlockingQueue<>();
        try {
            // A fresh loader over a resource set whose filter passes no file: preparation runs on
            // the calling thread, the barrier passes at once, and the apply step is queued on
            // gameExecutor instead of being run.
            CompletableFuture<Void> reload = new PersonalityDataLoader().reload(new PreparableReloadListener.SharedState(new ResourceManager(PackType.SERVER_DATA, file -> false)),
                    Runnable::run, CompletableFuture::completedFuture, gameExecutor::add);
            // A null after 5 seconds would mean the loader never handed its apply step to the game
            // executor.
            Runnable apply = gameExecutor.poll(5, TimeUnit.SECONDS);
            // until the game thread runs the apply step, its readers see the personalities of the reload before
            assertTrue(loaded("test_guardian"));
            assertNotNull(apply);
            apply.run();
            reload.join();
            // Applying the empty set replaced the loaded personalities, so test_guardian is gone
            // until the finally reload.
            assertFalse(loaded("test_guardian"));
        } finally {
            game.reload(file -> true);
        }
    }

    /**
     * Fills the plant, decor and light slots with 3, 1 and 2 items; the expected scores in the
     * opinions test are built from these counts.
     */
    static TankBlockEntity decorated(TankBlockEntity tank) {
        tank.setItem(PLANT_SLOT_INDEX, new ItemStack(Items.DYE.green(), 3));
        tank.setItem(DECOR_SLOT_INDEX, new ItemStack(Items.STRIPPED_OAK_LOG, 1));
        tank.setItem(LIGHT_SLOT_INDEX, new ItemStack(Items.NAME_TAG, 2));
        return tank;
    }
}
