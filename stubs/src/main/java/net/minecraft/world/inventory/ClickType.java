// Stand-in for Minecraft's ClickType: the kinds of slot click that the host sends.
package net.minecraft.world.inventory;

public enum ClickType {
    QUICK_MOVE
}
