/*
 * Drives the mod's client side inside a started game: opening the guidebook from a held item and
 * paging through it, opening the tank screen by using a placed tank, rendering a filled tank block
 * entity, and reading the tank's biome tint. Screens are checked through the list of draw calls
 * that mc.drawScreen records. Text is gathered by text() and compared against lang() lookups, and
 * widgets are found by type among the screen's children and clicked just inside their corner. The
 * tank tests each place their tank at a separate block position and call game.tick() after
 * changing the server-side tank before drawing or rendering again.
 */
package rallalix.passivepets.client;

import static org.junit.jupiter.api.Assertions.*;

import host.Game;
import host.Launcher;
import rallalix.passivepets.blocks.ModBlocks;
import rallalix.passivepets.blocks.TankBlockEntity;
import rallalix.passivepets.client.gui.TankScreen;
import rallalix.passivepets.client.gui.guidebook.ChapterButton;
import rallalix.passivepets.client.gui.guidebook.GuidebookScreen;
import rallalix.passivepets.items.ModItems;

import java.util.List;
import java.util.stream.Collectors;

import net.fabricmc.fabric.api.client.rendering.v1.BlockColorRegistry;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor.Drawn;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.inventory.PageButton;
import net.minecraft.client.renderer.SubmitNodeCollector.Submitted;
import net.minecraft.core.BlockPos;
import net.minecraft.locale.Language;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.biome.Biomes;
import net.minecraft.world.level.block.state.BlockState;

import org.joml.Vector3f;
import org.junit.jupiter.api.Test;

class ClientTest {
    private final Game game = Launcher.start();
    private final Minecraft mc = Minecraft.getInstance();

    /**
     * Renders the current screen with the mouse at the given point and returns the recorded draw
     * calls; -1,-1 is used as a point away from every widget. The resource path checked for each
     * mod draw drops the 12-character passivepets: prefix. A sprite
     * passivepets:container/happiness_index must exist as
     * /assets/passivepets/textures/gui/sprites/container/happiness_index.png, while a texture name
     * already carries its textures/ path and extension.
     */
    private List<Drawn> draw(int mouseX, int mouseY) {
        List<Drawn> drawn = mc.drawScreen(mouseX, mouseY).drawn;
        // every texture and sprite of the mod that a screen draws is shipped
        drawn.stream().filter(d -> d.what().startsWith("passivepets:") && !d.kind().equals("item")).forEach(d -> assertNotNull(getClass().getResource(
                "/assets/passivepets/" + (d.kind().equals("sprite") ? "textures/gui/sprites/" : "") + d.what().substring(12) + (d.kind().equals("sprite") ? ".png" : "")), d.what()));
        return drawn;
    }

    /** The drawn text with spaces left out, so wrapped lines join up again; keys resolve through the lang file if it has them. */
    private String text(List<Drawn> drawn) {
        return drawn.stream().filter(d -> d.kind().equals("text")).map(Drawn::what).collect(Collectors.joining()).replace(" ", "");
    }

    /**
     * Translates a key and strips its spaces the same way text() does, so a page line that wrapped
     * on screen still matches.
     */
    private static String lang(String key) {
        return Language.getInstance().getOrDefault(key).replace(" ", "");
    }

    /**
     * Checks that the open book shows the spread starting at page left. The first line (.0) of
     * page left and of page left+1 must both appear in the drawn text, so assertSpread(2) looks
     * for pages.2.0 and pages.3.0.
     */
    private void assertSpread(int left) {
        String text = text(draw(-1, -1));
        for (int page : new int[] {left, left + 1}) assertTrue(text.contains(lang("gui.passivepets.guidebook.pages." + page + ".0")), "page " + page + " in " + text);
    }

    /**
     * Clicks one pixel right of and below the button's top-left corner, a point inside its bounds.
     */
    private void click(Button button) {
        mc.screen.mouseClicked(button.getX() + 1, button.getY() + 1);
    }

    /**
     * Filters the open screen's children by class and keeps their order, so PageButton index 0 is
     * the back arrow and index 1 the forward arrow as used below.
     */
    private <T> List<T> widgets(Class<T> type) {
        return mc.screen.children().stream().filter(type::isInstance).map(type::cast).toList();
    }

