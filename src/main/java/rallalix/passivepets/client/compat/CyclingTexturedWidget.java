/*
 * Draws one region of a texture atlas and moves to the next region in its list once per second.
 * The frame is chosen from the wall clock, so every instance built with the same frame list stays
 * in step. It returns no child listeners, so it only draws and never handles input.
 */
package rallalix.passivepets.client.compat;

import java.util.Collections;
import java.util.List;

import me.shedaniel.math.Rectangle;
import me.shedaniel.rei.api.client.gui.compat.GuiGraphics;
import me.shedaniel.rei.api.client.gui.widgets.Widget;

import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.resources.Identifier;
import net.minecraft.world.phys.Vec2;

public class CyclingTexturedWidget extends Widget {
    private final Identifier atlas;
    private final Vec2[] uvs;
    private final Rectangle bounds;
    private final Vec2 imageSize;
    private final int cycleTimeMs;

    public CyclingTexturedWidget(Rectangle bounds, Identifier atlas, Vec2 imageSize, Vec2... uvs) {
        this.bounds = bounds;
        this.imageSize = imageSize;
        this.atlas = atlas;
        this.uvs = uvs;
        cycleTimeMs = 1000;
    }

    @Override
    public void render(GuiGraphics graphics, int mouseX, int mouseY, float delta) {
        // Whole seconds since the epoch pick the frame: with two UV entries, 3500 ms gives 3500 /
        // 1000 = 3 and 3 % 2 = 1, so the second region shows until the next full second.
        int index = (int) ((System.currentTimeMillis() / this.cycleTimeMs) % this.uvs.length);
        // Each pixel offset and size is divided by the atlas size, so the coordinates passed are
        // fractions of the atlas. A region at x 36 in a 72-wide atlas, drawn 9 pixels wide, maps
        // to 36/72 = 0.5 through 0.5 + 9/72 = 0.625. The sampled area is always the same size in
        // pixels as the widget.
        graphics.blit(atlas,
                bounds.x, bounds.y, bounds.x+bounds.width, bounds.y+bounds.height,
                uvs[index].x/imageSize.x, uvs[index].x/imageSize.x + bounds.width/imageSize.x,
                uvs[index].y/imageSize.y, uvs[index].y/imageSize.y + bounds.height/imageSize.y
        );
    }

    @Override
    public List<? extends GuiEventListener> children() {
        return Collections.emptyList();
    }
}
