/*
 * Entry point for data generation: it builds one resource pack and registers every generator on
 * it. These produce models, item tags, language entries, normal and tank recipes, block and
 * advancement loot tables, personalities, advancements, and villager trades with their tags. Each
 * provider is passed as a constructor reference, so the pack creates it with its own output and
 * lookup arguments.
 */
package rallalix.passivepets.client;

import rallalix.passivepets.client.datagen.ModAdvancementLootTableProvider;
import rallalix.passivepets.client.datagen.ModAdvancementsProvider;
import rallalix.passivepets.client.datagen.ModBlockLootTableProvider;
import rallalix.passivepets.client.datagen.ModItemTagProvider;
import rallalix.passivepets.client.datagen.ModLangProvider;
import rallalix.passivepets.client.datagen.ModModelProvider;
import rallalix.passivepets.client.datagen.ModPersonalityProvider;
import rallalix.passivepets.client.datagen.ModRecipeProvider;
import rallalix.passivepets.client.datagen.ModTankCraftingRecipeProvider;
import rallalix.passivepets.client.datagen.ModTankRewardRecipeProvider;
import rallalix.passivepets.client.datagen.ModTemplateModelProvider;
import rallalix.passivepets.client.datagen.ModVillagerTradeProvider;
import rallalix.passivepets.client.datagen.ModVillagerTradeTagsProvider;

import net.fabricmc.fabric.api.datagen.v1.DataGeneratorEntrypoint;
import net.fabricmc.fabric.api.datagen.v1.FabricDataGenerator;

public class PassivePetsDataGenerator implements DataGeneratorEntrypoint {
	@Override
	public void onInitializeDataGenerator(FabricDataGenerator fabricDataGenerator) {
		// All the providers below are added to this single pack, so their generated files end up
		// together in the same output. Adding a new generator means adding another addProvider
		// call here.
		FabricDataGenerator.Pack pack = fabricDataGenerator.createPack();
		   // The template model provider is added before the regular model provider, and that
		   // order is kept in the call sequence.
		   pack.addProvider(ModTemplateModelProvider::new);
		   pack.addProvider(ModModelProvider::new);
		   pack.addProvider(ModItemTagProvider::new);
		   pack.addProvider(ModLangProvider::new);
		   pack.addProvider(ModRecipeProvider::new);
		   pack.addProvider(ModTankCraftingRecipeProvider::new);
		   pack.addProvider(ModTankRewardRecipeProvider::new);
		   pack.addProvider(ModBlockLootTableProvider::new);
		   pack.addProvider(ModAdvancementLootTableProvider::new);
		   pack.addProvider(ModPersonalityProvider::new);
		   pack.addProvider(ModAdvancementsProvider::new);
		   pack.addProvider(ModVillagerTradeProvider::new);
		   pack.addProvider(ModVillagerTradeTagsProvider::new);
	}
}
