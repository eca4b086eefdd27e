// Stand-in for Minecraft's ActiveTextCollector: takes a widget's text to draw.
package net.minecraft.client.gui;

import net.minecraft.network.chat.Component;

public interface ActiveTextCollector {
    /** Centred between left and right when it fits, else scrolling from left; centred between top and bottom. */
    void acceptScrollingWithDefaultCenter(Component message, int left, int right, int top, int bottom);
}
