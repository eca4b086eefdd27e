/*
 * Takes a tank through the world, with one shared game and player: placing it from a stack,
 * picking and breaking it, right-clicking it with dyes, stripped logs and name tags, washing its
 * stack in a water cauldron, moving items through its menu, and saving, loading and syncing it.
 * Helpers build a tank stack that carries a log and a dye in its block-state component along with
 * the matching item name, place such a stack on glass, and click a tank while holding an item,
 * returning the menu that click opened. Each test works at its own position so that tanks do not
 * collide.
 */
package rallalix.passivepets.blocks;

import host.Game;
import host.Launcher;
import rallalix.passivepets.ModTags;
import rallalix.passivepets.gui.TankMenu;
import rallalix.passivepets.items.ModCreativeTabs;

import net.fabricmc.fabric.api.event.player.PlayerPickItemEvents;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.component.BlockItemStateProperties;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.LayeredCauldronBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.IntegerProperty;

import org.junit.jupiter.api.Test;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static net.minecraft.core.component.DataComponents.*;
import static org.junit.jupiter.api.Assertions.*;

class TankWorldTest {
    /**
     * One game for every test. inv is the player's own inventory, so changes made through it show
     * up in the hands and menus checked below.
     */
    static final Game game = Launcher.start();
    static final Inventory inv = game.player.getInventory();

    /**
     * id is a full id such as minecraft:kelp or passivepets:fish_food.
     */
    static ItemStack stack(String id, int count) {
        return new ItemStack(BuiltInRegistries.ITEM.getValue(Identifier.parse(id)), count);
    }

    /**
     * Puts the dye and log into the block-state component and sets the item name to the key from
     * convertTypeToTranslationKey. This is the form of tank stack the tests compare against
     * picked, dropped and washed stacks.
     */
    static ItemStack tankStack(int log, int dye, int count) {
        ItemStack stack = new ItemStack(ModBlocks.BASE_TANK_BLOCK, count);
        stack.set(BLOCK_STATE, BlockItemStateProperties.EMPTY.with(DyedBlockUtils.DYE_PROPERTY, dye).with(TankBlock.LOG_TYPE, log));
        stack.set(ITEM_NAME, Component.translatable(TankBlock.convertTypeToTranslationKey(log, dye)));
        return stack;
    }

    /**
     * Casts the item name to read its translation key, so names are compared as keys.
     */
    static String nameKey(ItemStack stack) {
        return ((MutableComponent) stack.get(ITEM_NAME)).getKey();
    }

    /**
     * Reads an integer property of the server-side block at pos.
     */
    static int get(BlockPos pos, IntegerProperty property) {
        return game.serverLevel.getBlockState(pos).getValue(property);
    }

    /** Clears the player's inventory and menu, then uses a tank stack on the glass under pos. */
    static TankBlockEntity place(BlockPos pos, ItemStack tank) {
        // Clearing the inventory makes the held tank the only stack, so later hand() checks show
        // what placing left behind.
        inv.clearContent();
        game.player.closeContainer();
        BlockPos floor = pos.offset(0, -1, 0);
        // Glass is set under pos so the use has a block to place against; the tank is then read
        // from pos, directly above it.
        game.serverLevel.setBlockAndUpdate(floor, Blocks.GLASS.defaultBlockState());
        game.hold(tank);
        // consumesAction confirms the placement was accepted before the block entity is read.
        assertTrue(game.useItemOn(floor).consumesAction());
        return (TankBlockEntity) game.serverLevel.getBlockEntity(pos);
    }

    /** Right-clicks pos holding stack; returns the tank menu opened by it, or null. */
    static TankMenu click(BlockPos pos, ItemStack stack) {
        // Closing any open menu first means that a TankMenu read afterwards comes from this click.
        game.player.closeContainer();
        game.hold(stack);
        game.useItemOn(pos);
        return (TankMenu) game.player.containerMenu;
    }

