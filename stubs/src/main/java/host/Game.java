// The started game, as the launcher boots it: vanilla content, the mod's "main" entrypoint, a
// server with its level and player, a client level and player beside them, the data packs on the
// class path, then the "client" entrypoint. Its methods play the host's part of each action.
package host;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.creativetab.v1.CreativeModeTabEvents;
import net.fabricmc.fabric.api.event.player.PlayerPickItemEvents;
import net.fabricmc.fabric.api.recipe.v1.sync.RecipeSynchronization;
import net.fabricmc.fabric.api.resource.v1.ResourceLoader;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.Registry;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.references.BlockItemIds;
import net.minecraft.references.ItemIds;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.packs.PackType;
import net.minecraft.server.packs.resources.PreparableReloadListener;
import net.minecraft.server.packs.resources.Resource;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.EntityTypes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeHolder;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSets;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import java.io.IOException;
import java.io.Reader;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executor;

public final class Game {
    static final Logger LOGGER = LoggerFactory.getLogger("host");

    public final MinecraftServer server = new MinecraftServer();
    public final ServerLevel serverLevel = new ServerLevel(server);
    public final ClientLevel clientLevel = new ClientLevel();
    public final ServerPlayer player = new ServerPlayer(serverLevel);
    public final Player clientPlayer = new Player(clientLevel);
    /** The recipes as the client has them, each sent through its serializer's stream codec. */
    public final List<RecipeHolder<?>> clientRecipes = new ArrayList<>();
    /** Counts of what the data load read, by kind, for the launcher's report. */
    public final Map<String, Integer> loaded = new LinkedHashMap<>();
    private final List<Identifier> lootTables = new ArrayList<>();

    Game() {
    }

    void boot() {
        // Vanilla content registers first, as the game's bootstrap does.
        List.of(Items.AIR, Blocks.AIR, EntityTypes.SQUID, DataComponents.ITEM_NAME).size();
        registerReferencedItems(ItemIds.class);
        registerReferencedItems(BlockItemIds.class);
        Launcher.entrypoints("main", ModInitializer.class).forEach(ModInitializer::onInitialize);

        serverLevel.connect(clientLevel);
        serverLevel.addPlayer(player);
        clientLevel.addPlayer(clientPlayer);
        player.setMenuListener(this::openClientMenu);

        loadData();
        Launcher.entrypoints("client", ClientModInitializer.class).forEach(ClientModInitializer::onInitializeClient);
    }

    // ----- data packs -----

    private void loadData() {
        ResourceManager resources = new ResourceManager(PackType.SERVER_DATA);
        loaded.put("item tags", bindTags(resources, "item", BuiltInRegistries.ITEM));
        loaded.put("block tags", bindTags(resources, "block", BuiltInRegistries.BLOCK));
        loaded.put("recipes", loadRecipes(resources));
        loaded.put("loot tables", loadLootTables(resources));
        Executor direct = Runnable::run;
        PreparableReloadListener.PreparationBarrier barrier = new PreparableReloadListener.PreparationBarrier() {
            public <T> CompletableFuture<T> wait(T value) {
                return CompletableFuture.completedFuture(value);
            }
        };
        ResourceLoader.get(PackType.SERVER_DATA).listeners().values()
                .forEach(listener -> listener.reload(new PreparableReloadListener.SharedState(resources), direct, barrier, direct).join());
        syncRecipes();
    }

    /** Binds every data/<ns>/tags/<kind>/<path>.json; "#tag" entries are followed, optional ones may be missing. */
    private static <T> int bindTags(ResourceManager resources, String kind, Registry<T> registry) {
        Map<Identifier, JsonObject> files = new LinkedHashMap<>();
        resources.listResources("tags/" + kind, id -> id.getPath().endsWith(".json")).forEach((file, resource) -> {
            String path = file.getPath().substring(("tags/" + kind + "/").length(), file.getPath().length() - ".json".length());
            files.put(Identifier.fromNamespaceAndPath(file.getNamespace(), path), readJson(resource).getAsJsonObject());
        });
        int bound = 0;
        for (Identifier tag : files.keySet()) {
            try {
                registry.bindTag(tag, resolveTag(tag, files, registry, new HashSet<>()));
                bound++;
            } catch (RuntimeException e) {
                LOGGER.error("Tag {} of {} not loaded: {}", tag, kind, e.getMessage());
            }
        }
        return bound;
    }

