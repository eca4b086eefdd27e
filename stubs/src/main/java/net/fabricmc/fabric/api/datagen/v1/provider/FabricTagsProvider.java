// Stand-in for Fabric's FabricTagsProvider: writes data/<ns>/tags/<registry>/<path>.json.
package net.fabricmc.fabric.api.datagen.v1.provider;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import net.fabricmc.fabric.api.datagen.v1.FabricPackOutput;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.CachedOutput;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;

import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CompletableFuture;

public abstract class FabricTagsProvider<T> implements DataProvider {
    private final PackOutput.PathProvider path;
    private final CompletableFuture<HolderLookup.Provider> registries;
    private final Map<Path, JsonElement> files = new HashMap<>();

    public FabricTagsProvider(FabricPackOutput output, ResourceKey<? extends Registry<T>> registry, CompletableFuture<HolderLookup.Provider> registries) {
        this.path = output.createPathProvider(PackOutput.Target.DATA_PACK, "tags/" + registry.identifier().getPath());
        this.registries = registries;
    }

    protected abstract void addTags(HolderLookup.Provider registries);

    protected FabricTagBuilder<T> tag(TagKey<T> tag) {
        return tag(tag, false);
    }

    protected FabricTagBuilder<T> tag(TagKey<T> tag, boolean replace) {
        JsonObject json = (JsonObject) files.computeIfAbsent(path.json(tag.location()), file -> new JsonObject());
        if (replace) json.addProperty("replace", true);
        if (!json.has("values")) json.add("values", new JsonArray());
        return new FabricTagBuilder<>(json.getAsJsonArray("values"));
    }

    public CompletableFuture<?> run(CachedOutput output) {
        // Entries are written without the check Minecraft's tag provider makes that every required
        // element exists, and each save is joined before a completed future is returned.
        addTags(registries.join());
        files.forEach((file, json) -> DataProvider.saveStable(output, json, file).join());
        return CompletableFuture.completedFuture(null);
    }

    public String getName() {
        return "Tags for " + path.kind();
    }

    public record FabricTagBuilder<T>(JsonArray values) {
        public FabricTagBuilder<T> add(ResourceKey<T> element) {
            values.add(element.identifier().toString());
            return this;
        }

        public FabricTagBuilder<T> addOptional(ResourceKey<T> element) {
            return optional(element.identifier().toString());
        }

        public FabricTagBuilder<T> addTag(TagKey<T> tag) {
            values.add("#" + tag.location());
            return this;
        }

        public FabricTagBuilder<T> addOptionalTag(TagKey<T> tag) {
            return optional("#" + tag.location());
        }

        private FabricTagBuilder<T> optional(String id) {
            JsonObject entry = new JsonObject();
            entry.addProperty("id", id);
            entry.addProperty("required", false);
            values.add(entry);
            return this;
        }
    }

    public abstract static class ItemTagsProvider extends FabricTagsProvider<Item> {
        public ItemTagsProvider(FabricPackOutput output, CompletableFuture<HolderLookup.Provider> registries) {
            super(output, Registries.ITEM, registries);
        }
    }
}