    /**
     * The main-hand stack, which shows what placing or washing left in the hand.
     */
    static ItemStack hand() {
        return game.player.getItemInHand(InteractionHand.MAIN_HAND);
    }

    // Job 3
    @Test
    void placesTheStacksStateAndPicksTheSameVariant() {
        BlockPos pos = new BlockPos(300, 64, 0);
        // Log 7, dye 6, one item: placing must empty the hand and put both values into the block
        // state.
        TankBlockEntity tank = place(pos, tankStack(7, 6, 1));
        assertNotNull(tank);
        assertEquals(7, get(pos, TankBlock.LOG_TYPE));
        assertEquals(6, get(pos, DyedBlockUtils.DYE_PROPERTY));
        assertTrue(hand().isEmpty());
        // The block entity must also exist on the client, so the placement has been synced.
        assertInstanceOf(TankBlockEntity.class, game.clientLevel.getBlockEntity(pos));

        // Picking rebuilds a stack from the placed state. Its key must name oak and red, and
        // placing it two blocks over must give an identical state.
        ItemStack picked = game.pickBlock(pos);
        assertSame(ModBlocks.BASE_TANK_BLOCK.asItem(), picked.getItem());
        assertEquals("block.passivepets.tank.oak.red", nameKey(picked));
        BlockPos copy = pos.offset(2, 0, 0);
        place(copy, picked);
        assertEquals(game.serverLevel.getBlockState(pos), game.serverLevel.getBlockState(copy));

        BlockPos glass = pos.offset(0, -1, 0);
        // The pick-item event returns null for a block that is not a tank, and vanilla picking
        // still gives plain glass.
        assertNull(PlayerPickItemEvents.BLOCK.invoker().onPickItemFromBlock(game.player, glass, game.serverLevel.getBlockState(glass), false));
        assertSame(stack("minecraft:glass", 1).getItem(), game.pickBlock(glass).getItem());
    }

    // Breaking a tank: its loot table copies the variant and the item name; the contents drop too.
    @Test
    void aBrokenTankDropsItsVariantAndItsContents() {
        BlockPos pos = new BlockPos(305, 64, 0);
        // Index 11 + 4 * 17 + 9 = 88 is log 4 with dye 9 in the tab; copy leaves the tab's own
        // stack untouched when placing uses one up.
        ItemStack darkOakLime = game.creativeTabContents(ModCreativeTabs.FISH_CREATIVE_TAB_KEY).get(11 + 4 * 17 + 9);
        TankBlockEntity tank = place(pos, darkOakLime.copy());
        tank.setItem(TankBlockEntity.FISH_SLOT_INDEX, new ItemStack(Items.COD_BUCKET));
        tank.setItem(TankBlockEntity.FOOD_SLOT_INDEX, stack("passivepets:fish_food", 3));
        BlockState broken = game.serverLevel.getBlockState(pos);

        List<ItemStack> drops = game.breakBlock(pos);
        assertTrue(game.serverLevel.getBlockState(pos).isAir() && game.clientLevel.getBlockState(pos).isAir());
        // The contents drop first, in slot order, and the tank item last, which is why the variant
        // stack is read at index 2.
        assertEquals("[1 minecraft:cod_bucket, 3 passivepets:fish_food]", drops.subList(0, 2).toString());
        ItemStack drop = drops.get(2);
        assertEquals(3, drops.size());
        // The block-state component stores its properties as strings, and dye 9 and log 4 must
        // survive the trip from the tab stack through the block and back.
        assertEquals(Map.of("dye_type", "9", "log_type", "4"), drop.get(BLOCK_STATE).properties());
        assertEquals("block.passivepets.tank.dark_oak.lime", nameKey(drop));
        // Placing the dropped stack must rebuild exactly the state that was broken.
        place(pos, drop);
        assertEquals(broken, game.serverLevel.getBlockState(pos));
    }

