// Stand-in for Minecraft's Holder: a registered value with its key.
package net.minecraft.core;

import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.TagKey;

public interface Holder<T> {
    T value();

    boolean is(TagKey<T> tag);

    record Reference<T>(Registry<T> registry, ResourceKey<T> key, T value) implements Holder<T> {
        public boolean is(TagKey<T> tag) {
            return registry.isInTag(tag, value);
        }
    }

    static <T> Holder<T> direct(T value) {
        return new Direct<>(value);
    }

    /** A value held outside any registry, so in no tag. */
    record Direct<T>(T value) implements Holder<T> {
        public boolean is(TagKey<T> tag) {
            return false;
        }
    }
}
