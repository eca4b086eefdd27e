package rallalix.passivepets.client.gui;

import rallalix.passivepets.blocks.TankBlockEntity;
import rallalix.passivepets.gui.TankMenu;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.renderer.RenderPipelines;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.util.ARGB;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.Slot;

/**
 * Slot 5 gets no empty-slot icon, and slots 6 to 8 reuse the bucket icon.
 */
@SuppressWarnings("DuplicatedCode")
public class TankScreen extends AbstractContainerScreen<TankMenu> {
    private static final Identifier CONTAINER_TEXTURE = Identifier.fromNamespaceAndPath("passivepets", "textures/gui/container/tank.png");
    /**
     * A 72 x 9 strip of eight 9 x 9 heart sprites, picked by index in drawHappinessHeart.
     */
    private static final Identifier HEART_TEXTURE = Identifier.fromNamespaceAndPath("passivepets", "container/happiness_index");

    public TankScreen(TankMenu menu, Inventory inventory, Component title) {
        super(menu, inventory, title);
        // center properly
        this.titleLabelX = (this.imageWidth - this.font.width(this.title)) / 2;
    }

    /**
     * Render method to draw the screen to the given graphics window
     * @param graphics the graphics for the background
     * @param mouseX mouse hovering X location
     * @param mouseY mouse hovering Y location
     * @param delta tick delta for all elements, used for easy animation
     */
    @Override
    public void extractBackground(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float delta) {
        // The default background is drawn first so the container texture lands on top of it.
        super.extractBackground(graphics, mouseX, mouseY, delta);
        // Copies the top-left imageWidth x imageHeight region of the 256 x 256 texture sheet.
        graphics.blit(RenderPipelines.GUI_TEXTURED, CONTAINER_TEXTURE, this.leftPos, this.topPos, 0, 0, this.imageWidth, this.imageHeight, 256, 256);

        // draw empty slot icons
        extractIcon(this.menu.getSlot(TankBlockEntity.FISH_SLOT_INDEX), Identifier.fromNamespaceAndPath("passivepets", "container/empty_slot_bucket"), 1, graphics, this.leftPos, this.topPos);
        extractIcon(this.menu.getSlot(TankBlockEntity.PLANT_SLOT_INDEX), Identifier.fromNamespaceAndPath("passivepets", "container/empty_slot_plant"), 1, graphics, this.leftPos, this.topPos);
        extractIcon(this.menu.getSlot(TankBlockEntity.DECOR_SLOT_INDEX), Identifier.fromNamespaceAndPath("passivepets", "container/empty_slot_decor"), 1, graphics, this.leftPos, this.topPos);
        extractIcon(this.menu.getSlot(TankBlockEntity.LIGHT_SLOT_INDEX), Identifier.fromNamespaceAndPath("passivepets", "container/empty_slot_light"), 1, graphics, this.leftPos, this.topPos);
        extractIcon(this.menu.getSlot(TankBlockEntity.FOOD_SLOT_INDEX), Identifier.fromNamespaceAndPath("passivepets", "container/empty_slot_food"), 1, graphics, this.leftPos, this.topPos);
        extractIcon(this.menu.getSlot(TankBlockEntity.FRIEND1_SLOT_INDEX), Identifier.fromNamespaceAndPath("passivepets", "container/empty_slot_bucket"), 1, graphics, this.leftPos, this.topPos);
        extractIcon(this.menu.getSlot(TankBlockEntity.FRIEND2_SLOT_INDEX), Identifier.fromNamespaceAndPath("passivepets", "container/empty_slot_bucket"), 1, graphics, this.leftPos, this.topPos);
        extractIcon(this.menu.getSlot(TankBlockEntity.FRIEND3_SLOT_INDEX), Identifier.fromNamespaceAndPath("passivepets", "container/empty_slot_bucket"), 1, graphics, this.leftPos, this.topPos);

        // draw hearts representing happiness modifier depending on the tank item
        if (this.menu.getSlot(TankBlockEntity.FISH_SLOT_INDEX).hasItem()) {
            // The hearts appear only while slot 0 holds an item; an empty slot 0 shows no
            // happiness at all.
            drawHappinessBar(graphics, this.menu.getHappiness(), this.leftPos + 15, this.topPos + 60);
        }

        // draw output progress bar
        extractFill(
                this.menu.getProgressPercentage(),
                Identifier.fromNamespaceAndPath("passivepets", "container/progress_fill"),
                graphics,
                this.leftPos + 106,
                this.topPos + 36,
                16,
                16
        );
    }

