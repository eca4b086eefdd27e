package rallalix.passivepets.client.gui.guidebook;

import rallalix.passivepets.utils.Bounds;

import net.minecraft.client.gui.GuiGraphicsExtractor;

/**
 * Guidebook Page that can be rendered to the screen, includes text elements, images and more
 */
public interface GuidebookPage {

    /**
     * Renders the page to the screen using various utility methods
     * @param graphics the graphics to draw to the gui
     * @param bounds the bounds the page should be drawn within
     * @param screen the Minecraft {@link GuidebookScreen} to use for drawing text
     */
    void render(GuiGraphicsExtractor graphics, Bounds bounds, GuidebookScreen screen);
}
