package rallalix.passivepets.client.gui.guidebook;

import rallalix.passivepets.utils.Bounds;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.network.chat.Component;

/**
 * A GuidebookPage which takes some text as a caption/label, and some other page as the content
 */
public class CaptionedGuidebookPage implements GuidebookPage {
    private final Component caption;
    private final GuidebookPage content;

    /**
     * Creates an instance with some caption and some content
     * @param caption a Component for the caption/label (should probably be bold or something)
     * @param content the content of the guidebook (avoid using another CaptionedGuidebookPage)
     */
    public CaptionedGuidebookPage(Component caption, GuidebookPage content) {
        this.caption = caption;
        this.content = content;
    }

    @Override
    public void render(GuiGraphicsExtractor graphics, Bounds bounds, GuidebookScreen screen) {
        // The caption is drawn in the first of the two sections and the content in the second.
        Bounds[] sections = bounds.bisectVertical();
        screen.renderTextOnPage(graphics, sections[0], caption);
        // The content only gets the second section, so a nested captioned page would split that
        // section again.
        content.render(graphics, sections[1], screen);
    }
}