    @Test
    void guidebookOpensFromItsPayloadTurnsPagesAndCloses() {
        game.hold(new ItemStack(ModItems.GUIDEBOOK));
        game.useItem();
        assertInstanceOf(GuidebookScreen.class, mc.screen);
        assertSpread(0);
        // Only checks the title text when the first page is translated.
        if (Language.getInstance().has("gui.passivepets.guidebook.pages.0.0")) assertTrue(text(draw(-1, -1)).contains("PassivePets"));
        List<PageButton> arrows = widgets(PageButton.class);
        // Going back from the first spread leaves the book at 0.
        click(arrows.get(0));
        assertSpread(0);
        // Seven forward turns would reach page 14, but the book stops at the spread starting at
        // 12, so that is its last spread; one turn back then gives 10.
        for (int i = 0; i < 7; i++) click(arrows.get(1));
        assertSpread(12);
        click(arrows.get(0));
        assertSpread(10);

        // There are three chapter buttons. The second jumps to the spread at page 2 with the
        // page-turn sound, the third jumps to 12 and the first returns to 0.
        List<ChapterButton> chapters = widgets(ChapterButton.class);
        assertEquals(3, chapters.size());
        click(chapters.get(1));
        assertEquals(SoundEvents.BOOK_PAGE_TURN, mc.getSoundManager().played.get(mc.getSoundManager().played.size() - 1).sound());
        assertSpread(2);
        // The spread at page 2 draws exactly these three items, in this order, as its only item
        // draw calls.
        List<Drawn> recipe = draw(-1, -1);
        assertEquals(List.of("minecraft:tropical_fish_bucket", "passivepets:fish_food", "passivepets:fish_pellets"),
                recipe.stream().filter(d -> d.kind().equals("item")).map(Drawn::what).toList());
        // six icons of the 0-24 range, all frame 2, drawn at the page's 0.7 scale
        assertEquals(List.of(2, 2, 2, 2, 2, 2), recipe.stream().filter(d -> d.what().endsWith("happiness_index.png"))
                .peek(d -> assertEquals(0.7f, d.pose().m00, 1e-6)).map(d -> Math.round(d.u() * 8)).toList());
        click(chapters.get(2));
        assertSpread(12);
        click(chapters.get(0));
        assertSpread(0);

        // The first plain Button among the children closes the book, leaving no screen, and plays
        // the button click sound.
        click(widgets(Button.class).get(0));
        assertNull(mc.screen);
        assertEquals(SoundEvents.UI_BUTTON_CLICK, mc.getSoundManager().played.get(mc.getSoundManager().played.size() - 1).sound());
    }

    @Test
    void guidebookChapterLabelShowsOnlyUnderTheMouseAndEachUseOpensAFreshBook() {
        game.hold(new ItemStack(ModItems.GUIDEBOOK));
        game.useItem();
        // Jumps to the last chapter first, so the final assertSpread(0) shows that using the item
        // again opens at page 0 rather than on the spread it was left at.
        click(widgets(ChapterButton.class).get(2));
        ChapterButton fishKeeping = widgets(ChapterButton.class).get(1);
        String label = lang("gui.passivepets.guidebook.chapter.fish_keeping");
        // The fish-keeping chapter label is absent with the mouse away and is drawn once the mouse
        // is over that button.
        assertFalse(text(draw(-1, -1)).contains(label));
        assertTrue(text(draw(fishKeeping.getX() + 1, fishKeeping.getY() + 1)).contains(label));
        game.useItem();
        assertSpread(0);
    }

    /**
     * Gives the frame of each draw of a container sprite by scaling its left u coordinate by 8; u
     * = 0.75 rounds to frame 6.
     */
    private static List<Integer> frames(List<Drawn> drawn, String sprite) {
        return drawn.stream().filter(d -> d.what().equals("passivepets:container/" + sprite)).map(d -> Math.round(d.u() * 8)).toList();
    }

