// Stand-in for Minecraft's TextColor: an RGB text colour.
package net.minecraft.network.chat;

public record TextColor(int value) {
    public static final TextColor BLACK = new TextColor(0x000000);
    public static final TextColor WHITE = new TextColor(0xFFFFFF);
}