    /**
     * Draws an icon for empty slots
     * @param slot the slot to draw in
     * @param iconIdentifier the identifier of the icon to draw
     * @param alphaProgress between 0 and 1 which indicates the icon opacity, 0 for none and 1 for fully opaque
     * @param graphics the graphics used to draw to the screen
     * @param left the left position of the screen
     * @param top the top position of the screen
     */
    private void extractIcon(Slot slot, Identifier iconIdentifier, float alphaProgress, GuiGraphicsExtractor graphics, int left, int top) {
        // Placeholder icons are drawn only while a slot is empty, so they never cover an item.
        if (!slot.hasItem()) {
            graphics.blitSprite(RenderPipelines.GUI_TEXTURED, iconIdentifier, left + slot.x, top + slot.y, 16, 16, ARGB.white(alphaProgress));
        }
    }

    /**
     * Draws a fill bar with the given texture to the screen
     * @param percentage between 0 and 1 indicating the percentage the fill should be
     * @param iconIdentifier the identifier of the icon to draw
     * @param graphics the graphics used to draw to the screen
     * @param left the left position of the screen
     * @param top the top position of the screen
     * @param width the width of the fill
     * @param height the height of the fill
     */
    private void extractFill(float percentage, Identifier iconIdentifier, GuiGraphicsExtractor graphics, int left, int top, int width, int height) {
        // Nothing is drawn at zero progress.
        if (percentage != 0f) {
            // Any progress above zero shows at least one pixel: 0.01 * 16 = 0.16, ceil gives 1,
            // and 0.5 gives 8 of 16.
            int progressWeight = Mth.ceil(percentage * height);
            // The full sprite is treated as width x height and only the leftmost progressWeight
            // columns are drawn, so the bar fills from left to right.
            graphics.blitSprite(RenderPipelines.GUI_TEXTURED, iconIdentifier, width, height, 0, 0, left, top, progressWeight, height);
        }
    }

    /**
     * Draws the happiness hearts to the screen depending on the provided happiness amount, uses sprites/textures
     * obtained from {@link #drawHappinessHeart(GuiGraphicsExtractor, int, int, int)}
     * @param graphics the graphics used in drawing
     * @param happiness the happiness amount to draw between
     * @param left the left position of the screen
     * @param top the top position of the screen
     */
    private void drawHappinessBar(GuiGraphicsExtractor graphics, int happiness, int left, int top) {

        // Six hearts, i = 1, 3, 5, 7, 9, 11, each covering happiness points i and i + 1. xOffset
        // steps by 10 (0 to 50), so the 9 px hearts sit with a 1 px gap.
        for (int i = 1; i <= 12; i += 2) {
            int xOffset = (i-1) * 5;
            // Above 12 the same six hearts show a second layer for points 13 to 24. Happiness of
            // 15 gives sprite 6, then 7, then 0 for the remaining four hearts.
            if (happiness > 12) {

                // white heart with overlay hearts
                Boolean isFilled = (i+12) <= happiness;
                Boolean isNextFilled = (i+13) <= happiness;

                // filled with overlay
                if (isFilled) {
                    // two overlay or single half overlay
                    if (isNextFilled) {
                        drawHappinessHeart(graphics, 6, left + xOffset, top);
                    } else {
                        drawHappinessHeart(graphics, 7, left + xOffset, top);
                    }
                } else { // in this case no overlays, just empty heart
                    // Sprite 0 is also the full heart of the lower layer, so the first twelve
                    // points still read as full.
                    drawHappinessHeart(graphics, 0, left + xOffset, top);
                }
            } else {

                // empty hearts
                Boolean isFilled = (i) <= happiness;
                // Happiness of 5 gives sprites 0, 0, 1, then 5 for the last three hearts. Zero or
                // negative values give six of sprite 5, and 24 or more gives six of sprite 6.
                Boolean isNextFilled = (i+1) <= happiness;

                // fill
                if (isFilled) {

                    // fill properly
                    if (isNextFilled) {
                        drawHappinessHeart(graphics, 0, left + xOffset, top);
                    } else {
                        drawHappinessHeart(graphics, 1, left + xOffset, top);
                    }

                    // empty
                } else {
                    drawHappinessHeart(graphics, 5, left + xOffset, top);
                }
            }
        }
    }

    /**
     * Draws the correct sprite of a heart in place of happiness amount, should only be used by {@link #drawHappinessBar(GuiGraphicsExtractor, int, int, int)}
     * @param graphics the graphics used in drawing
     * @param sprite the sprite to draw, uses in-file number from the texture file {@link #HEART_TEXTURE}
     * @param left the left position of the screen
     * @param top the top position of the screen
     */
    private void drawHappinessHeart(GuiGraphicsExtractor graphics, int sprite, int left, int top) {
        // The u offset is sprite * 9 on a 72 px wide strip, so valid indices are 0 to 7. For
        // example, sprite 6 starts at u 54.
        graphics.blitSprite(RenderPipelines.GUI_TEXTURED, HEART_TEXTURE, 72, 9, (sprite * 9), 0, left, top, 9, 9);
    }
}