    /**
     * Names each empty-slot hint by the text after the 33-character
     * passivepets:container/empty_slot_ prefix, plus its screen position, so empty_slot_food drawn
     * at 480,223 becomes food@480,223.
     */
    private static List<String> icons(List<Drawn> drawn) {
        return drawn.stream().filter(d -> d.what().contains("empty_slot_")).map(d -> d.what().substring(33) + "@" + d.x() + "," + d.y()).toList();
    }

    @Test
    void tankScreenDrawsBackgroundIconsHeartsAndProgress() {
        BlockPos pos = new BlockPos(100, 64, 0);
        game.serverLevel.setBlockAndUpdate(pos, ModBlocks.BASE_TANK_BLOCK.defaultBlockState());
        game.hold(ItemStack.EMPTY);
        // Using the tank with an empty hand opens its screen, whose menu must be the player's open
        // container menu.
        game.useItemOn(pos);
        TankScreen screen = assertInstanceOf(TankScreen.class, mc.screen);
        assertSame(game.clientPlayer.containerMenu, screen.getMenu());
        List<Drawn> drawn = draw(-1, -1);
        assertTrue(drawn.stream().anyMatch(d -> d.what().equals("passivepets:textures/gui/container/tank.png") && d.x() == 392 && d.y() == 187 && d.width() == 176 && d.height() == 166));
        List<String> empty = icons(drawn);
        assertEquals(List.of("bucket@426,224", "plant@480,242", "decor@498,242", "light@516,242", "food@480,223", "bucket@543,204", "bucket@543,223", "bucket@543,242"), empty);
        // With no fish in the tank, setting data slot 1 draws no happiness icons at all.
        screen.getMenu().setData(1, 15);
        assertEquals(List.of(), frames(draw(-1, -1), "happiness_index"));

        ((TankBlockEntity) game.serverLevel.getBlockEntity(pos)).setItem(0, new ItemStack(Items.TROPICAL_FISH_BUCKET));
        game.tick();
        assertEquals(empty.subList(1, 8), icons(draw(-1, -1)));
        screen.getMenu().setData(1, 15);
        assertEquals(List.of(6, 7, 0, 0, 0, 0), frames(draw(-1, -1), "happiness_index"));
        screen.getMenu().setData(1, 5);
        assertEquals(List.of(0, 0, 1, 5, 5, 5), frames(draw(-1, -1), "happiness_index"));
        // Data slot 0 holds progress, and the summed width of the fill sprites follows it: 500
        // gives 8 and 1000 gives 16, while 1 already gives 1 and -1 draws nothing.
        for (int[] progressAndWidth : new int[][] {{0, 0}, {-1, 0}, {1, 1}, {500, 8}, {1000, 16}}) {
            screen.getMenu().setData(0, progressAndWidth[0]);
            assertEquals(progressAndWidth[1], draw(-1, -1).stream().filter(d -> d.what().endsWith("progress_fill")).mapToInt(Drawn::width).sum());
        }
    }

    /**
     * Renders the tank's block entity and reduces each submission to its kind and description, in
     * submission order.
     */
    private List<String> render(BlockPos pos) {
        List<Submitted> submitted = mc.renderBlockEntity(pos).submitted;
        return submitted.stream().map(s -> s.kind() + " " + s.what()).toList();
    }

