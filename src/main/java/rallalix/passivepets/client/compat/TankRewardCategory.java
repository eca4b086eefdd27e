/*
 * Lays out how REI shows a tank reward display. The layout has a 175-by-82 background texture, two
 * input slots and one output slot filled from the display's entry lists, a six-icon happiness bar,
 * and a label showing the happiness range as min-max. setupHappinessBar rates each pair of
 * happiness points against that range. It then asks getIconWidget for either a static icon or a
 * CyclingTexturedWidget that alternates between frames.
 */
package rallalix.passivepets.client.compat;

import rallalix.passivepets.compat.PassivePetsREICommon;
import rallalix.passivepets.compat.TankRewardDisplay;
import rallalix.passivepets.items.ModItems;
import rallalix.passivepets.recipes.RecipeRange;

import java.util.LinkedList;
import java.util.List;

import me.shedaniel.math.Point;
import me.shedaniel.math.Rectangle;
import me.shedaniel.rei.api.client.gui.Renderer;
import me.shedaniel.rei.api.client.gui.widgets.Widget;
import me.shedaniel.rei.api.client.gui.widgets.Widgets;
import me.shedaniel.rei.api.client.registry.display.DisplayCategory;
import me.shedaniel.rei.api.common.category.CategoryIdentifier;
import me.shedaniel.rei.api.common.util.EntryStacks;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.world.phys.Vec2;

public class TankRewardCategory implements DisplayCategory<TankRewardDisplay> {
    public static final Identifier TEXTURE =
            Identifier.fromNamespaceAndPath("passivepets", "textures/gui/container/tank_recipe.png");
    public static final Identifier HAPPINESS_ICONS =
            Identifier.fromNamespaceAndPath("passivepets", "textures/gui/sprites/container/happiness_index.png");

    @Override
    public CategoryIdentifier<? extends TankRewardDisplay> getCategoryIdentifier() {
        return PassivePetsREICommon.TANK_REWARD;
    }

    @Override
    public Component getTitle() {
        return Component.translatable("category.passivepets.tank_reward");
    }

    @Override
    public Renderer getIcon() {
        return EntryStacks.of(ModItems.FISH_FOOD.getDefaultInstance());
    }

    @Override
    public List<Widget> setupDisplay(TankRewardDisplay display, Rectangle bounds) {
        // Offsets are taken from the centre of the bounds REI passes in, and every slot, the bar
        // and the label are placed relative to this point, so moving it moves the whole layout
        // together.
        final Point startPoint = new Point(bounds.getCenterX() - 87, bounds.getCenterY() - 19);
        List<Widget> widgets = new LinkedList<>();
        widgets.add(Widgets.createTexturedWidget(TEXTURE, new Rectangle(startPoint.x, startPoint.y, 175, 82)));
        // The display must supply at least two input entry lists and one output list, because
        // get(0) and get(1) throw if there are fewer. This first slot draws no slot background of
        // its own.
        widgets.add(Widgets.createSlot(new Point(startPoint.x + 34, startPoint.y + 11))
                .entries(display.getInputEntries().get(0)).markInput().backgroundEnabled(false));
        widgets.add(Widgets.createSlot(new Point(startPoint.x + 73, startPoint.y + 11))
                .entries(display.getInputEntries().get(1)).markInput());
        widgets.add(Widgets.createSlot(new Point(startPoint.x + 109, startPoint.y + 11))
                .entries(display.getOutputEntries().get(0)).markOutput());
        setupHappinessBar(display, widgets, new Point(startPoint.x + 60, startPoint.y + 31));
        RecipeRange happinessRange = display.getHappinessRange();
        // The label sits 15 pixels right of the output slot's x offset plus 7, and a range of 3 to
        // 6 shows as "3-6".
        widgets.add(Widgets.createLabel(new Point(startPoint.x + 116 + 15, startPoint.y + 32),
                Component.literal(happinessRange.min() + "-" + happinessRange.max())));
        return widgets;
    }

    /**
     * Draws six icons, one for each pair of points (1-2, 3-4, up to 11-12), placed at x offsets 0,
     * 9, 18, 27, 36 and 45 from startPoint because i / 2 runs from 0 to 5.
     */
    private void setupHappinessBar(TankRewardDisplay display, List<Widget> widgets, Point startPoint) {
        int min = display.getHappinessRange().min();
        int max = display.getHappinessRange().max();

        // Each icon covers two happiness points and is created once at its slot in the bar
        for(int i = 1; i <= 12; i += 2) {
            int x = startPoint.x + (9 * (i / 2));
            int rangeState = min >= i ? -1 : max < i ? 1 : 0; // -1 means full icon, 0 is a half, and 1 is empty
            // This is the same test for the second point of the pair. For range 3-6, pair 1-2 is
            // full and full (frame 0), and pair 3-4 is full then half (cycles 4 and 0). Pair 5-6
            // is half and half (cycles 2 and 0), and pairs from 7-8 onward are empty (frame 5).
            int nextRangeState = min >= i + 1 ? -1 : max < i + 1 ? 1 : 0;
            if(rangeState == -1) {
                if(nextRangeState == -1) {
                    widgets.add(getIconWidget(x, startPoint.y, 0));
                } else if(nextRangeState == 1) {
                    // This case is reached when min and max both equal the pair's first point, for
                    // example range 3-3 at pair 3-4, which gives frame 1.
                    widgets.add(getIconWidget(x, startPoint.y, 1));
                } else {
                    widgets.add(getIconWidget(x, startPoint.y, 4, 0));
                }
            } else if(rangeState == 1) {
                widgets.add(getIconWidget(x, startPoint.y, 5));
            } else {
                if(nextRangeState == 1) {
                    // Here the first point is inside the range above min and the second is past
                    // max, for example range 1-3 at pair 3-4, which cycles frames 3 and 1.
                    widgets.add(getIconWidget(x, startPoint.y, 3, 1));
                } else {
                    widgets.add(getIconWidget(x, startPoint.y, 2, 0));
                }
            }
        }
    }

    /**
     * With one frame it returns a static 9-by-9 icon whose u is frame * 9 in the 72-by-9 strip, so
     * frame 5 uses u 45. With several frames it builds one UV per frame for a
     * CyclingTexturedWidget, so frames 4 and 0 swap between u 36 and u 0 each second.
     */
    private Widget getIconWidget(int x, int y, int ...frames) {
        if(frames.length == 1) {
            return Widgets.createTexturedWidget(HAPPINESS_ICONS, x, y, frames[0]*9,
                    0.0f, 9, 9, 9, 9, 72, 9);
        } else {
            Vec2[] uvs = new Vec2[frames.length];
            for (int i = 0; i < frames.length; i++) {
                uvs[i] = new Vec2(frames[i]*9, 0.0f);
            }
            return new CyclingTexturedWidget(new Rectangle(x,y,9,9),
                    HAPPINESS_ICONS, new Vec2(72.0f, 9.0f), uvs);
        }
    }

    @Override
    public int getDisplayHeight() {
        // Height in pixels that REI reserves for each display of this category.
        return 42;
    }
}
