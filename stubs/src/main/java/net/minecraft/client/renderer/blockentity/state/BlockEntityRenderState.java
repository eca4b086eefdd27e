// Stand-in for Minecraft's BlockEntityRenderState: what a block entity renderer extracted for a frame.
package net.minecraft.client.renderer.blockentity.state;

import net.minecraft.core.BlockPos;

public class BlockEntityRenderState {
    public BlockPos blockPos = BlockPos.ZERO;
    public int lightCoords;
}
