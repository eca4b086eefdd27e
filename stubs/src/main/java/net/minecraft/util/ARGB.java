// Stand-in for Minecraft's ARGB: colours packed as 0xAARRGGBB ints.
package net.minecraft.util;

public final class ARGB {
    private ARGB() {
    }

    public static int color(float alpha, int rgb) {
        return (int) Math.floor(alpha * 255.0f) << 24 | rgb & 0xFFFFFF;
    }

    public static int opaque(int rgb) {
        return rgb | 0xFF000000;
    }

    public static int white(float alpha) {
        return color(alpha, 0xFFFFFF);
    }

    public static int black(float alpha) {
        return color(alpha, 0);
    }
}
