// Stand-in for Minecraft's BlockModelResolver: fills a block model render state for a block state.
package net.minecraft.client.renderer.block;

import net.minecraft.world.level.block.state.BlockState;

public class BlockModelResolver {
    public void update(BlockModelRenderState renderState, BlockState state, DisplayContext context) {
        renderState.blockState = state;
    }

    public record DisplayContext(String name) {
    }
}
