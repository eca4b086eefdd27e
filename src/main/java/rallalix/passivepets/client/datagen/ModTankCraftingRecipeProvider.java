/*
 * Writes one shaped crafting recipe as raw JSON for every pairing of a stripped log with a glass
 * block, into the data pack's "recipe/tanks" folder. Each recipe yields a single passivepets:tank.
 * That result carries a block state holding the two array positions and an item name built from
 * the same positions. With 12 logs and 17 glass blocks, generate() produces 204 recipes.
 */
package rallalix.passivepets.client.datagen;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import rallalix.passivepets.blocks.TankBlock;

import java.util.HashMap;
import java.util.concurrent.CompletableFuture;

import net.minecraft.core.HolderLookup;
import net.minecraft.data.PackOutput;
import net.minecraft.references.BlockItemId;
import net.minecraft.references.BlockItemIds;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.Item;

public class ModTankCraftingRecipeProvider extends CustomDataProvider {

	public ModTankCraftingRecipeProvider(PackOutput output, CompletableFuture<HolderLookup.Provider> registriesFuture) {
		super(output, registriesFuture, output.createPathProvider(PackOutput.Target.DATA_PACK, "recipe/tanks"));
	}

	@Override
	protected void generate(HashMap<String, JsonObject> entries) {
		// A log's position in this array becomes its log_type and part of the recipe name.
		// Reordering or inserting entries changes what existing indices mean.
		BlockItemId[] logs = new BlockItemId[]{
				BlockItemIds.STRIPPED_ACACIA_LOG,
				BlockItemIds.STRIPPED_BIRCH_LOG,
				BlockItemIds.STRIPPED_CHERRY_LOG,
				BlockItemIds.STRIPPED_CRIMSON_STEM,
				BlockItemIds.STRIPPED_DARK_OAK_LOG,
				BlockItemIds.STRIPPED_JUNGLE_LOG,
				BlockItemIds.STRIPPED_MANGROVE_LOG,
				BlockItemIds.STRIPPED_OAK_LOG,
				BlockItemIds.STRIPPED_PALE_OAK_LOG,
				BlockItemIds.STRIPPED_SPRUCE_LOG,
				BlockItemIds.STRIPPED_WARPED_STEM,
				BlockItemIds.STRIPPED_BAMBOO_BLOCK
		};
		// A glass block's position becomes its dye_type: 0 is plain glass and 1 to 16 are the
		// stained colours in this order.
		BlockItemId[] glass = new BlockItemId[]{
				BlockItemIds.GLASS,
				BlockItemIds.STAINED_GLASS.white(),
				BlockItemIds.STAINED_GLASS.lightGray(),
				BlockItemIds.STAINED_GLASS.gray(),
				BlockItemIds.STAINED_GLASS.black(),
				BlockItemIds.STAINED_GLASS.brown(),
				BlockItemIds.STAINED_GLASS.red(),
				BlockItemIds.STAINED_GLASS.orange(),
				BlockItemIds.STAINED_GLASS.yellow(),
				BlockItemIds.STAINED_GLASS.lime(),
				BlockItemIds.STAINED_GLASS.green(),
				BlockItemIds.STAINED_GLASS.cyan(),
				BlockItemIds.STAINED_GLASS.lightBlue(),
				BlockItemIds.STAINED_GLASS.blue(),
				BlockItemIds.STAINED_GLASS.purple(),
				BlockItemIds.STAINED_GLASS.magenta(),
				BlockItemIds.STAINED_GLASS.pink()
		};

		// Example: l = 2 and g = 3 give "tank_2_3", a stripped cherry log with gray stained glass,
		// log_type "2" and dye_type "3".
		for (int l = 0; l < logs.length; l++) {
			for (int g = 0; g < glass.length; g++) {
				createTankRecipe(entries, "tank_" + l + "_" + g, logs[l].item(), glass[g].item(), l, g);
			}
		}
	}

	private void createTankRecipe(HashMap<String, JsonObject> entries, String recipeName, ResourceKey<Item> log, ResourceKey<Item> glass, int logType, int glassType) {
		JsonObject recipe = new JsonObject();

		recipe.addProperty("type", "minecraft:crafting_shaped");
		recipe.addProperty("group", "tank");

		JsonArray pattern = new JsonArray();
		// The top row is log, glass, log and the next row is one centred log, so each tank costs
		// three logs and one glass block.
		pattern.add("lgl");
		pattern.add(" l ");
		recipe.add("pattern", pattern);

		JsonObject key = new JsonObject();
		// Each key maps to a single item id string rather than a tag.
		key.addProperty("l", log.identifier().toString());
		key.addProperty("g", glass.identifier().toString());
		recipe.add("key", key);

		JsonObject result = new JsonObject();
		result.addProperty("id", "passivepets:tank");
		result.addProperty("count", 1);

		JsonObject components = new JsonObject();
		JsonObject blockstate = new JsonObject();
		// The block_state component stores property values as strings, so the indices are
		// converted with String.valueOf.
		blockstate.addProperty("dye_type", String.valueOf(glassType));
		blockstate.addProperty("log_type", String.valueOf(logType));
		components.add("minecraft:block_state", blockstate);
		JsonObject itemName = new JsonObject();
		// The item name comes from the same two indices as the block state, so the displayed name
		// matches the generated variant.
		String itemString = TankBlock.convertTypeToTranslationKey(logType, glassType);
		itemName.addProperty("translate", itemString);
		components.add("minecraft:item_name", itemName);
		result.add("components", components);
		recipe.add("result", result);

		// Entries are keyed by recipe name, and every name is distinct because each one encodes
		// its (l, g) pair.
		entries.put(recipeName, recipe);
	}

}