    private static <T> Set<T> resolveTag(Identifier tag, Map<Identifier, JsonObject> files, Registry<T> registry, Set<Identifier> seen) {
        if (!seen.add(tag)) throw new IllegalStateException("Tag cycle at " + tag);
        Set<T> values = new java.util.LinkedHashSet<>();
        for (JsonElement entry : files.get(tag).getAsJsonArray("values")) {
            boolean required = !entry.isJsonObject() || !entry.getAsJsonObject().has("required") || entry.getAsJsonObject().get("required").getAsBoolean();
            String id = entry.isJsonObject() ? entry.getAsJsonObject().get("id").getAsString() : entry.getAsString();
            if (id.startsWith("#")) {
                Identifier other = Identifier.parse(id.substring(1));
                if (files.containsKey(other)) values.addAll(resolveTag(other, files, registry, new HashSet<>(seen)));
                else if (required) throw new IllegalStateException("Missing tag " + other);
            } else {
                T value = registry.getValue(Identifier.parse(id));
                if (value != null) values.add(value);
                else if (required) throw new IllegalStateException("Missing element " + id);
            }
        }
        return values;
    }

    /** Decodes each data/<ns>/recipe/**.json with the serializer registered for its type. */
    private int loadRecipes(ResourceManager resources) {
        int count = 0;
        for (Map.Entry<Identifier, Resource> file : resources.listResources("recipe", id -> id.getPath().endsWith(".json")).entrySet()) {
            String path = file.getKey().getPath();
            Identifier id = file.getKey().withPath(path.substring("recipe/".length(), path.length() - ".json".length()));
            try {
                JsonObject json = readJson(file.getValue()).getAsJsonObject();
                if (!conditionsMet(json)) continue;
                Identifier type = Identifier.parse(json.get("type").getAsString());
                RecipeSerializer<?> serializer = BuiltInRegistries.RECIPE_SERIALIZER.getValue(type);
                if (serializer == null) {
                    LOGGER.debug("Recipe {} skipped: type {} is not served here", id, type);
                    continue;
                }
                Recipe<?> recipe = serializer.codec().decode(json);
                server.getRecipeManager().add(new RecipeHolder<>(ResourceKey.create(Registries.RECIPE, id), recipe));
                count++;
            } catch (RuntimeException e) {
                LOGGER.error("Recipe {} not loaded: {}", id, e.toString());
            }
        }
        return count;
    }

    /** Decodes each data/<ns>/loot_table/**.json into the server's loot tables. */
    private int loadLootTables(ResourceManager resources) {
        for (Map.Entry<Identifier, Resource> file : resources.listResources("loot_table", id -> id.getPath().endsWith(".json")).entrySet()) {
            String path = file.getKey().getPath();
            Identifier id = file.getKey().withPath(path.substring("loot_table/".length(), path.length() - ".json".length()));
            try {
                server.reloadableRegistries().addLootTable(id, LootTable.CODEC.read(readJson(file.getValue())));
                lootTables.add(id);
            } catch (RuntimeException e) {
                LOGGER.error("Loot table {} not loaded: {}", id, e.toString());
            }
        }
        return lootTables.size();
    }

