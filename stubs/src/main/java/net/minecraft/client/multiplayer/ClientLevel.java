// Stand-in for Minecraft's ClientLevel: the client's copy of the level, fed by the server's updates;
// each position's biome is plains unless the host set another.
package net.minecraft.client.multiplayer;

import net.minecraft.client.renderer.block.BlockAndTintGetter;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.Biomes;

import java.util.HashMap;
import java.util.Map;

public class ClientLevel extends Level implements BlockAndTintGetter {
    private final Map<BlockPos, Holder<Biome>> biomes = new HashMap<>();

    public ClientLevel() {
        super(true);
    }

    @Override
    public Holder<Biome> getBiomeFabric(BlockPos pos) {
        return biomes.getOrDefault(pos, Biomes.PLAINS);
    }

    /** Host side: the biome at pos. */
    public void setBiome(BlockPos pos, Holder<Biome> biome) {
        biomes.put(pos, biome);
    }
}
