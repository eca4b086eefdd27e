/*
 * Defines eight passivepets villager trade keys and writes a trade definition for each one into
 * the data pack's villager_trade folder. generate builds one VillagerTrade per key, and register
 * encodes it through VillagerTrade.CODEC into JSON and stores it in the shared entries map under
 * the key's path. The public keys are also read by the trade tags provider, so a key renamed here
 * must still match there.
 */
package rallalix.passivepets.client.datagen;

import com.google.gson.JsonObject;
import com.mojang.serialization.JsonOps;

import rallalix.passivepets.items.ModItems;

import java.util.HashMap;
import java.util.List;
import java.util.Optional;
import java.util.concurrent.CompletableFuture;

import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.ItemStackTemplate;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.trading.TradeCost;
import net.minecraft.world.item.trading.VillagerTrade;

public class ModVillagerTradeProvider extends CustomDataProvider {

	/**
	 * Each key lives in the villager trade registry under the passivepets namespace, and register
	 * uses its path, such as emerald_bucket_of_squid, as the entry name.
	 */
	public static final ResourceKey<VillagerTrade> WANDERING_TRADER_BUCKET_OF_SQUID = resourceKey("emerald_bucket_of_squid");
	public static final ResourceKey<VillagerTrade> WANDERING_TRADER_BUCKET_OF_GLOW_SQUID = resourceKey("emerald_bucket_of_glow_squid");

	public static final ResourceKey<VillagerTrade> WANDERING_TRADER_BUCKET_OF_DOLPHIN = resourceKey("emerald_bucket_of_dolphin");
	public static final ResourceKey<VillagerTrade> WANDERING_TRADER_BUCKET_OF_TURTLE = resourceKey("emerald_bucket_of_turtle");

	public static final ResourceKey<VillagerTrade> WANDERING_TRADER_BUCKET_OF_GUARDIAN = resourceKey("emerald_bucket_of_guardian");
	public static final ResourceKey<VillagerTrade> WANDERING_TRADER_BUCKET_OF_ELDER_GUARDIAN = resourceKey("emerald_bucket_of_elder_guardian");

	public static final ResourceKey<VillagerTrade> WANDERING_TRADER_BUCKET_OF_NAUTILUS = resourceKey("emerald_bucket_of_nautilus");
	public static final ResourceKey<VillagerTrade> WANDERING_TRADER_BUCKET_OF_ZOMBIE_NAUTILUS = resourceKey("emerald_bucket_of_zombie_nautilus");

	public ModVillagerTradeProvider(PackOutput output, CompletableFuture<HolderLookup.Provider> registriesFuture) {
		super(output, registriesFuture, output.createPathProvider(PackOutput.Target.DATA_PACK, "villager_trade"));
	}

	/**
	 * Only the path is used as the map key and the namespace is dropped, so two keys with the same
	 * path would overwrite each other in the HashMap. getOrThrow turns a codec encoding error into
	 * an IllegalStateException, which is thrown before anything is put into the map.
	 */
	private void register(HashMap<String, JsonObject> entries, ResourceKey<VillagerTrade> key, VillagerTrade trade) {
		entries.put(key.identifier().getPath(), VillagerTrade.CODEC.encodeStart(JsonOps.INSTANCE, trade).getOrThrow(IllegalStateException::new).getAsJsonObject());
	}

	/**
	 * This is static so the static key fields can call it during class initialisation; the
	 * namespace is fixed and only the path varies.
	 */
	private static ResourceKey<VillagerTrade> resourceKey(String id) {
		return ResourceKey.create(Registries.VILLAGER_TRADE, Identifier.fromNamespaceAndPath("passivepets", id));
	}

	/**
	 * Every trade has the same form: TradeCost(Items.EMERALD, 24) for an ItemStackTemplate of one
	 * ModItems bucket, with identical trailing arguments, so only the key and the item change per
	 * call. Call order does not affect the output because each key has a distinct path.
	 */
	@Override
	protected void generate(HashMap<String, JsonObject> entries) {

		// passivepets:emerald_bucket_of_squid
		register(entries, WANDERING_TRADER_BUCKET_OF_SQUID, new VillagerTrade(new TradeCost(Items.EMERALD, 24),
				new ItemStackTemplate(ModItems.BUCKET_OF_SQUID), 1, 10, 0f, Optional.empty(), List.of()));
		// The remaining trades follow the squid pattern. A new bucket needs a key constant above,
		// a register call here and an addOptional entry in the tags provider; without that last
		// step the trade file is written but is not placed in the wandering trader tag.
		register(entries, WANDERING_TRADER_BUCKET_OF_DOLPHIN, new VillagerTrade(new TradeCost(Items.EMERALD, 24),
				new ItemStackTemplate(ModItems.BUCKET_OF_DOLPHIN), 1, 10, 0f, Optional.empty(), List.of()));

		register(entries, WANDERING_TRADER_BUCKET_OF_ELDER_GUARDIAN, new VillagerTrade(new TradeCost(Items.EMERALD, 24),
				new ItemStackTemplate(ModItems.BUCKET_OF_ELDER_GUARDIAN), 1, 10, 0f, Optional.empty(), List.of()));
		register(entries, WANDERING_TRADER_BUCKET_OF_GLOW_SQUID, new VillagerTrade(new TradeCost(Items.EMERALD, 24),
				new ItemStackTemplate(ModItems.BUCKET_OF_GLOW_SQUID), 1, 10, 0f, Optional.empty(), List.of()));
		register(entries, WANDERING_TRADER_BUCKET_OF_GUARDIAN, new VillagerTrade(new TradeCost(Items.EMERALD, 24),
				new ItemStackTemplate(ModItems.BUCKET_OF_GUARDIAN), 1, 10, 0f, Optional.empty(), List.of()));
		register(entries, WANDERING_TRADER_BUCKET_OF_NAUTILUS, new VillagerTrade(new TradeCost(Items.EMERALD, 24),
				new ItemStackTemplate(ModItems.BUCKET_OF_NAUTILUS), 1, 10, 0f, Optional.empty(), List.of()));
		register(entries, WANDERING_TRADER_BUCKET_OF_TURTLE, new VillagerTrade(new TradeCost(Items.EMERALD, 24),
				new ItemStackTemplate(ModItems.BUCKET_OF_TURTLE), 1, 10, 0f, Optional.empty(), List.of()));
		register(entries, WANDERING_TRADER_BUCKET_OF_ZOMBIE_NAUTILUS, new VillagerTrade(new TradeCost(Items.EMERALD, 24),
				new ItemStackTemplate(ModItems.BUCKET_OF_ZOMBIE_NAUTILUS), 1, 10, 0f, Optional.empty(), List.of()));
	}
}
