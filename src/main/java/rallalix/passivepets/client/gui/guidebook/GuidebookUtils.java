package rallalix.passivepets.client.gui.guidebook;

import rallalix.passivepets.utils.Bounds;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.resources.Identifier;

/**
 * Utility methods to render elements onto the guidebook screen
 */
public class GuidebookUtils {

    /**
     * Fits the uvBounds region of the texture into physicalBounds. With stretchFill the aspect
     * ratio is ignored; otherwise the image is letterboxed and centred.
     */
    public static void renderImageIntoBounds(GuiGraphicsExtractor graphics, Identifier texture, Bounds physicalBounds, Bounds uvBounds, int imageWidth, int imageHeight, Boolean stretchFill) {
        float imageAspectRatio = (float) uvBounds.getWidth() / uvBounds.getHeight();
        int renderX, renderY, renderWidth, renderHeight;

        if (stretchFill) {
            renderX = physicalBounds.getX();
            renderY = physicalBounds.getY();
            renderWidth = physicalBounds.getWidth();
            renderHeight = physicalBounds.getHeight();
        }

        else {
            // Initial scaling based on width
            int scaledWidth = physicalBounds.getWidth();
            // Fits to width first. A 64 x 32 region (ratio 2.0) in 120 x 116 gives 120 x 60,
            // centred 28 px down.
            int scaledHeight = (int) (physicalBounds.getWidth() / imageAspectRatio);

            // If the height is too large, adjust scaling based on height
            if (scaledHeight > physicalBounds.getHeight()) {
                scaledHeight = physicalBounds.getHeight();
                // Falls back to fitting the height. A 32 x 64 region (ratio 0.5) gives 240 px of
                // height at full width, so it becomes 58 x 116, centred 31 px in.
                scaledWidth = (int) (physicalBounds.getHeight() * imageAspectRatio);
            }

            // Calculate the position to center the image
            renderX = physicalBounds.getX() + (physicalBounds.getWidth() - scaledWidth) / 2;
            renderY = physicalBounds.getY() + (physicalBounds.getHeight() - scaledHeight) / 2;

            renderWidth = scaledWidth;
            renderHeight = scaledHeight;
        }

        // Calculate the u and v values
        float u1 = (float) uvBounds.getX() / imageWidth;
        float v1 = (float) uvBounds.getY() / imageHeight;
        float u2 = (float) (uvBounds.getX() + uvBounds.getWidth()) / imageWidth;
        float v2 = (float) (uvBounds.getY() + uvBounds.getHeight()) / imageHeight;

        // Render the image
        graphics.blit(texture,
                renderX, renderY, renderX + renderWidth, renderY + renderHeight,
                u1, u2,
                v1, v2);
    }
}
