// Stand-in for REI's GuiGraphics compat class: records what widgets draw, one line each.
package me.shedaniel.rei.api.client.gui.compat;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.ItemStack;

import java.util.ArrayList;
import java.util.List;

public class GuiGraphics {
    public final List<String> drawn = new ArrayList<>();

    /** Draws the texture's part u0..u1, v0..v1 (fractions of its size) over x0,y0 to x1,y1. */
    public void blit(Identifier texture, int x0, int y0, int x1, int y1, float u0, float u1, float v0, float v1) {
        drawn.add("texture " + texture + " " + x0 + "," + y0 + " to " + x1 + "," + y1 + " uv " + u0 + "-" + u1 + " " + v0 + "-" + v1);
    }

    public void drawSlot(int x, int y) {
        drawn.add("slot " + x + "," + y + " to " + (x + 18) + "," + (y + 18));
    }

    public void renderItem(ItemStack stack, int x, int y) {
        drawn.add("item " + stack + " at " + x + "," + y);
    }

    public void drawString(Component text, int x, int y) {
        drawn.add("text \"" + text.getString() + "\" at " + x + "," + y);
    }
}
