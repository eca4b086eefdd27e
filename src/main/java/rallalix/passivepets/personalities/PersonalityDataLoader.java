/*
 * Runs as a two-phase resource reload. On the background executor it parses each personality file
 * into a map local to this reload. After the preparation barrier, it clears
 * PersonalityManager.DATA_REGISTRY and refills it on the game executor. That registry is the only
 * state shared beyond the reload.
 */
package rallalix.passivepets.personalities;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.mojang.serialization.JsonOps;

import rallalix.passivepets.PassivePets;

import java.io.BufferedReader;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executor;
import java.util.function.Supplier;

import net.minecraft.resources.Identifier;
import net.minecraft.server.packs.resources.PreparableReloadListener;
import net.minecraft.server.packs.resources.Resource;

/**
 * Reads every .json under "personalities" and registers a Personality for each one. Registry keys
 * are the full resource ids, folder and extension included, for example
 * "passivepets:personalities/goldfish.json". Each reload replaces the personalities of the one before.
 */
public class PersonalityDataLoader implements PreparableReloadListener {
    @Override
    public CompletableFuture<Void> reload(SharedState currentReload, Executor backgroundExecutor, PreparableReloadListener.PreparationBarrier preparationBarrier, Executor gameExecutor) {
        return CompletableFuture.supplyAsync(new Supplier<Map<Identifier, PersonalityData>>() {
            @Override
            public Map<Identifier, PersonalityData> get() {
                Map<Identifier, PersonalityData> parsedData = new HashMap<>();

                // The filter looks only at the path suffix, so any resource in the folder that
                // does not end in .json is ignored.
                Map<Identifier, Resource> resources = currentReload.resourceManager()
                        .listResources("personalities", path -> path.getPath().endsWith(".json"));

                for(Map.Entry<Identifier, Resource> entry : resources.entrySet()) {
                    Identifier fileId = entry.getKey();
                    Resource resource = entry.getValue();

                    // The try-with-resources block closes the reader even when parsing throws.
                    try (BufferedReader reader = resource.openAsReader()) {
                        JsonElement json = JsonParser.parseReader(reader);

                        // When decoding fails, the error is logged at info level. If the codec
                        // produced a partial result, that partial result is still stored. A file
                        // with no result at all is left out of the map.
                        PersonalityData.CODEC.parse(JsonOps.INSTANCE, json)
                                .resultOrPartial(error -> PassivePets.LOGGER.info("Failed to parse " + fileId + ": " + error))
                                .ifPresent(data -> parsedData.put(fileId, data));
                    } catch (Exception e) {
                        // Catching per file means malformed JSON or a read failure skips only that
                        // file, and the rest still load.
                        PassivePets.LOGGER.error("Failed to load custom json file: " + fileId, e);
                    }
                }

                return parsedData;
            }
        }).thenCompose(preparationBarrier::wait).thenAcceptAsync(parsedData -> {
            // Clearing first drops personalities whose files are gone. It runs after the barrier,
            // so the registry changes only on the game executor. Entries are handed over in
            // HashMap order, not in file order.
            PersonalityManager.DATA_REGISTRY.clear();
            parsedData.forEach((fileId, data) ->
                {
                    PersonalityManager.DATA_REGISTRY.register(fileId, new Personality(data));
                }
            );
        }, gameExecutor);
    }
}
