// Stand-in for Minecraft's Property: a named block state value with its possible values.
package net.minecraft.world.level.block.state.properties;

import java.util.List;
import java.util.Optional;

public abstract class Property<T extends Comparable<T>> {
    private final String name;

    protected Property(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public abstract List<T> getPossibleValues();

    public abstract Optional<T> getValue(String text);

    public String getName(T value) {
        return value.toString();
    }

    @Override
    public String toString() {
        return name;
    }
}
