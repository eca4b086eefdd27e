// Stand-in for Minecraft's GuiGraphicsExtractor: records what a screen draws (sprite, texture, text
// resolved through the lang file, item, fill) with its rectangle and the pose in force, into a
// list that can be printed. Zero-sized draws leave nothing, as in the game.
package net.minecraft.client.gui;

import com.mojang.blaze3d.pipeline.RenderPipeline;

import net.minecraft.client.gui.components.Button;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.ItemStack;

import org.joml.Matrix3x2f;
import org.joml.Matrix3x2fStack;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

public class GuiGraphicsExtractor {
    public final List<Drawn> drawn = new ArrayList<>();
    private final Matrix3x2fStack pose = new Matrix3x2fStack(16);
    private final Font font;

    public GuiGraphicsExtractor(Font font) {
        this.font = font;
    }

    public Matrix3x2fStack pose() {
        return pose;
    }

    private void add(String kind, Object what, int x, int y, int width, int height, float u, float v, int color) {
        if (width != 0 && height != 0) drawn.add(new Drawn(kind, String.valueOf(what), x, y, width, height, u, v, color, new Matrix3x2f(pose)));
    }

    public void blit(RenderPipeline pipeline, Identifier texture, int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight) {
        add("texture", texture, x, y, width, height, u / textureWidth, v / textureHeight, -1);
    }

    public void blit(Identifier texture, int x0, int y0, int x1, int y1, float u0, float u1, float v0, float v1) {
        add("texture", texture, x0, y0, x1 - x0, y1 - y0, u0, v0, -1);
    }

    public void blitSprite(RenderPipeline pipeline, Identifier sprite, int x, int y, int width, int height) {
        blitSprite(pipeline, sprite, x, y, width, height, -1);
    }

    public void blitSprite(RenderPipeline pipeline, Identifier sprite, int x, int y, int width, int height, int color) {
        add("sprite", sprite, x, y, width, height, 0, 0, color);
    }

    /** The part from u, v of a sprite taken as spriteWidth x spriteHeight. */
    public void blitSprite(RenderPipeline pipeline, Identifier sprite, int spriteWidth, int spriteHeight, int u, int v, int x, int y, int width, int height) {
        add("sprite", sprite, x, y, width, height, (float) u / spriteWidth, (float) v / spriteHeight, -1);
    }

    public void fill(int x0, int y0, int x1, int y1, int color) {
        // Corners are recorded as given, so x1 < x0 gives a negative width here; Minecraft's fill
        // swaps the corners first.
        add("fill", "", x0, y0, x1 - x0, y1 - y0, 0, 0, color);
    }

    public void item(ItemStack stack, int x, int y) {
        if (!stack.isEmpty()) add("item", stack.getItem(), x, y, 16, 16, 0, 0, -1);
    }

    public void text(Font font, Component text, int x, int y, int color, boolean shadow) {
        // The shadow flag is ignored and only one entry is recorded, though Minecraft also draws a
        // drop shadow when it is true.
        add("text", text.getString(), x, y, font.width(text), font.lineHeight, 0, 0, color);
    }

    public void textWithWordWrap(Font font, Component text, int x, int y, int width, int color, boolean shadow) {
        List<String> lines = font.split(text, width);
        for (int i = 0; i < lines.size(); i++) add("text", lines.get(i), x, y + i * font.lineHeight, font.width(lines.get(i)), font.lineHeight, 0, 0, color);
    }

    public ActiveTextCollector textRendererForWidget(Button widget, HoveredTextEffects effects) {
        return (message, left, right, top, bottom) -> {
            int width = font.width(message);
            // Text wider than the span is placed at left without clipping or scrolling, unlike
            // Minecraft, which scissors it to the span and scrolls it over time.
            int x = width <= right - left ? (left + right - width) / 2 : left;
            add("text", message.getString(), x, (top + bottom - font.lineHeight) / 2 + 1, width, font.lineHeight, 0, 0, -1);
        };
    }

    @Override
    public String toString() {
        return drawn.stream().map(Drawn::toString).collect(Collectors.joining("\n"));
    }

    public enum HoveredTextEffects {
        NONE
    }

    /** One draw: u, v are fractions of the texture or sprite; color -1 is untinted. */
    public record Drawn(String kind, String what, int x, int y, int width, int height, float u, float v, int color, Matrix3x2f pose) {
        @Override
        public String toString() {
            String s = kind + (kind.equals("text") ? " \"" + what + '"' : what.isEmpty() ? "" : " " + what) + " at " + x + "," + y + " " + width + "x" + height;
            if (u != 0 || v != 0) s += String.format(" uv %.3f,%.3f", u, v);
            if (color != -1) s += String.format(" colour %08X", color);
            if (!pose.equals(new Matrix3x2f())) s += String.format(" pose [%.2f %.2f %.2f %.2f %.1f %.1f]", pose.m00, pose.m01, pose.m10, pose.m11, pose.m20, pose.m21);
            return s;
        }
    }
}
