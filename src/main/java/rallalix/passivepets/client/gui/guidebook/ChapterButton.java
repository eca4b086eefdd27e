package rallalix.passivepets.client.gui.guidebook;

import net.minecraft.client.gui.ActiveTextCollector;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.renderer.RenderPipelines;
import net.minecraft.client.resources.sounds.SimpleSoundInstance;
import net.minecraft.client.sounds.SoundManager;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TextColor;
import net.minecraft.resources.Identifier;
import net.minecraft.sounds.SoundEvents;

/**
 * A button which represents a chapter inside the guidebook, and will also play sound when the chapter changes
 */
public class ChapterButton extends Button {
    private static final Identifier PAGE_HIGHLIGHTED_SPRITE = Identifier.fromNamespaceAndPath("passivepets", "guidebook/chapter_highlighted");
    private static final Identifier PAGE_SPRITE = Identifier.fromNamespaceAndPath("passivepets", "guidebook/chapter");

    private final boolean playTurnSound;

    /**
     * Creates a chapter button from the given
     * @param x the x position of the button
     * @param y the y position of the button
     * @param chapter the key of the chapter, will resolve to `gui.passivepets.guidebook.chapter.&lt;chapter&gt;`
     * @param onPress the on press action for the button
     * @param playTurnSound whether to play the sound when the chapter is clicked or not
     */
    public ChapterButton(int x, int y, String chapter, OnPress onPress, boolean playTurnSound) {
        // The 90 x 16 size matches the sprite drawn in extractContents and the 16 px row spacing
        // of chapter buttons in GuidebookScreen.init.
        super(x, y, 90, 16,
                Component.translatable("gui.passivepets.guidebook.chapter." + chapter)
                        .withColor(TextColor.BLACK).withoutShadow(),
                onPress,
                DEFAULT_NARRATION
        );
        this.playTurnSound = playTurnSound;
    }

    @Override
    public void extractContents(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float partialTick) {
        Identifier sprite = this.isHoveredOrFocused()
                ? PAGE_HIGHLIGHTED_SPRITE
                : PAGE_SPRITE;

        graphics.blitSprite(RenderPipelines.GUI_TEXTURED, sprite, this.getX(), this.getY(), 90, 16);
        // The label appears only on mouse hover, while the highlighted sprite also follows
        // keyboard focus.
        if (isHovered)
            extractScrollingStringOverContents(graphics.textRendererForWidget(this, GuiGraphicsExtractor.HoveredTextEffects.NONE),
                    getMessage(), 16);
    }

    @Override
    public void playDownSound(SoundManager soundHandler) {
        // This replaces the default click sound. With playTurnSound false the button makes no
        // sound at all.
        if (playTurnSound)
            soundHandler.play(SimpleSoundInstance.forUI(SoundEvents.BOOK_PAGE_TURN, 1.0f));
    }

    @Override
    public boolean shouldTakeFocusAfterInteraction() {
        // Not keeping focus after a click stops the button from staying highlighted through
        // isHoveredOrFocused once the mouse leaves.
        return false;
    }

    @Override
    protected void extractScrollingStringOverContents(ActiveTextCollector output, Component message, int margin) {
        // The text starts margin px in from the left edge and runs to the right edge. With width
        // 90 and margin 16 that leaves 74 px, and longer labels scroll within it.
        int left = this.getX() + margin;
        int right = this.getX() + this.getWidth();
        int top = this.getY();
        int bottom = this.getY() + this.getHeight();
        output.acceptScrollingWithDefaultCenter(message, left, right, top, bottom);
    }
}
