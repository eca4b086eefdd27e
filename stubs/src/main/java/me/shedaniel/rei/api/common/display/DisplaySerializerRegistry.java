// Stand-in for REI's DisplaySerializerRegistry: display serializers by id.
package me.shedaniel.rei.api.common.display;

import net.minecraft.resources.Identifier;

import java.util.HashMap;
import java.util.Map;

public class DisplaySerializerRegistry {
    private final Map<Identifier, DisplaySerializer<?>> serializers = new HashMap<>();

    public void register(Identifier id, DisplaySerializer<?> serializer) {
        if (serializers.putIfAbsent(id, serializer) != null) throw new IllegalStateException("Display serializer " + id + " registered twice");
    }

    public DisplaySerializer<?> get(Identifier id) {
        return serializers.get(id);
    }
}
