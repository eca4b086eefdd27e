// Stand-in for Minecraft's Biomes: two biomes with their vanilla water colours, for the tint job.
package net.minecraft.world.level.biome;

import net.minecraft.core.Holder;

public final class Biomes {
    public static final Holder<Biome> PLAINS = Holder.direct(new Biome(0x3F76E4));
    public static final Holder<Biome> WARM_OCEAN = Holder.direct(new Biome(0x43D5EE));

    private Biomes() {
    }
}
