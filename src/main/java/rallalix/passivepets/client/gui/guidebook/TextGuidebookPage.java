/*
 * Page that shows one text component and leaves layout to the screen's renderTextOnPage. The
 * String constructor builds a translatable component whose key is
 * "gui.passivepets.guidebook.pages." followed by the given key.
 */
package rallalix.passivepets.client.gui.guidebook;

import rallalix.passivepets.utils.Bounds;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.network.chat.Component;

public class TextGuidebookPage implements GuidebookPage {
	private final Component content;

	public TextGuidebookPage(Component content) {
		this.content = content;
	}

	public TextGuidebookPage(String key) {
		this(Component.translatable("gui.passivepets.guidebook.pages." + key));
	}

	@Override
	public void render(GuiGraphicsExtractor graphics, Bounds bounds, GuidebookScreen screen) {
		screen.renderTextOnPage(graphics, bounds, content);
	}
}