    // Job 4
    @Test
    void rightClickDyesTrimsRenamesAndOpensTheMenu() {
        BlockPos pos = new BlockPos(310, 64, 0);
        // Log 7 with dye 0 (undyed), so a blue dye counts as a change.
        TankBlockEntity tank = place(pos, tankStack(7, 0, 1));
        ItemStack dyes = new ItemStack(Items.DYE.blue(), 2);
        // Two blue dyes: the click sets the dye to 13, uses one dye and opens no menu.
        assertNull(click(pos, dyes));
        assertEquals(13, get(pos, DyedBlockUtils.DYE_PROPERTY));
        assertEquals(1, dyes.getCount());

        // A stripped birch log sets LOG_TYPE to 1 and uses up one log.
        ItemStack logs = new ItemStack(Items.STRIPPED_BIRCH_LOG, 2);
        assertNull(click(pos, logs));
        assertEquals(1, get(pos, TankBlock.LOG_TYPE));
        assertEquals(1, logs.getCount());

        // Slot 0 takes fish buckets; the cod bucket there is what the name tag renames.
        tank.setItem(0, new ItemStack(Items.COD_BUCKET));
        ItemStack tag = new ItemStack(Items.NAME_TAG, 2);
        tag.set(CUSTOM_NAME, Component.literal("Bubbles"));
        // The name becomes the fish stack's custom name while its item name stays the cod
        // bucket's, and one of the two tags is used.
        assertNull(click(pos, tag));
        assertEquals("Bubbles", tank.getItem(0).getHoverName().getString());
        assertEquals(new ItemStack(Items.COD_BUCKET).get(ITEM_NAME), tank.getItem(0).get(ITEM_NAME));
        assertEquals(1, tag.getCount());

        // With an empty hand the click opens the menu, and its first slot is backed by the tank
        // itself.
        TankMenu menu = click(pos, ItemStack.EMPTY);
        assertSame(tank, menu.getSlot(0).container);
    }

    @Test
    void sameUnmappedOrUnusableItemsFallThroughToTheMenu() {
        BlockPos pos = new BlockPos(320, 64, 0);
        TankBlockEntity tank = place(pos, tankStack(7, 6, 1));
        // Every click below must leave this state unchanged.
        BlockState before = game.serverLevel.getBlockState(pos);
        // Another mod's stripped log in c:stripped_logs that logToIndex does not map.
        ResourceKey<Item> key = ResourceKey.create(Registries.ITEM, Identifier.parse("othermod:stripped_maple_log"));
        ItemStack maple = new ItemStack(Registry.register(BuiltInRegistries.ITEM, key, new Item(new Item.Properties().setId(key))), 2);
        List<Item> logs = List.copyOf(BuiltInRegistries.ITEM.getTagValues(ModTags.STRIPPED_LOGS));
        List<Item> withMaple = new ArrayList<>(logs);
        withMaple.add(maple.getItem());
        // bindTag replaces the tag's whole list, so the original list is copied first and put back
        // in finally; the registry is shared with every later test.
        BuiltInRegistries.ITEM.bindTag(ModTags.STRIPPED_LOGS.location(), withMaple);
        try {
            ItemStack named = new ItemStack(Items.NAME_TAG);
            named.set(CUSTOM_NAME, Component.literal("Nobody"));
            // Red is the current dye 6 and stripped oak the current log 7, maple has no log index,
            // a plain name tag carries no name, and the named tag finds no fish to rename. Each
            // click must open the menu instead and use nothing.
            for (ItemStack stack : List.of(new ItemStack(Items.DYE.red(), 2), new ItemStack(Items.STRIPPED_OAK_LOG, 2), maple,
                    new ItemStack(Items.NAME_TAG, 2), named)) {
                TankMenu menu = click(pos, stack);
                assertNotNull(menu, stack.toString());
                assertSame(tank, menu.getSlot(0).container);
                // named starts with one item, the others with two.
                assertEquals(stack == named ? 1 : 2, stack.getCount(), stack.toString());
            }
            assertEquals(before, game.serverLevel.getBlockState(pos));
            // Even with a fish present, an unnamed name tag must not give it a custom name.
            tank.setItem(0, new ItemStack(Items.COD_BUCKET));
            click(pos, new ItemStack(Items.NAME_TAG));
            assertFalse(tank.getItem(0).has(CUSTOM_NAME));
        } finally {
            BuiltInRegistries.ITEM.bindTag(ModTags.STRIPPED_LOGS.location(), logs);
        }
    }

