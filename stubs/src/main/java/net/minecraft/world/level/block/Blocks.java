// Stand-in for Minecraft's Blocks: the vanilla blocks that the mod and its jobs name.
package net.minecraft.world.level.block;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.CopperSet;
import net.minecraft.world.level.block.state.BlockBehaviour;

import java.util.function.Function;

public final class Blocks {
    /**
     * Air, water, cauldron and lantern are plain Blocks with default properties here, while the
     * game gives each its own block class and settings.
     */
    public static final Block AIR = register("air", Block::new);
    public static final Block GLASS = register("glass", Block::new);
    public static final Block CAULDRON = register("cauldron", Block::new);
    public static final Block WATER_CAULDRON = register("water_cauldron", LayeredCauldronBlock::new);
    public static final Block WATER = register("water", Block::new);
    public static final Block POINTED_DRIPSTONE = register("pointed_dripstone", SpeleothemBlock::new);
    public static final Block SULFUR_SPIKE = register("sulfur_spike", SpeleothemBlock::new);
    public static final Block SEA_PICKLE = register("sea_pickle", SeaPickleBlock::new);
    public static final Block LANTERN = register("lantern", Block::new);
    public static final CopperSet<Block> COPPER_LANTERN = CopperSet.of("copper_lantern", name -> register(name, Block::new));

    private Blocks() {
    }

    public static Block register(String name, Function<BlockBehaviour.Properties, Block> factory) {
        ResourceKey<Block> key = ResourceKey.create(Registries.BLOCK, Identifier.withDefaultNamespace(name));
        return Registry.register(BuiltInRegistries.BLOCK, key, factory.apply(BlockBehaviour.Properties.of().setId(key)));
    }
}