    @Test
    void tankRendererSubmitsEachSlotThroughItsAddition() {
        BlockPos pos = new BlockPos(120, 64, 0);
        game.serverLevel.setBlockAndUpdate(pos, ModBlocks.BASE_TANK_BLOCK.defaultBlockState());
        // An empty tank submits nothing.
        assertEquals(List.of(), render(pos));
        game.player.setPos(120, 64, 1);
        game.clientPlayer.setPos(120, 64, 1);
        TankBlockEntity tank = (TankBlockEntity) game.serverLevel.getBlockEntity(pos);
        // Fills the fish slot 0, slots 1 to 3, and slots 6 to 8, whose submissions come last as
        // the friends list.
        tank.setItem(0, new ItemStack(Items.PUFFERFISH_BUCKET));
        tank.setItem(1, new ItemStack(Items.SEAGRASS, 2));
        tank.setItem(2, new ItemStack(Items.POINTED_DRIPSTONE, 5));
        tank.setItem(3, new ItemStack(Items.SEA_PICKLE, 3));
        tank.setItem(6, new ItemStack(Items.TROPICAL_FISH_BUCKET));
        tank.setItem(7, new ItemStack(Items.NAME_TAG));
        tank.setItem(8, new ItemStack(Items.COPPER_LANTERN.waxed().oxidized()));
        game.tick();
        String seagrass = "block Block{minecraft:seagrass}{}";
        String dripstone = "block Block{minecraft:pointed_dripstone}{vertical_direction=";
        List<String> friends = List.of("entity minecraft:tropical_fish in water", "item minecraft:name_tag ground", "block Block{minecraft:waxed_oxidized_copper_lantern}{}");
        // Expected order: the pufferfish entity, a water geometry whose colour ends in the plains
        // tint 3F76E4 asserted in the tint test, and one seagrass per item. Then come four
        // dripstone blocks for a stack of five alternating UP and DOWN, one sea pickle block
        // carrying the stack count, and finally the three friends.
        assertEquals(concat(List.of("entity minecraft:pufferfish in water puff 2",
                "geometry entity_translucent(minecraft:textures/atlas/blocks.png), 24 vertices, colour BF3F76E4", seagrass, seagrass,
                dripstone + "UP}", dripstone + "DOWN}", dripstone + "DOWN}", dripstone + "UP}", "block Block{minecraft:sea_pickle}{pickles=3}"), friends), render(pos));
        // passes 0 and 1 of the block fallback, and the friends' items at pass offsets 2 and 3
        List<Submitted> submitted = mc.renderBlockEntity(pos).submitted;
        // Expected in-block positions of the submissions at indexes 2, 3, 10 and 11, compared with
        // a tolerance of 1e-5.
        float[][] at = {{0.15f, 0.05f, 0.15f}, {0.55f, 0.05f, 0.15f}, {0.25f, 0.25f, 0.75f}, {0.45f, 0.45f, 0.45f}};
        int[] index = {2, 3, 10, 11};
        for (int i = 0; i < 4; i++) assertTrue(submitted.get(index[i]).position().equals(new Vector3f(at[i]), 1e-5f), submitted.get(index[i]).toString());

        // With slot 0 emptied, neither the fish entity nor the water geometry is submitted. Two
        // exposed copper chests as decor give two open chest models, and a chest in slot 6 shows
        // as a regular chest model in place of the tropical fish.
        tank.setItem(0, ItemStack.EMPTY);
        tank.setItem(2, new ItemStack(Items.COPPER_CHEST.weathering().exposed(), 2));
        tank.setItem(6, new ItemStack(Items.CHEST));
        // a light stack beyond four (set by a command) lights and shows as four
        tank.setItem(3, new ItemStack(Items.SEA_PICKLE, 16));
        game.tick();
        String exposed = "model chest copper_exposed open 0.00";
        assertEquals(concat(List.of(seagrass, seagrass, exposed, exposed, "block Block{minecraft:sea_pickle}{pickles=4}", "model chest regular open 0.00"), friends.subList(1, 3)), render(pos));
    }

    private static List<String> concat(List<String> a, List<String> b) {
        return java.util.stream.Stream.concat(a.stream(), b.stream()).toList();
    }

    @Test
    void tankTintIsTheWaterColourOfItsBiome() {
        BlockPos plains = new BlockPos(140, 64, 0);
        BlockPos ocean = new BlockPos(142, 64, 0);
        // Only the client level's biome is changed, and the colour is read from that level.
        game.clientLevel.setBiome(ocean, Biomes.WARM_OCEAN);
        for (BlockPos pos : List.of(plains, ocean)) game.serverLevel.setBlockAndUpdate(pos, ModBlocks.BASE_TANK_BLOCK.defaultBlockState());
        BlockState tank = game.clientLevel.getBlockState(ocean);
        // Tint index 0 at each position gives that position's water colour; with no level and no
        // position the colour is opaque white.
        assertEquals(0x3F76E4, BlockColorRegistry.getColor(tank, game.clientLevel, plains, 0));
        assertEquals(0x43D5EE, BlockColorRegistry.getColor(tank, game.clientLevel, ocean, 0));
        assertEquals(0xFFFFFFFF, BlockColorRegistry.getColor(tank, null, null, 0));
    }
}