    @Test
    void infiniteMaterialsUseUpNothing() {
        BlockPos pos = new BlockPos(330, 64, 0);
        TankBlockEntity tank = place(pos, tankStack(7, 0, 1));
        tank.setItem(0, new ItemStack(Items.SALMON_BUCKET));
        ItemStack tag = new ItemStack(Items.NAME_TAG);
        tag.set(CUSTOM_NAME, Component.literal("Finn"));
        // Creative mode gives infinite materials: the dye, the stripped stem and the name tag must
        // each still take effect while keeping their count of 1.
        game.player.setCreative(true);
        try {
            for (ItemStack stack : List.of(new ItemStack(Items.DYE.lime()), new ItemStack(Items.STRIPPED_WARPED_STEM), tag)) {
                click(pos, stack);
                assertEquals(1, stack.getCount(), stack.toString());
            }
        } finally {
            // Reset in finally so the shared player is never left in creative for later tests.
            game.player.setCreative(false);
        }
        // The loop left the dye as lime (9), the log as warped (10) and the salmon named Finn.
        assertEquals(9, get(pos, DyedBlockUtils.DYE_PROPERTY));
        assertEquals(10, get(pos, TankBlock.LOG_TYPE));
        assertEquals("Finn", tank.getItem(0).getHoverName().getString());
    }

    // Job 5
    @Test
    void washingInAWaterCauldronResetsTheDye() {
        BlockPos pos = new BlockPos(340, 64, 0);
        inv.clearContent();
        // A full water cauldron at level 3; each wash lowers it by one.
        game.serverLevel.setBlockAndUpdate(pos, Blocks.WATER_CAULDRON.defaultBlockState().setValue(LayeredCauldronBlock.LEVEL, 3));
        game.hold(tankStack(7, 6, 1));
        // Using the dyed tank stack on the cauldron washes it in the hand: the same count, dye 0,
        // the log kept and a name key with no colour.
        assertTrue(game.useItemOn(pos).consumesAction());
        ItemStack washed = hand();
        assertEquals(1, washed.getCount());
        assertEquals(0, washed.get(BLOCK_STATE).get(DyedBlockUtils.DYE_PROPERTY));
        assertEquals(7, washed.get(BLOCK_STATE).get(TankBlock.LOG_TYPE));
        assertEquals("block.passivepets.tank.oak", nameKey(washed));
        assertEquals(2, game.serverLevel.getBlockState(pos).getValue(LayeredCauldronBlock.LEVEL));

        // From a stack of three, one item is washed and moved to the inventory while two dyed ones
        // stay in the hand, and the cauldron drops to level 1.
        game.hold(tankStack(3, 13, 3));
        game.useItemOn(pos);
        assertEquals(2, hand().getCount());
        assertEquals(13, hand().get(BLOCK_STATE).get(DyedBlockUtils.DYE_PROPERTY));
        assertTrue(inv.contains(tankStack(3, 0, 1)));
        assertEquals(1, game.serverLevel.getBlockState(pos).getValue(LayeredCauldronBlock.LEVEL));
    }

