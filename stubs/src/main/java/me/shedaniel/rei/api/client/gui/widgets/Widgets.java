// Stand-in for REI's Widgets: makes textured widgets, slots and labels.
package me.shedaniel.rei.api.client.gui.widgets;

import me.shedaniel.math.Point;
import me.shedaniel.math.Rectangle;
import me.shedaniel.rei.api.client.gui.compat.GuiGraphics;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;

public final class Widgets {
    private Widgets() {
    }

    /** The bounds' size from the top left of a 256x256 texture. */
    public static Widget createTexturedWidget(Identifier texture, Rectangle bounds) {
        return createTexturedWidget(texture, bounds.x, bounds.y, 0, 0, bounds.width, bounds.height, bounds.width, bounds.height, 256, 256);
    }

    /** Draws the uWidth x vHeight region at u,v of a textureWidth x textureHeight texture over width x height at x,y. */
    public static Widget createTexturedWidget(Identifier texture, int x, int y, float u, float v, int width, int height,
                                              int uWidth, int vHeight, int textureWidth, int textureHeight) {
        return new Widget() {
            @Override
            public void render(GuiGraphics graphics, int mouseX, int mouseY, float delta) {
                graphics.blit(texture, x, y, x + width, y + height, u / textureWidth, (u + uWidth) / textureWidth,
                        v / textureHeight, (v + vHeight) / textureHeight);
            }
        };
    }

    public static Slot createSlot(Point point) {
        return new Slot(point);
    }

    public static Widget createLabel(Point point, Component text) {
        return new Widget() {
            @Override
            public void render(GuiGraphics graphics, int mouseX, int mouseY, float delta) {
                graphics.drawString(text, point.x, point.y);
            }
        };
    }
}
