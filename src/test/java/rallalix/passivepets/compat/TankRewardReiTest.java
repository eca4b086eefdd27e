/*
 * Checks how tank recipes become REI displays of the tank reward category and how that category
 * lays one out. The shared game exposes server displays, the client's copy, registered categories
 * and a layout call. The first test matches these against the recipe manager and a test recipe,
 * then reads each widget's drawing through draw(). assertBar checks the six happiness icons
 * against the wall clock, because cycling icons pick their frame by the current second. The last
 * test round-trips a display with no location through the JSON codec and the network stream codec.
 */
package rallalix.passivepets.compat;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;

import com.google.gson.JsonObject;
import host.Game;
import host.Launcher;
import me.shedaniel.rei.api.client.gui.compat.GuiGraphics;
import me.shedaniel.rei.api.client.gui.widgets.Slot;
import me.shedaniel.rei.api.client.gui.widgets.Widget;
import me.shedaniel.rei.api.client.registry.display.DisplayCategory;
import me.shedaniel.rei.api.common.display.Display;
import me.shedaniel.rei.api.common.util.EntryIngredients;
import me.shedaniel.rei.api.common.util.EntryStacks;
import rallalix.passivepets.ModTags;
import rallalix.passivepets.PassivePets;
import rallalix.passivepets.blocks.ModBlocks;
import rallalix.passivepets.client.compat.CyclingTexturedWidget;
import rallalix.passivepets.client.compat.TankRewardCategory;
import rallalix.passivepets.items.ModItems;
import rallalix.passivepets.recipes.RecipeRange;
import rallalix.passivepets.recipes.TankRecipe;

import java.util.List;
import java.util.Optional;
import java.util.Set;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.world.item.ItemStackTemplate;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.Ingredient;

import org.junit.jupiter.api.Test;

/** Job 18: tank recipes as REI displays, sent to the client and laid out by the tank category. */
class TankRewardReiTest {
    /**
     * Started once for the class and shared by every test.
     */
    static final Game GAME = Launcher.start();
    // From src/test/resources/data/passivepets/recipe/reitest/name_tags.json.
    static final TankRewardDisplay EXPECTED = new TankRewardDisplay(EntryIngredients.ofIngredient(Ingredient.of(Items.NAME_TAG)),
            EntryIngredients.ofIngredient(Ingredient.of(ModTags.STRIPPED_LOGS)), new RecipeRange(3, 6),
            EntryIngredients.of(new ItemStackTemplate(Items.NAME_TAG, 3)), Optional.of(PassivePets.id("reitest/name_tags")));

    @Test
    void tankRecipesBecomeDisplaysThatReachTheClientAndLayOut() throws InterruptedException {
        // There is exactly one tank-reward display per TankRecipe on the server, and the client
        // holds the same list in the same order.
        List<Display> server = GAME.rei.serverDisplays.getAll();
        assertEquals(GAME.server.getRecipeManager().getRecipes().stream().filter(h -> h.value() instanceof TankRecipe).count(),
                server.stream().filter(d -> d instanceof TankRewardDisplay && d.getCategoryIdentifier().equals(PassivePetsREICommon.TANK_REWARD)).count());
        assertEquals(server, GAME.rei.clientDisplays);
        // Finds the display whose location is the test recipe's id; its inputs are fish then food,
        // and its only output is the reward.
        TankRewardDisplay display = (TankRewardDisplay) GAME.rei.clientDisplays.stream()
                .filter(d -> d.getDisplayLocation().equals(EXPECTED.location())).findFirst().orElseThrow();
        assertEquals(EXPECTED, display);
        assertEquals(List.of(EXPECTED.fish(), EXPECTED.food()), display.getInputEntries());
        assertEquals(List.of(EXPECTED.output()), display.getOutputEntries());

        // Checks the category's title key, its fish food icon and its single workstation, the
        // tank, whose item registers as passivepets:tank.
        DisplayCategory<?> category = GAME.rei.categories.get(PassivePetsREICommon.TANK_REWARD);
        assertInstanceOf(TankRewardCategory.class, category);
        assertEquals("category.passivepets.tank_reward", ((MutableComponent) category.getTitle()).getKey());
        assertEquals(EntryStacks.of(ModItems.FISH_FOOD), category.getIcon());
        assertEquals(List.of(EntryStacks.of(ModBlocks.BASE_TANK_BLOCK)), GAME.rei.categories.getWorkstations(PassivePetsREICommon.TANK_REWARD));
        assertEquals(PassivePets.id("tank"), BuiltInRegistries.ITEM.getKey(GAME.rei.categories.getWorkstations(PassivePetsREICommon.TANK_REWARD).get(0).getValue().getItem()));

        // Display bounds 0,0 150x42: the background starts at 75-87, 21-19.
        List<Widget> widgets = GAME.rei.layout(display);
        // The eleven widgets come in a fixed order: background, three slots (fish, food, output),
        // six happiness icons and the range text.
        assertEquals(11, widgets.size());
        assertEquals(List.of("texture " + TankRewardCategory.TEXTURE + " -12,2 to 163,84 uv 0.0-0.68359375 0.0-0.3203125"), draw(widgets.get(0)));
        List<Slot> slots = widgets.subList(1, 4).stream().map(Slot.class::cast).toList();
        assertEquals(List.of(display.fish(), display.food(), display.output()), slots.stream().map(Slot::getEntries).toList());
        assertEquals(List.of(Slot.INPUT, Slot.INPUT, Slot.OUTPUT), slots.stream().map(Slot::getNoticeMark).toList());
        // The fish slot draws only its item, at 22,13. The food and output slots draw an 18 px
        // frame with the item one pixel inside, and the food tag shows stripped acacia log.
        assertEquals(List.of(List.of("item 1 minecraft:name_tag at 22,13"),
                List.of("slot 60,12 to 78,30", "item 1 minecraft:stripped_acacia_log at 61,13"),
                List.of("slot 96,12 to 114,30", "item 3 minecraft:name_tag at 97,13")), slots.stream().map(TankRewardReiTest::draw).toList());
        // For the 3-6 range, icon 0 stays on frame 0, icons 1 and 2 alternate 4/0 and 2/0 by
        // second, and icons 3 to 5 stay on frame 5.
        int[][] frames = {{0}, {4, 0}, {2, 0}, {5}, {5}, {5}};
        assertBar(widgets.subList(4, 10), frames);
        // Sleeps until 1 ms past the next whole second so the cycling icons are checked again on
        // their other frame. At 234 ms into a second the sleep is 767 ms.
        Thread.sleep(1001 - System.currentTimeMillis() % 1000);
        assertBar(widgets.subList(4, 10), frames);
        assertEquals(List.of("text \"3-6\" at 119,34"), draw(widgets.get(10)));
    }

