// Stand-in for Minecraft's Screen: a titled screen with widgets over the dimmed world; the host
// draws it and clicks on it.
package net.minecraft.client.gui.screens;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.Button;
import net.minecraft.network.chat.Component;

import java.util.ArrayList;
import java.util.List;

public abstract class Screen {
    protected final Component title;
    protected final Minecraft minecraft;
    protected final Font font;
    public int width;
    public int height;
    private final List<Button> children = new ArrayList<>();
    private Button focused;

    protected Screen(Component title) {
        this.title = title;
        this.minecraft = Minecraft.getInstance();
        this.font = minecraft.font;
    }

    /** Host side: the screen is shown in a window of this size; its widgets are made anew. */
    public final void init(int width, int height) {
        this.width = width;
        this.height = height;
        children.clear();
        init();
    }

    protected void init() {
    }

    protected <T extends Button> T addRenderableWidget(T widget) {
        children.add(widget);
        return widget;
    }

    public List<Button> children() {
        return children;
    }

    public void extractBackground(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float partialTick) {
        graphics.fill(0, 0, width, height, 0xC0101010);
    }

    public void extractRenderState(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float partialTick) {
        for (Button widget : children) widget.extractRenderState(graphics, mouseX, mouseY, partialTick);
    }

    /** Host side: a left click reaches the first widget under the mouse, which may then keep the focus. */
    public boolean mouseClicked(double mouseX, double mouseY) {
        for (Button widget : children) {
            if (!widget.isMouseOver(mouseX, mouseY)) continue;
            widget.playDownSound(minecraft.getSoundManager());
            widget.onPress();
            if (widget.shouldTakeFocusAfterInteraction()) {
                if (focused != null) focused.setFocused(false);
                focused = widget;
                widget.setFocused(true);
            }
            return true;
        }
        return false;
    }

    public void onClose() {
        minecraft.setScreen(null);
    }

    public boolean isPauseScreen() {
        return true;
    }
}
