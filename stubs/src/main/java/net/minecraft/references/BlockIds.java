// Stand-in for Minecraft's BlockIds: keys of vanilla blocks.
package net.minecraft.references;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.block.Block;

public final class BlockIds {
    public static final ResourceKey<Block> WATER_CAULDRON = ResourceKey.create(Registries.BLOCK, Identifier.withDefaultNamespace("water_cauldron"));

    private BlockIds() {
    }
}
