/*
 * Builds two JSON model templates as Gson objects and puts them into the map the superclass passes
 * to generate, keyed by template name. The constructor points the superclass at the resource
 * pack's models/templates folder, so each key is expected to name a file there. "scaled2x" is an
 * item model that inherits item/generated and sets its own display transforms per render context.
 * "base_tank" is a block-style model made of cuboid elements textured with glass and stripped oak.
 */
package rallalix.passivepets.client.datagen;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.HashMap;
import java.util.concurrent.CompletableFuture;

import net.minecraft.core.HolderLookup;
import net.minecraft.data.PackOutput;

/**
 * Both templates are fixed text blocks, so generate does no registry lookups even though the
 * constructor receives the registries future for the superclass.
 */
public class ModTemplateModelProvider extends CustomDataProvider {

	public ModTemplateModelProvider(PackOutput output, CompletableFuture<HolderLookup.Provider> registriesFuture) {
		// The path provider is built here and not inside the superclass, so each subclass picks
		// its own pack target and folder; this one writes to the resource pack, while the trade
		// provider writes to the data pack.
		super(output, registriesFuture, output.createPathProvider(PackOutput.Target.RESOURCE_PACK, "models/templates"));
	}

	@Override
	protected void generate(HashMap<String, JsonObject> entries) {

		// Each display block gives rotation, translation and scale for one render context. Scale
		// [2, 2, 1] in head, fixed and gui doubles width and height and keeps depth, and ground
		// uses [1, 1, 0.5] to halve depth. parseString throws on malformed JSON and
		// getAsJsonObject throws if the root is not an object, so a typo here throws during
		// generate and nothing is put for that key.
		entries.put("scaled2x", JsonParser.parseString("""
				{"parent": "item/generated", "display": {"ground": {"rotation": [0, 0, 0], "translation": [0, 2, 0], "scale": [1, 1, 0.5]}, "head": {"rotation": [0, 180, 0], "translation": [0, 13, 7], "scale": [2, 2, 1]}, "thirdperson_righthand": {"rotation": [0, 0, 0], "translation": [0, 3, 1], "scale": [1.1, 1.1, 0.55]}, "firstperson_righthand": {"rotation": [0, -90, 25], "translation": [1.13, 3.2, 1.13], "scale": [1.36, 1.36, 0.68]}, "fixed": {"rotation": [0, 180, 0], "scale": [2, 2, 1]}, "gui": {"rotation": [0, 0, 0], "translation": [0, 8, 0], "scale": [2, 2, 1]}}}
				""").getAsJsonObject());

		// The glass element spans 0.5 to 15.5 on x and z, half a pixel inside the block edge, and
		// is 15 high. Four 1x1 corner posts rise to 15.1. The wood base runs from -0.1 to 16.1,
		// just past the block bounds, with its top at 0.9, so the wood faces sit slightly outside
		// the glass. References such as "#glass" resolve against the textures map, and the
		// particle texture is also glass.
		entries.put("base_tank", JsonParser.parseString("""
				{"textures": {"glass": "block/glass", "wood_side": "block/stripped_oak_log", "wood_top": "block/stripped_oak_log_top", "particle": "block/glass"}, "elements": [{"name": "glass", "from": [0.5, 0, 0.5], "to": [15.5, 15, 15.5], "faces": {"north": {"uv": [0, 0, 16, 16], "texture": "#glass"}, "east": {"uv": [0, 0, 16, 16], "texture": "#glass"}, "south": {"uv": [0, 0, 16, 16], "texture": "#glass"}, "west": {"uv": [0, 0, 16, 16], "texture": "#glass"}, "up": {"uv": [0, 0, 16, 16], "texture": "#glass"}, "down": {"uv": [0, 0, 16, 16], "texture": "#glass"}}}, {"name": "wood1", "from": [0, 0, 0], "to": [1, 15.1, 1], "faces": {"north": {"uv": [1, 0.9, 2, 16], "texture": "#wood_side"}, "east": {"uv": [1, 0.9, 2, 16], "texture": "#wood_side"}, "south": {"uv": [0, 0.9, 1, 16], "texture": "#wood_side"}, "west": {"uv": [0, 0.9, 1, 16], "texture": "#wood_side"}, "up": {"uv": [0, 0, 1, 1], "texture": "#wood_top"}, "down": {"uv": [0, 1, 1, 2], "texture": "#wood_top"}}}, {"name": "wood2", "from": [0, 0, 15], "to": [1, 15.1, 16], "rotation": {"angle": 0, "axis": "y", "origin": [0, 0, 16]}, "faces": {"north": {"uv": [1, 0.9, 2, 16], "texture": "#wood_side"}, "east": {"uv": [1, 0.9, 2, 16], "texture": "#wood_side"}, "south": {"uv": [0, 0.9, 1, 16], "texture": "#wood_side"}, "west": {"uv": [0, 0.9, 1, 16], "texture": "#wood_side"}, "up": {"uv": [0, 0, 1, 1], "texture": "#wood_top"}, "down": {"uv": [0, 1, 1, 2], "texture": "#wood_top"}}}, {"name": "wood3", "from": [15, 0, 0], "to": [16, 15.1, 1], "rotation": {"angle": 0, "axis": "y", "origin": [16, 0, 0]}, "faces": {"north": {"uv": [1, 0.9, 2, 16], "texture": "#wood_side"}, "east": {"uv": [1, 0.9, 2, 16], "texture": "#wood_side"}, "south": {"uv": [0, 0.9, 1, 16], "texture": "#wood_side"}, "west": {"uv": [0, 0.9, 1, 16], "texture": "#wood_side"}, "up": {"uv": [0, 0, 1, 1], "texture": "#wood_top"}, "down": {"uv": [0, 1, 1, 2], "texture": "#wood_top"}}}, {"name": "wood4", "from": [15, 0, 15], "to": [16, 15.1, 16], "rotation": {"angle": 0, "axis": "y", "origin": [16, 0, 16]}, "faces": {"north": {"uv": [1, 0.9, 2, 16], "texture": "#wood_side"}, "east": {"uv": [1, 0.9, 2, 16], "texture": "#wood_side"}, "south": {"uv": [0, 0.9, 1, 16], "texture": "#wood_side"}, "west": {"uv": [0, 0.9, 1, 16], "texture": "#wood_side"}, "up": {"uv": [0, 0, 1, 1], "texture": "#wood_top"}, "down": {"uv": [0, 1, 1, 2], "texture": "#wood_top"}}}, {"name": "woodbase", "from": [-0.1, -0.1, -0.1], "to": [16.1, 0.9, 16.1], "faces": {"north": {"uv": [0, 1, 16, 2], "texture": "#wood_side"}, "east": {"uv": [0, 1, 16, 2], "texture": "#wood_side"}, "south": {"uv": [0, 1, 16, 2], "texture": "#wood_side"}, "west": {"uv": [0, 1, 16, 2], "texture": "#wood_side"}, "up": {"uv": [0, 0, 16, 16], "texture": "#wood_top"}, "down": {"uv": [0, 0, 16, 16], "texture": "#wood_top"}}}]}
				"""
		).getAsJsonObject());

	}
}
