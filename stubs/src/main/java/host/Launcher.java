// The launcher: does the host's part that the Fabric loader and the game do. It reads
// fabric.mod.json from the class path and calls the mod's entrypoints by name; "prepare <dir>"
// weaves the accessor mixins into the stand-in classes and runs data generation into <dir>; with
// no argument it starts the game and plays one short example of the host's part.
package host;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.datagen.v1.DataGeneratorEntrypoint;
import net.fabricmc.fabric.api.datagen.v1.FabricDataGenerator;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

public final class Launcher {
    private static Game game;

    private Launcher() {
    }

    public static void main(String[] args) throws Exception {
        if (args.length == 2 && args[0].equals("prepare")) {
            Path classes = Path.of(args[1]);
            Weaver.weaveAll(classes, mixinConfigs());
            generateData(classes);
            return;
        }
        Game started = start();
        started.playExample();
    }

    /** Starts the game once (registries are global, as in the game) and returns it. */
    public static synchronized Game start() {
        if (game == null) {
            game = new Game();
            game.boot();
        }
        return game;
    }

    /** Runs every "fabric-datagen" entrypoint after "main", as Fabric's data generation does, into the given folder. */
    static void generateData(Path output) {
        entrypoints("main", ModInitializer.class).forEach(ModInitializer::onInitialize);
        for (DataGeneratorEntrypoint entrypoint : entrypoints("fabric-datagen", DataGeneratorEntrypoint.class)) {
            FabricDataGenerator generator = new FabricDataGenerator(modJson().get("id").getAsString(), output);
            entrypoint.onInitializeDataGenerator(generator);
            System.out.println("[launcher] data generation: " + generator.run() + " providers run into " + output);
        }
    }

    /** The fabric.mod.json of the mod on the class path. */
    static JsonObject modJson() {
        return readJson("fabric.mod.json");
    }

    static JsonObject readJson(String resource) {
        try (InputStream in = Launcher.class.getClassLoader().getResourceAsStream(resource)) {
            if (in == null) throw new IllegalStateException("No " + resource + " on the class path");
            return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** The classes named under one entrypoint, made with their no-argument constructors. */
    static <T> List<T> entrypoints(String name, Class<T> type) {
        List<T> found = new ArrayList<>();
        JsonElement list = modJson().getAsJsonObject("entrypoints").get(name);
        if (list == null) return found;
        for (JsonElement entry : list.getAsJsonArray()) {
            String className = entry.isJsonObject() ? entry.getAsJsonObject().get("value").getAsString() : entry.getAsString();
            try {
                found.add(type.cast(Class.forName(className).getDeclaredConstructor().newInstance()));
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Cannot create entrypoint " + name + " " + className, e);
            }
        }
        return found;
    }

    /** The mixin configs that fabric.mod.json names. */
    static List<JsonObject> mixinConfigs() {
        List<JsonObject> configs = new ArrayList<>();
        JsonElement mixins = modJson().get("mixins");
        if (mixins == null) return configs;
        for (JsonElement entry : mixins.getAsJsonArray()) {
            String name = entry.isJsonObject() ? entry.getAsJsonObject().get("config").getAsString() : entry.getAsString();
            configs.add(readJson(name));
        }
        return configs;
    }
}
