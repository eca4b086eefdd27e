// Stand-in for Minecraft's BlockAndTintGetter, with Fabric's getBiomeFabric: a level as tint
// sources read it.
package net.minecraft.client.renderer.block;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.biome.Biome;

public interface BlockAndTintGetter extends BlockGetter {
    Holder<Biome> getBiomeFabric(BlockPos pos);
}
