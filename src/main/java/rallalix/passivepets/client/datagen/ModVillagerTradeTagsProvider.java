/*
 * Adds all eight passivepets bucket trades to the wandering trader uncommon villager trade tag. It
 * reads the keys from ModVillagerTradeProvider, so the tag entries and the generated trade files
 * use the same identifiers.
 */
package rallalix.passivepets.client.datagen;

import java.util.concurrent.CompletableFuture;

import net.fabricmc.fabric.api.datagen.v1.FabricPackOutput;
import net.fabricmc.fabric.api.datagen.v1.provider.FabricTagsProvider;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.Registries;
import net.minecraft.tags.VillagerTradeTags;
import net.minecraft.world.item.trading.VillagerTrade;

public class ModVillagerTradeTagsProvider extends FabricTagsProvider<VillagerTrade> {

	public ModVillagerTradeTagsProvider(FabricPackOutput output, CompletableFuture<HolderLookup.Provider> registryLookupFuture) {
		super(output, Registries.VILLAGER_TRADE, registryLookupFuture);
	}

	@Override
	protected void addTags(HolderLookup.Provider registries) {
		// addOptional marks each entry as not required, so the tag still loads if one of the
		// referenced trades is missing from the registry. The keys are listed alphabetically here,
		// which differs from their registration order, but order within the tag does not depend on
		// it.
		tag(VillagerTradeTags.WANDERING_TRADER_UNCOMMON, false)
				.addOptional(ModVillagerTradeProvider.WANDERING_TRADER_BUCKET_OF_DOLPHIN)
				.addOptional(ModVillagerTradeProvider.WANDERING_TRADER_BUCKET_OF_ELDER_GUARDIAN)
				.addOptional(ModVillagerTradeProvider.WANDERING_TRADER_BUCKET_OF_GLOW_SQUID)
				.addOptional(ModVillagerTradeProvider.WANDERING_TRADER_BUCKET_OF_GUARDIAN)
				.addOptional(ModVillagerTradeProvider.WANDERING_TRADER_BUCKET_OF_NAUTILUS)
				.addOptional(ModVillagerTradeProvider.WANDERING_TRADER_BUCKET_OF_SQUID)
				.addOptional(ModVillagerTradeProvider.WANDERING_TRADER_BUCKET_OF_TURTLE)
				.addOptional(ModVillagerTradeProvider.WANDERING_TRADER_BUCKET_OF_ZOMBIE_NAUTILUS);

	}
}
