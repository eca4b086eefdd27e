/*
 * Base for data generators that write JSON files under the passivepets namespace. Once the
 * registry lookup future completes, run lets the subclass fill a map from relative id to JSON
 * object. It then saves each entry through the path provider and finishes when every save has
 * finished. convertToJson turns codec-backed values into those JSON objects for subclasses.
 */
package rallalix.passivepets.client.datagen;

import com.google.gson.JsonObject;
import com.mojang.serialization.Codec;
import com.mojang.serialization.JsonOps;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CompletableFuture;

import net.minecraft.core.HolderLookup;
import net.minecraft.data.CachedOutput;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.Identifier;

public abstract class CustomDataProvider implements DataProvider {
    private final PackOutput.PathProvider pathProvider;
    /**
     * Keys are paths inside the passivepets namespace. The map lives as long as the provider and
     * is filled during run, so putting the same id twice keeps only the last object.
     */
    private HashMap<String, JsonObject> entries;
    private CompletableFuture<HolderLookup.Provider> registries;

    public CustomDataProvider(PackOutput output, CompletableFuture<HolderLookup.Provider> registriesFuture, PackOutput.PathProvider path) {
        pathProvider = path;
        registries = registriesFuture;
        entries = new HashMap<>();
    }

    @Override
    public String getName() {
        return "passivepets"+(this.getClass().getName());
    }

    @Override
    public CompletableFuture<?> run(CachedOutput cache) {
        return this.registries.thenCompose((registries) -> {
            List<CompletableFuture<?>> files = new ArrayList<>();
            generate(entries);

            entries.forEach((id, file) -> files.add(DataProvider.saveStable(cache, file,
                    this.pathProvider.json(Identifier.fromNamespaceAndPath("passivepets", id)))));

            // The combined future completes once every save is done, and it completes
            // exceptionally if any save fails.
            return CompletableFuture.allOf(files.toArray(CompletableFuture[]::new));
        });
    }

    protected abstract void generate(HashMap<String, JsonObject> entries);

    protected static <T> JsonObject convertToJson(Codec<T> codec, T object) {
        // Throws IllegalStateException when the codec cannot encode the value. Gson's
        // getAsJsonObject also throws when the encoded result is not a JSON object, for example
        // when a codec encodes to a plain string.
        return codec.encodeStart(JsonOps.INSTANCE, object).getOrThrow(IllegalStateException::new).getAsJsonObject();
    }
}
