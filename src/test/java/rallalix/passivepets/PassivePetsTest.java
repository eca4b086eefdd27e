/*
 * Checks registration once the game has started. Each item, block, block entity type, menu, recipe
 * type and recipe serializer is looked up by its passivepets id, together with the creative tab,
 * the guidebook payload type and the personality reload listener. A second test reads the fish
 * tab's built contents and checks their length, their order, the absence of the guidebook, and the
 * state and name carried by one tank variant.
 */
package rallalix.passivepets;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import host.Launcher;
import rallalix.passivepets.blocks.DyedBlockUtils;
import rallalix.passivepets.blocks.ModBlockEntities;
import rallalix.passivepets.blocks.ModBlocks;
import rallalix.passivepets.blocks.TankBlock;
import rallalix.passivepets.gui.ModMenuType;
import rallalix.passivepets.items.DyedBlockItem;
import rallalix.passivepets.items.ModCreativeTabs;
import rallalix.passivepets.items.ModItems;
import rallalix.passivepets.networking.ClientboundOpenGuidebookPayload;
import rallalix.passivepets.recipes.ModRecipes;

import java.util.List;

import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.recipe.v1.sync.RecipeSynchronization;
import net.fabricmc.fabric.api.resource.v1.ResourceLoader;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.resources.Identifier;
import net.minecraft.server.packs.PackType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.BlockItemStateProperties;

import org.junit.jupiter.api.Test;

/** Jobs 1 and 2: what the main entrypoint registers, and the creative tab the game builds from it. */
class PassivePetsTest {
    @Test
    void mainEntrypointRegistersEverything() {
        Launcher.start();
        // Besides the guidebook, the list holds eleven ids, matching the eleven leading tab items
        // in the next test, where fish_food comes first and bucket_of_dolphin eleventh.
        List<String> items = List.of("fish_food", "golden_fish_food", "fish_pellets", "bucket_of_squid", "bucket_of_glow_squid",
                "bucket_of_guardian", "bucket_of_elder_guardian", "bucket_of_nautilus", "bucket_of_zombie_nautilus",
                "bucket_of_turtle", "bucket_of_dolphin", "guidebook");
        items.forEach(id -> assertNotNull(BuiltInRegistries.ITEM.getValue(PassivePets.id(id)), id));
        // The tank id is left out of the list above because it gets a stricter check: its item
        // must be a DyedBlockItem.
        assertInstanceOf(DyedBlockItem.class, BuiltInRegistries.ITEM.getValue(PassivePets.id("tank")));
        assertEquals(ModBlocks.BASE_TANK_BLOCK, BuiltInRegistries.BLOCK.getValue(PassivePets.id("tank")));
        assertEquals(ModBlockEntities.TANK_BLOCK_ENTITY, BuiltInRegistries.BLOCK_ENTITY_TYPE.getValue(PassivePets.id("tank")));
        assertEquals(ModMenuType.TANK, BuiltInRegistries.MENU.getValue(PassivePets.id("tank")));
        assertEquals(ModRecipes.TANK_RECIPE_TYPE, BuiltInRegistries.RECIPE_TYPE.getValue(PassivePets.id("tank")));
        assertEquals(ModRecipes.TANK_RECIPE_SERIALIZER, BuiltInRegistries.RECIPE_SERIALIZER.getValue(PassivePets.id("tank")));
        // Recipe synchronization must list the tank serializer so that tank recipes are sent to
        // clients; TankLifeTest reads them on the client side.
        assertTrue(RecipeSynchronization.synchronizedSerializers().contains(ModRecipes.TANK_RECIPE_SERIALIZER));
        assertEquals(ModCreativeTabs.FISH_CREATIVE_TAB, BuiltInRegistries.CREATIVE_MODE_TAB.getValue(PassivePets.id("creative_tab")));
        // The cast reaches the translation key, so the tab title is checked as a key and not as
        // rendered text.
        assertEquals("tab.passivepets.fish_tab", ((MutableComponent) ModCreativeTabs.FISH_CREATIVE_TAB.getDisplayName()).getKey());
        assertNotNull(PayloadTypeRegistry.clientboundPlay().get(ClientboundOpenGuidebookPayload.OPEN_GUIDEBOOK_PAYLOAD_ID));
        assertTrue(ResourceLoader.get(PackType.SERVER_DATA).listeners().containsKey(PassivePets.id("personality_loader")));
        // The guidebook stacks to one.
        assertEquals(ModItems.GUIDEBOOK.getDefaultMaxStackSize(), 1);
    }

    @Test
    void creativeTabHoldsTheItemsThenEveryTankVariant() {
        // Indexes used below are read as positions in this list.
        List<ItemStack> contents = Launcher.start().creativeTabContents(ModCreativeTabs.FISH_CREATIVE_TAB_KEY);
        // 11 plain items followed by 204 tank variants, which is 12 log types times 17 dye values:
        // 0 for undyed plus 16 colours.
        assertEquals(11 + 204, contents.size());
        assertEquals(ModItems.FISH_FOOD, contents.get(0).getItem());
        assertEquals(ModItems.BUCKET_OF_DOLPHIN, contents.get(10).getItem());
        // The guidebook is registered but must not appear anywhere in the tab.
        assertTrue(contents.stream().noneMatch(stack -> stack.is(ModItems.GUIDEBOOK)));
        // Logs run outside, dyes inside: log 7 with dye 6 is at 11 + 7 * 17 + 6.
        ItemStack oakRed = contents.get(11 + 7 * 17 + 6);
        // The index works out to 11 + 119 + 6 = 136, and the block state on that stack must give
        // back log 7 and dye 6, so the index formula and the tab's order agree.
        BlockItemStateProperties state = oakRed.get(DataComponents.BLOCK_STATE);
        assertEquals(7, state.get(TankBlock.LOG_TYPE));
        assertEquals(6, state.get(DyedBlockUtils.DYE_PROPERTY));
        // The key names log 7 as oak and dye 6 as red, the same key TankWorldTest expects when it
        // picks this variant.
        assertEquals("block.passivepets.tank.oak.red", ((MutableComponent) oakRed.get(DataComponents.ITEM_NAME)).getKey());
    }
}
