// Stand-in for the game's sixteen-colour groups (Items.DYE and the like): one value per dye colour.
package net.minecraft.world.item;

import java.util.List;
import java.util.function.Function;

public record ColorSet<T>(T white, T orange, T magenta, T lightBlue, T yellow, T lime, T pink, T gray,
                          T lightGray, T cyan, T purple, T blue, T brown, T green, T red, T black) {
    public static final List<String> NAMES = List.of("white", "orange", "magenta", "light_blue", "yellow", "lime", "pink", "gray",
            "light_gray", "cyan", "purple", "blue", "brown", "green", "red", "black");

    public static <T> ColorSet<T> of(Function<String, T> factory) {
        List<T> v = NAMES.stream().map(factory).toList();
        return new ColorSet<>(v.get(0), v.get(1), v.get(2), v.get(3), v.get(4), v.get(5), v.get(6), v.get(7),
                v.get(8), v.get(9), v.get(10), v.get(11), v.get(12), v.get(13), v.get(14), v.get(15));
    }
}
