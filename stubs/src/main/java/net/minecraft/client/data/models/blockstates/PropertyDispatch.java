// Stand-in for Minecraft's PropertyDispatch: a value per combination of property values.
package net.minecraft.client.data.models.blockstates;

import net.minecraft.client.data.models.MultiVariant;
import net.minecraft.world.level.block.state.properties.Property;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Only the two-property form exists here; Minecraft also has forms for one and for three to five
 * properties.
 */
public abstract class PropertyDispatch<V> {
    final Map<String, V> values = new LinkedHashMap<>();

    public static <T1 extends Comparable<T1>, T2 extends Comparable<T2>> C2<MultiVariant, T1, T2> initial(Property<T1> first, Property<T2> second) {
        return new C2<>(first, second);
    }

    public static final class C2<V, T1 extends Comparable<T1>, T2 extends Comparable<T2>> extends PropertyDispatch<V> {
        private final Property<T1> first;
        private final Property<T2> second;

        private C2(Property<T1> first, Property<T2> second) {
            this.first = first;
            this.second = second;
        }

        public C2<V, T1, T2> select(T1 firstValue, T2 secondValue, V value) {
            String key = first.getName() + "=" + first.getName(firstValue) + "," + second.getName() + "=" + second.getName(secondValue);
            if (values.put(key, value) != null) throw new IllegalStateException("Value " + key + " is already defined");
            return this;
        }
    }
}
