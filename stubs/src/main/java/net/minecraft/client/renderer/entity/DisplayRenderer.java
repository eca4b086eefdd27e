// Stand-in for Minecraft's DisplayRenderer: here only its block display context.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.renderer.block.BlockModelResolver;

public class DisplayRenderer {
    public static final BlockModelResolver.DisplayContext BLOCK_DISPLAY_CONTEXT = new BlockModelResolver.DisplayContext("block_display");
}
