// Stand-in for REI's Widget: one part of a display's layout that draws itself.
package me.shedaniel.rei.api.client.gui.widgets;

import me.shedaniel.rei.api.client.gui.compat.GuiGraphics;
import net.minecraft.client.gui.components.events.GuiEventListener;

import java.util.List;

public abstract class Widget implements GuiEventListener {
    public abstract void render(GuiGraphics graphics, int mouseX, int mouseY, float delta);

    /** The parts that take input. */
    public List<? extends GuiEventListener> children() {
        return List.of();
    }
}
