// Stand-in for Fabric API's ResourceLoader: reload listeners that the data load runs, per pack type.
package net.fabricmc.fabric.api.resource.v1;

import net.minecraft.resources.Identifier;
import net.minecraft.server.packs.PackType;
import net.minecraft.server.packs.resources.PreparableReloadListener;

import java.util.EnumMap;
import java.util.LinkedHashMap;
import java.util.Map;

public final class ResourceLoader {
    private static final Map<PackType, ResourceLoader> LOADERS = new EnumMap<>(PackType.class);
    private final Map<Identifier, PreparableReloadListener> listeners = new LinkedHashMap<>();

    private ResourceLoader() {
    }

    public static ResourceLoader get(PackType type) {
        return LOADERS.computeIfAbsent(type, t -> new ResourceLoader());
    }

    public void registerReloadListener(Identifier id, PreparableReloadListener listener) {
        if (listeners.putIfAbsent(id, listener) != null) throw new IllegalStateException("Reload listener " + id + " is already registered");
    }

    /** Host side: the listeners, by id, in registration order. */
    public Map<Identifier, PreparableReloadListener> listeners() {
        return listeners;
    }
}
