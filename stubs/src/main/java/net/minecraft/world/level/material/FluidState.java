// Stand-in for Minecraft's FluidState: a fluid as it stands in a block.
package net.minecraft.world.level.material;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

public record FluidState(Fluid type) {
    /** The block of the same id (minecraft:water for water), or air. */
    public BlockState createLegacyBlock() {
        var block = BuiltInRegistries.BLOCK.getValue(Identifier.parse(type.toString()));
        return (block == null ? Blocks.AIR : block).defaultBlockState();
    }
}