    /** Every vanilla item that ItemIds and BlockItemIds name exists: a plain Item where no vanilla class registered one. */
    @SuppressWarnings("unchecked")
    private static void registerReferencedItems(Object value) {
        try {
            if (value instanceof Class<?> ids) {
                for (java.lang.reflect.Field field : ids.getFields()) registerReferencedItems(field.get(null));
            } else if (value instanceof ResourceKey<?> key) {
                if (key.registry().equals(Registries.ITEM.identifier()) && !BuiltInRegistries.ITEM.containsKey(key.identifier())) {
                    Registry.register(BuiltInRegistries.ITEM, (ResourceKey<Item>) key, new Item(new Item.Properties().setId((ResourceKey<Item>) key)));
                }
            } else if (value instanceof Record record) {
                for (var component : record.getClass().getRecordComponents()) registerReferencedItems(component.getAccessor().invoke(record));
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Fabric's load conditions: a recipe that names a mod that is not loaded is left out. */
    private static boolean conditionsMet(JsonObject json) {
        if (!json.has("fabric:load_conditions")) return true;
        for (JsonElement condition : json.getAsJsonArray("fabric:load_conditions")) {
            JsonObject object = condition.getAsJsonObject();
            if (object.get("condition").getAsString().equals("fabric:all_mods_loaded")) {
                for (JsonElement mod : object.getAsJsonArray("mods")) {
                    if (!List.of("minecraft", "fabric-api", Launcher.modJson().get("id").getAsString()).contains(mod.getAsString())) return false;
                }
            }
        }
        return true;
    }

    /** Sends the recipes of each synchronized serializer to the client through its stream codec. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private void syncRecipes() {
        for (RecipeHolder<?> holder : server.getRecipeManager().getRecipes()) {
            RecipeSerializer serializer = holder.value().getSerializer();
            if (!RecipeSynchronization.synchronizedSerializers().contains(serializer)) continue;
            RegistryFriendlyByteBuf buffer = new RegistryFriendlyByteBuf();
            serializer.streamCodec().encode(buffer, holder.value());
            clientRecipes.add(new RecipeHolder<>(holder.id(), (Recipe<?>) serializer.streamCodec().decode(buffer)));
        }
    }

    static JsonElement readJson(Resource resource) {
        try (Reader reader = resource.openAsReader()) {
            return JsonParser.parseReader(reader);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    // ----- the host's part of player actions -----

    /** One game tick on both sides; the open menu then sends its changes to the client's copy. */
    public void tick() {
        serverLevel.tick();
        clientLevel.tick();
        if (player.containerMenu != null) player.containerMenu.broadcastChanges();
    }

    /** Puts a stack in the player's selected hotbar slot. */
    public void hold(ItemStack stack) {
        player.setItemInHand(InteractionHand.MAIN_HAND, stack);
    }

    /**
     * A right click on the block at pos with the main hand, as the server handles it: the block's
     * use with the item, then (on TRY_WITH_EMPTY_HAND) its use without one, then the item's useOn.
     */
    public InteractionResult useItemOn(BlockPos pos) {
        InteractionHand hand = InteractionHand.MAIN_HAND;
        BlockHitResult hit = new BlockHitResult(Vec3.atCenterOf(pos), Direction.UP, pos, false);
        ItemStack stack = player.getItemInHand(hand);
        BlockState state = serverLevel.getBlockState(pos);
        InteractionResult result = state.useItemOn(stack, serverLevel, player, hand, hit);
        if (result.consumesAction()) return result;
        if (result == InteractionResult.TRY_WITH_EMPTY_HAND) {
            InteractionResult withoutItem = state.useWithoutItem(serverLevel, player, hit);
            if (withoutItem.consumesAction()) return withoutItem;
        }
        if (!stack.isEmpty()) return stack.useOn(new UseOnContext(player, hand, hit));
        return InteractionResult.PASS;
    }

    /** A right click in the air with the main hand. */
    public InteractionResult useItem() {
        return player.getItemInHand(InteractionHand.MAIN_HAND).use(serverLevel, player, InteractionHand.MAIN_HAND);
    }

    /** A middle click on a block: the pick hook's stack, or else the block's own item. */
    public ItemStack pickBlock(BlockPos pos) {
        BlockState state = serverLevel.getBlockState(pos);
        ItemStack picked = PlayerPickItemEvents.BLOCK.invoker().onPickItemFromBlock(player, pos, state, false);
        return picked != null ? picked : new ItemStack(state.getBlock());
    }

    /** A shift click on a slot of the open menu. */
    public void quickMove(int slot) {
        player.containerMenu.clicked(slot, 0, ClickType.QUICK_MOVE, player);
        player.containerMenu.broadcastChanges();
    }

    /** The contents of a creative tab, built from the listeners registered for its key. */
    public List<ItemStack> creativeTabContents(ResourceKey<CreativeModeTab> key) {
        List<ItemStack> items = new ArrayList<>();
        CreativeModeTabEvents.modifyOutputEvent(key).invoker().modifyOutput(items::add);
        return items;
    }

    /** The server opened a menu: the client makes its copy through the menu type and gets the contents. */
    private void openClientMenu(AbstractContainerMenu menu, MenuProvider provider) {
        AbstractContainerMenu clientMenu = menu.getType().create(menu.containerId, clientPlayer.getInventory());
        clientPlayer.containerMenu = clientMenu;
        menu.setSynchronizer(new AbstractContainerMenu.Synchronizer() {
            public void sendSlotChange(AbstractContainerMenu from, int slot, ItemStack stack) {
                clientMenu.setItem(slot, 0, stack);
            }

            public void sendDataChange(AbstractContainerMenu from, int id, int value) {
                clientMenu.setData(id, value);
            }
        });
        menu.broadcastChanges();
    }

    // ----- the example -----

    /** The launcher's example: what was registered and loaded, then a tank placed, filled and ticked. */
    public void playExample() {
        System.out.println("== Registered");
        for (Registry<?> registry : List.<Registry<?>>of(BuiltInRegistries.ITEM, BuiltInRegistries.BLOCK, BuiltInRegistries.BLOCK_ENTITY_TYPE,
                BuiltInRegistries.MENU, BuiltInRegistries.RECIPE_TYPE, BuiltInRegistries.RECIPE_SERIALIZER, BuiltInRegistries.CREATIVE_MODE_TAB)) {
            List<String> ids = registry.keySet().stream().filter(id -> !id.getNamespace().equals("minecraft")).map(Identifier::toString).toList();
            System.out.println(registry.key().identifier().getPath() + " (" + ids.size() + "): " + String.join(", ", ids));
        }
        System.out.println("reload listeners: " + ResourceLoader.get(PackType.SERVER_DATA).listeners().keySet());
        System.out.println("== Loaded from data packs");
        loaded.forEach((kind, count) -> System.out.println(kind + ": " + count));
        System.out.println("recipes synced to the client: " + clientRecipes.size());
        LootParams noContext = new LootParams.Builder(serverLevel).create(LootContextParamSets.EMPTY);
        lootTables.forEach(id -> System.out.println("loot table " + id + " rolls " + server.reloadableRegistries().getLootTable(ResourceKey.create(Registries.LOOT_TABLE, id)).getRandomItems(noContext)));
    }
}
