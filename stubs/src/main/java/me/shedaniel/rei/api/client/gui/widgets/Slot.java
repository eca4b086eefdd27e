// Stand-in for REI's Slot widget: shows an entry ingredient at a point, marked as input or output.
package me.shedaniel.rei.api.client.gui.widgets;

import me.shedaniel.math.Point;
import me.shedaniel.rei.api.client.gui.compat.GuiGraphics;
import me.shedaniel.rei.api.common.entry.EntryIngredient;

import java.util.List;

public class Slot extends Widget {
    public static final int NONE = 0, INPUT = 1, OUTPUT = 2;
    private final Point point;
    private EntryIngredient entries = EntryIngredient.of(List.of());
    private int noticeMark = NONE;
    private boolean background = true;

    Slot(Point point) {
        this.point = point;
    }

    public Slot entries(EntryIngredient entries) {
        this.entries = entries;
        return this;
    }

    public Slot markInput() {
        noticeMark = INPUT;
        return this;
    }

    public Slot markOutput() {
        noticeMark = OUTPUT;
        return this;
    }

    public Slot backgroundEnabled(boolean background) {
        this.background = background;
        return this;
    }

    public EntryIngredient getEntries() {
        return entries;
    }

    public int getNoticeMark() {
        return noticeMark;
    }

    @Override
    public void render(GuiGraphics graphics, int mouseX, int mouseY, float delta) {
        if (background) graphics.drawSlot(point.x - 1, point.y - 1);
        // Only the first entry is drawn in this stub, unlike REI, whose slots cycle through all
        // their entries over time.
        if (!entries.isEmpty()) graphics.renderItem(entries.get(0).getValue(), point.x, point.y);
    }
}