    // Job 6
    @Test
    void tankMenuOnBothSides() {
        BlockPos pos = new BlockPos(350, 64, 0);
        TankBlockEntity tank = place(pos, tankStack(0, 0, 1));
        // The server menu comes from the click; the client builds its own copy, which must share
        // the container id.
        TankMenu server = click(pos, ItemStack.EMPTY);
        TankMenu client = (TankMenu) game.clientPlayer.containerMenu;
        assertNotSame(server, client);
        // 45 slots: the tank's 9 plus the player's 36.
        assertEquals(45, client.slots.size());
        assertEquals(server.containerId, client.containerId);

        // Inventory slots 9 to 14 are filled and then shift-moved into the tank one after another.
        inv.setItem(9, new ItemStack(Items.COD_BUCKET));
        inv.setItem(10, new ItemStack(Items.TROPICAL_FISH_BUCKET));
        inv.setItem(11, stack("minecraft:kelp", 10));
        inv.setItem(12, stack("minecraft:lantern", 5));
        inv.setItem(13, stack("minecraft:chest", 5));
        inv.setItem(14, new ItemStack(Items.NAME_TAG, 64));
        for (int slot = 9; slot <= 14; slot++) game.quickMove(slot);
        // fish 1 each into slot 0, then the free slot the rules accept next (food takes anything)
        int[] counts = {1, 4, 4, 4, 1, 0, 0, 0, 0};
        // Expected counts for tank slots 0 to 8, and slot 4 must hold the tropical fish bucket.
        for (int i = 0; i < 9; i++) assertEquals(counts[i], tank.getItem(i).getCount(), "slot " + i);
        assertSame(Items.TROPICAL_FISH_BUCKET, tank.getItem(4).getItem());
        // Kelp, lantern and chest each move four and keep the rest (10 to 6, 5 to 1, 5 to 1). None
        // of the 64 name tags move, because slot 4, which takes anything, already holds the
        // tropical fish bucket.
        assertEquals(List.of(6, 1, 1, 64), List.of(inv.getItem(11).getCount(), inv.getItem(12).getCount(), inv.getItem(13).getCount(), inv.getItem(14).getCount()));
        // The client menu's slots mirror the tank, and happiness agrees across the tank, the
        // server menu and the client menu.
        for (int i = 0; i < 9; i++) assertTrue(ItemStack.matches(tank.getItem(i), client.getSlot(i).getItem()), "client slot " + i);
        assertEquals(tank.getHappinessScore(), client.getHappiness());
        assertEquals(server.getHappiness(), client.getHappiness());

        // Kelp is put into slot 5, the one slot other containers may take from, and then
        // shift-moved out together with the cod from slot 0.
        tank.setItem(5, stack("minecraft:kelp", 2));
        game.quickMove(5);
        game.quickMove(0);
        assertTrue(tank.getItem(0).isEmpty() && tank.getItem(5).isEmpty());
        assertTrue(inv.contains(new ItemStack(Items.COD_BUCKET)));
        // Inventory slot 11 kept 6 kelp, and the two from slot 5 bring it to 8.
        assertEquals(8, inv.getItem(11).getCount());

        // ProgressTime is changed in a saved tag and loaded back, then broadcastChanges sends it
        // to the client; 500 out of 1000 reads as 0.5.
        CompoundTag saved = tank.saveWithoutMetadata(game.serverLevel.registryAccess());
        saved.putInt("ProgressTime", 500);
        tank.loadWithComponents(saved);
        server.broadcastChanges();
        assertEquals(0.5F, client.getProgressPercentage());
    }

