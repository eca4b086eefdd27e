// Stand-in for REI's DisplayCategory: titles, icons and lays out the displays of one category.
package me.shedaniel.rei.api.client.registry.display;

import me.shedaniel.math.Rectangle;
import me.shedaniel.rei.api.client.gui.Renderer;
import me.shedaniel.rei.api.client.gui.widgets.Widget;
import me.shedaniel.rei.api.common.category.CategoryIdentifier;
import me.shedaniel.rei.api.common.display.Display;
import net.minecraft.network.chat.Component;

import java.util.List;

public interface DisplayCategory<T extends Display> {
    CategoryIdentifier<? extends T> getCategoryIdentifier();

    Component getTitle();

    Renderer getIcon();

    List<Widget> setupDisplay(T display, Rectangle bounds);

    /**
     * This is abstract in this stub; REI gives a default height of 66.
     */
    int getDisplayHeight();

    default int getDisplayWidth(T display) {
        return 150;
    }
}
