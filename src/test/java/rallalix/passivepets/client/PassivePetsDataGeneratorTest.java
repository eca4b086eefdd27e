/*
 * Checks the JSON that data generation left under target/classes: block states, block and item
 * models, item definitions, tags, English names, recipes, loot tables, personalities, advancements
 * and villager trades. File counts come from count(), which lists a single directory without
 * descending into subdirectories. Contents come from read(), which parses a whole file as one JSON
 * object, with values() taking a tag's values array. The test only reads files, so generation must
 * already have written into that directory.
 */
package rallalix.passivepets.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.stream.Stream;

import org.junit.jupiter.api.Test;

/** Job 16: what the fabric-datagen entrypoint wrote into target/classes at process-classes. */
class PassivePetsDataGeneratorTest {
    /**
     * Output root, resolved against the directory the tests run in.
     */
    private static final Path OUT = Path.of("target/classes");

    @Test
    void everyProviderWritesItsFiles() throws IOException {
        String assets = "assets/passivepets/", data = "data/passivepets/";
        assertEquals(2, count(assets + "models/templates"));
        // There are 204 log_type/dye_type variants, each naming its own block model, so log 3 with
        // dye 5 points at tanks/tank3_5. That model inherits the base_tank template and uses brown
        // stained glass.
        JsonObject variants = read(assets + "blockstates/tank.json").getAsJsonObject("variants");
        assertEquals(204, variants.size());
        assertEquals("passivepets:block/tanks/tank3_5", variants.getAsJsonObject("log_type=3,dye_type=5").get("model").getAsString());
        assertEquals(204, count(assets + "models/block/tanks"));
        JsonObject crimsonBrown = read(assets + "models/block/tanks/tank3_5.json");
        assertEquals("passivepets:templates/base_tank", crimsonBrown.get("parent").getAsString());
        assertEquals("minecraft:block/brown_stained_glass", crimsonBrown.getAsJsonObject("textures").get("glass").getAsString());
        // models/item counts only its own files; the 204 tank item models sit in its tanks
        // subdirectory and are counted separately.
        assertEquals(12, count(assets + "models/item"));
        assertEquals(204, count(assets + "models/item/tanks"));
        assertEquals("passivepets:templates/scaled2x", read(assets + "models/item/bucket_of_guardian.json").get("parent").getAsString());
        assertEquals(13, count(assets + "items"));
        // The tank item model selects first by log_type and then, inside each log case, by
        // dye_type. The eighth log case is oak, and its seventh dye case is the red oak tank
        // model.
        JsonObject byLog = read(assets + "items/tank.json").getAsJsonObject("model");
        assertEquals("log_type", byLog.get("block_state_property").getAsString());
        JsonObject oakByDye = byLog.getAsJsonArray("cases").get(7).getAsJsonObject().getAsJsonObject("model");
        assertEquals("dye_type", oakByDye.get("block_state_property").getAsString());
        assertEquals("passivepets:item/tanks/tank_oak_red",
                oakByDye.getAsJsonArray("cases").get(6).getAsJsonObject().getAsJsonObject("model").get("model").getAsString());

        assertEquals(8, count(data + "tags/item"));
        // allowed_fish includes the impossible_fish tag, and the last allowed_decor entry is the
        // skulls tag marked as not required.
        assertTrue(values(data + "tags/item/allowed_fish.json").contains(new JsonPrimitive("#passivepets:impossible_fish")));
        JsonArray decor = values(data + "tags/item/allowed_decor.json");
        assertEquals(JsonParser.parseString("{\"id\":\"#minecraft:skulls\",\"required\":false}"), decor.get(decor.size() - 1));

        JsonObject lang = read(assets + "lang/en_us.json");
        // There is one name per tank combination, worded as dye, then Stained, then wood, then
        // Tank.
        assertEquals(204, lang.keySet().stream().filter(key -> key.startsWith("block.passivepets.tank.")).count());
        assertEquals("Light Blue Stained Dark Oak Tank", lang.get("block.passivepets.tank.dark_oak.light_blue").getAsString());
        assertEquals("Allowed Tank Fish", lang.get("tag.item.passivepets.allowed_fish").getAsString());

        assertEquals("minecraft:crafting_shapeless", read(data + "recipe/fish_food.json").get("type").getAsString());
        JsonObject golden = read(data + "recipe/golden_fish_food.json");
        // Golden fish food uses a ring of F around # and yields 8.
        assertEquals("[\"FFF\",\"F#F\",\"FFF\"]", golden.get("pattern").toString());
        assertEquals(8, golden.getAsJsonObject("result").get("count").getAsInt());
        assertEquals(204, count(data + "recipe/tanks"));
        assertEquals(120, count(data + "recipe/rewards"));
        assertEquals(200, read(data + "recipe/rewards/pufferfish_bucket_reward_fish_pellets.json").get("weight").getAsInt());

        // The tank's drop pool requires surviving an explosion. Its first function lists dye_type
        // and log_type, and its second includes the item name.
        JsonObject tankPool = read(data + "loot_table/blocks/tank.json").getAsJsonArray("pools").get(0).getAsJsonObject();
        assertEquals("minecraft:survives_explosion", tankPool.getAsJsonArray("conditions").get(0).getAsJsonObject().get("condition").getAsString());
        JsonArray functions = tankPool.getAsJsonArray("entries").get(0).getAsJsonObject().getAsJsonArray("functions");
        assertEquals("[\"dye_type\",\"log_type\"]", functions.get(0).getAsJsonObject().get("properties").toString());
        assertEquals("[\"minecraft:item_name\"]", functions.get(1).getAsJsonObject().get("include").toString());
        // The advancement reward table rolls once for the guidebook.
        JsonObject reward = read(data + "loot_table/advancements/get_fish.json");
        assertEquals("minecraft:advancement_reward", reward.get("type").getAsString());
        JsonObject rewardPool = reward.getAsJsonArray("pools").get(0).getAsJsonObject();
        assertEquals(1, rewardPool.get("rolls").getAsInt());
        assertEquals("passivepets:guidebook", rewardPool.getAsJsonArray("entries").get(0).getAsJsonObject().get("name").getAsString());

        assertEquals(11, count(data + "personalities"));
        // get_fish is a root advancement that grants that reward table, and impossible is its
        // child.
        JsonObject getFish = read(data + "advancement/get_fish.json");
        assertFalse(getFish.has("parent"));
        assertEquals("[\"passivepets:advancements/get_fish\"]", getFish.getAsJsonObject("rewards").get("loot").toString());
        assertEquals("passivepets:get_fish", read(data + "advancement/impossible.json").get("parent").getAsString());

        // There are eight trade files. The wandering trader's uncommon tag holds eight optional
        // entries and does not replace; a missing replace key also passes.
        assertEquals(8, count(data + "villager_trade"));
        assertEquals(24, read(data + "villager_trade/emerald_bucket_of_turtle.json").getAsJsonObject("wants").get("count").getAsInt());
        JsonObject uncommon = read("data/minecraft/tags/villager_trade/wandering_trader/uncommon.json");
        assertFalse(uncommon.has("replace") && uncommon.get("replace").getAsBoolean());
        assertEquals(8, uncommon.getAsJsonArray("values").size());
        uncommon.getAsJsonArray("values").forEach(entry -> assertFalse(entry.getAsJsonObject().get("required").getAsBoolean()));
    }

    /**
     * Counts regular files directly in dir, so subdirectories are neither counted nor entered. The
     * try block closes the listing stream.
     */
    private static long count(String dir) throws IOException {
        try (Stream<Path> files = Files.list(OUT.resolve(dir))) {
            return files.filter(Files::isRegularFile).count();
        }
    }

    /**
     * Reads the whole file as text and requires its top level to be a JSON object.
     */
    private static JsonObject read(String file) throws IOException {
        return JsonParser.parseString(Files.readString(OUT.resolve(file))).getAsJsonObject();
    }

    private static JsonArray values(String file) throws IOException {
        return read(file).getAsJsonArray("values");
    }
}