    @Test
    void containerRulesForOtherContainers() {
        // A block entity built outside any level, used only for its slot rules.
        TankBlockEntity tank = new TankBlockEntity(new BlockPos(360, 64, 0), ModBlocks.BASE_TANK_BLOCK.defaultBlockState());
        ItemStack cod = new ItemStack(Items.COD_BUCKET);
        ItemStack squid = stack("passivepets:bucket_of_squid", 1);
        // Fish buckets fit slots 0, 6 and 8, while kelp does not fit slot 0.
        assertTrue(tank.canPlaceItem(0, cod) && tank.canPlaceItem(6, squid) && tank.canPlaceItem(8, cod));
        assertFalse(tank.canPlaceItem(0, stack("minecraft:kelp", 1)));
        tank.setItem(0, cod);
        tank.setItem(1, stack("minecraft:kelp", 3));
        // Once slot 0 holds cod it refuses another fish. Slot 1, holding 3 kelp, still takes
        // seagrass but not 2 more kelp, which would pass the four per slot seen in the menu test,
        // and it never takes a lantern.
        assertFalse(tank.canPlaceItem(0, squid));
        assertTrue(tank.canPlaceItem(1, stack("minecraft:seagrass", 1)));
        assertFalse(tank.canPlaceItem(1, stack("minecraft:kelp", 2)));
        assertFalse(tank.canPlaceItem(1, stack("minecraft:lantern", 1)));
        assertTrue(tank.canPlaceItem(2, stack("minecraft:chest", 4)) && tank.canPlaceItem(3, stack("minecraft:sea_lantern", 4)));
        assertFalse(tank.canPlaceItem(2, stack("minecraft:lantern", 1)) || tank.canPlaceItem(3, stack("minecraft:chest", 1)));
        // Slot 4 takes a full stack of 64 name tags, while slots 5 and 7 refuse even one.
        assertTrue(tank.canPlaceItem(4, new ItemStack(Items.NAME_TAG, 64)));
        assertFalse(tank.canPlaceItem(5, new ItemStack(Items.NAME_TAG)) || tank.canPlaceItem(7, new ItemStack(Items.NAME_TAG)));
        // Slot 5 is the only slot other containers may take items out of.
        for (int slot = 0; slot < 9; slot++) assertEquals(slot == 5, tank.canTakeItem(inv, slot, tank.getItem(slot)), "slot " + slot);
    }

    // Job 7
    @Test
    void saveLoadAndSyncToTheClient() {
        BlockPos pos = new BlockPos(370, 64, 0);
        TankBlockEntity tank = place(pos, tankStack(0, 0, 1));
        ItemStack fish = new ItemStack(Items.PUFFERFISH_BUCKET);
        // A custom-named fish shows whether item components survive saving and syncing.
        fish.set(CUSTOM_NAME, Component.literal("Spike"));
        tank.setItem(0, fish);
        tank.setItem(1, stack("minecraft:kelp", 3));
        tank.setItem(4, stack("passivepets:fish_food", 7));

        CompoundTag saved = tank.saveWithoutMetadata(game.serverLevel.registryAccess());
        // ProgressTime 250 exists only in the tag and must come back unchanged when the loaded
        // entity saves again.
        saved.putInt("ProgressTime", 250);
        // The JSON form of the tag must contain the custom name component's key.
        assertTrue(saved.json().toString().contains("\"minecraft:custom_name\""), saved.json().toString());
        TankBlockEntity loaded = new TankBlockEntity(pos, tank.getBlockState());
        loaded.loadWithComponents(saved.copy());
        for (int i = 0; i < 9; i++) assertTrue(ItemStack.matches(tank.getItem(i), loaded.getItem(i)), "slot " + i);
        assertEquals("Spike", loaded.getItem(0).getHoverName().getString());
        // Saving the loaded entity must give the same tag, ProgressTime 250 included.
        assertEquals(saved.json(), loaded.saveWithoutMetadata(game.serverLevel.registryAccess()).json());

        // The client copy is a separate object and must hold the same nine stacks and the fish's
        // name, received through sync.
        TankBlockEntity onClient = (TankBlockEntity) game.clientLevel.getBlockEntity(pos);
        assertNotSame(tank, onClient);
        for (int i = 0; i < 9; i++) assertTrue(ItemStack.matches(tank.getItem(i), onClient.getItem(i)), "client slot " + i);
        assertEquals("Spike", onClient.getItem(0).getHoverName().getString());

        // A save without ProgressTime or items loads as 0 and empty slots.
        loaded.loadWithComponents(new CompoundTag());
        assertTrue(loaded.isEmpty());
        // The default -5 shows that ProgressTime is still written after an empty load, and written
        // as 0.
        assertEquals(0, loaded.saveWithoutMetadata(game.serverLevel.registryAccess()).getIntOr("ProgressTime", -5));
    }
}