    @Test
    void happinessIconsAreStaticOrCycleByWhereTheRangeSplitsTheirTwoPoints() {
        // A 2-5 range makes icons 1 and 2 cycle (2/0 and 3/1), while 3-3 leaves all six icons
        // static.
        assertBar(GAME.rei.layout(withRange(2, 5)).subList(4, 10), new int[][] {{0}, {2, 0}, {3, 1}, {5}, {5}, {5}});
        assertBar(GAME.rei.layout(withRange(3, 3)).subList(4, 10), new int[][] {{0}, {1}, {5}, {5}, {5}, {5}});
    }

    @Test
    void serializerKeepsEveryFieldAndLeavesAnAbsentLocationOut() {
        // The display has no location, so the JSON holds only the other four fields. Both codecs
        // decode back to an equal display, and the stream decode consumes every written byte.
        TankRewardDisplay display = withRange(1, 12);
        JsonObject json = new JsonObject();
        TankRewardDisplay.SERIALIZER.codec().encode(display, json);
        assertEquals(Set.of("fish", "food", "happiness", "output"), json.keySet());
        assertEquals(display, TankRewardDisplay.SERIALIZER.codec().decode(json));
        RegistryFriendlyByteBuf buffer = new RegistryFriendlyByteBuf();
        TankRewardDisplay.SERIALIZER.streamCodec().encode(buffer, display);
        assertEquals(display, TankRewardDisplay.SERIALIZER.streamCodec().decode(buffer));
        assertEquals(0, buffer.readableBytes());
    }

    /**
     * Copies EXPECTED with the given range and no location.
     */
    static TankRewardDisplay withRange(int min, int max) {
        return new TankRewardDisplay(EXPECTED.fish(), EXPECTED.food(), new RecipeRange(min, max), EXPECTED.output(), Optional.empty());
    }

    /**
     * Renders a widget with the mouse at 0,0 into a recording GuiGraphics and returns its draw
     * log.
     */
    static List<String> draw(Widget widget) {
        GuiGraphics graphics = new GuiGraphics();
        widget.render(graphics, 0, 0, 0);
        return graphics.drawn;
    }

    /** Six icons from 48,33, 9 px apart; a cycling icon shows the frame of the current second. */
    static void assertBar(List<Widget> icons, int[][] frames) {
        for (int i = 0; i < 6; i++) {
            // Exactly the icons with more than one expected frame must be cycling widgets.
            assertEquals(frames[i].length > 1, icons.get(i) instanceof CyclingTexturedWidget);
            long second;
            List<String> drawn;
            // Redraws until the second is the same before and after drawing, so the second that
            // picks the expected frame is the one the widget drew in.
            do {
                second = System.currentTimeMillis() / 1000;
                drawn = draw(icons.get(i));
            } while (second != System.currentTimeMillis() / 1000);
            // With frames {4, 0}, an even second expects frame 4 and an odd one frame 0.
            int frame = frames[i][(int) (second % frames[i].length)];
            // Icon i spans x 48+9i to 57+9i and y 33 to 42. Frame f takes u from f/8 to (f+1)/8
            // over the full height, so frame 4 reads uv 0.5-0.625.
            assertEquals(List.of("texture " + TankRewardCategory.HAPPINESS_ICONS + " " + (48 + 9 * i) + ",33 to " + (57 + 9 * i)
                    + ",42 uv " + frame / 8f + "-" + (frame + 1) / 8f + " 0.0-1.0"), drawn, "icon " + i);
        }
    }
}
