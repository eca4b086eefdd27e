// Stand-in for Fabric's FabricLanguageProvider: writes assets/<modid>/lang/en_us.json.
package net.fabricmc.fabric.api.datagen.v1.provider;

import com.google.gson.JsonObject;

import net.fabricmc.fabric.api.datagen.v1.FabricPackOutput;
import net.minecraft.core.HolderLookup;
import net.minecraft.data.CachedOutput;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.Identifier;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;

import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.CompletableFuture;

public abstract class FabricLanguageProvider implements DataProvider {
    private final FabricPackOutput output;
    private final CompletableFuture<HolderLookup.Provider> registries;

    protected FabricLanguageProvider(FabricPackOutput output, CompletableFuture<HolderLookup.Provider> registries) {
        this.output = output;
        this.registries = registries;
    }

    public abstract void generateTranslations(HolderLookup.Provider registries, TranslationBuilder builder);

    public CompletableFuture<?> run(CachedOutput cache) {
        Map<String, String> entries = new TreeMap<>();
        // This blocks on the registries future with join, where Fabric's provider chains onto it.
        generateTranslations(registries.join(), (key, value) -> {
            if (entries.put(key, value) != null) throw new IllegalStateException("Existing translation key found - " + key);
        });
        JsonObject json = new JsonObject();
        entries.forEach(json::addProperty);
        // The language is fixed to en_us here, while Fabric's provider also has constructors that
        // take a language code and name the file after it.
        return DataProvider.saveStable(cache, json, output.createPathProvider(PackOutput.Target.RESOURCE_PACK, "lang")
                .json(Identifier.fromNamespaceAndPath(output.getModId(), "en_us")));
    }

    public String getName() {
        return "Language (en_us)";
    }

    public interface TranslationBuilder {
        void add(String key, String value);

        default void add(Item item, String value) {
            add(item.getDescriptionId(), value);
        }

        default void add(Block block, String value) {
            add(block.properties().id().identifier().toLanguageKey("block"), value);
        }

        default void add(TagKey<?> tag, String value) {
            add(tag.location().toLanguageKey("tag." + tag.registry().identifier().getPath()), value);
        }
    }
}
