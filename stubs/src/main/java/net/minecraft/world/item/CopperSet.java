// Stand-in for the game's weathering copper families (Blocks.COPPER_LANTERN, Items.COPPER_CHEST ...):
// a waxed and a weathering set, each with the four weathering stages.
package net.minecraft.world.item;

import java.util.function.Function;

public record CopperSet<T>(Stages<T> waxed, Stages<T> weathering) {
    /** Members made from their ids: copper_chest, exposed_copper_chest ... and waxed_copper_chest ... */
    public static <T> CopperSet<T> of(String name, Function<String, T> factory) {
        return new CopperSet<>(stages("waxed_", name, factory), stages("", name, factory));
    }

    private static <T> Stages<T> stages(String prefix, String name, Function<String, T> factory) {
        return new Stages<>(factory.apply(prefix + name), factory.apply(prefix + "exposed_" + name),
                factory.apply(prefix + "weathered_" + name), factory.apply(prefix + "oxidized_" + name));
    }

    public record Stages<T>(T unaffected, T exposed, T weathered, T oxidized) {
    }
}
