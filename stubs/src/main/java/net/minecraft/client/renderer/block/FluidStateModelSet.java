// Stand-in for Minecraft's FluidStateModelSet: the model of each fluid. Water is tinted with its
// biome's water colour, or the default water colour with no place in the world.
package net.minecraft.client.renderer.block;

import net.minecraft.client.color.block.BlockTintSource;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.Identifier;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;

import java.util.Map;

public class FluidStateModelSet {
    private static final Identifier BLOCK_ATLAS = Identifier.withDefaultNamespace("textures/atlas/blocks.png");
    private static final BlockTintSource WATER_TINT = new BlockTintSource() {
        public int color(BlockState state) {
            return 0xFF3F76E4;
        }

        public int colorInWorld(BlockState state, BlockAndTintGetter level, BlockPos pos) {
            return level.getBiomeFabric(pos).value().getWaterColor();
        }
    };
    private final Map<Fluid, FluidModel> models = Map.of(Fluids.WATER, new FluidModel(
            new FluidModel.Material(new TextureAtlasSprite(BLOCK_ATLAS, Identifier.withDefaultNamespace("block/water_still"), 0, 1, 0, 1)), WATER_TINT));

    public FluidModel get(FluidState state) {
        return models.get(state.type());
    }
}
