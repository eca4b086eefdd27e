// Stand-in for Fabric API's BlockColorRegistry: the tint sources of blocks; the host asks it for a
// block's colour as the game's block colours do.
package net.fabricmc.fabric.api.client.rendering.v1;

import net.minecraft.client.color.block.BlockTintSource;
import net.minecraft.client.renderer.block.BlockAndTintGetter;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class BlockColorRegistry {
    private static final Map<Block, List<BlockTintSource>> SOURCES = new HashMap<>();

    private BlockColorRegistry() {
    }

    public static void register(List<BlockTintSource> sources, Block... blocks) {
        for (Block block : blocks) SOURCES.put(block, List.copyOf(sources));
    }

    /** Host side: the colour of tint index i, in the world when a level and position are given; -1 when untinted. */
    public static int getColor(BlockState state, BlockAndTintGetter level, BlockPos pos, int i) {
        List<BlockTintSource> sources = SOURCES.get(state.getBlock());
        if (sources == null || i >= sources.size()) return -1;
        return level == null || pos == null ? sources.get(i).color(state) : sources.get(i).colorInWorld(state, level, pos);
    }
}
