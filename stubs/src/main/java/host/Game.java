// The started game, as the launcher boots it: vanilla content, the mod's "main" entrypoint, a
// server with its level and player, a client level and player beside them, the data packs on the
// class path, then the "client" entrypoint. Its methods play the host's part of each action.
package host;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import me.shedaniel.rei.RoughlyEnoughItems;
import me.shedaniel.rei.api.client.gui.compat.GuiGraphics;
import me.shedaniel.rei.api.client.plugins.REIClientPlugin;
import me.shedaniel.rei.api.client.registry.display.DisplayCategory;
import me.shedaniel.rei.api.common.display.Display;
import me.shedaniel.rei.api.common.plugins.REICommonPlugin;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.creativetab.v1.CreativeModeTabEvents;
import net.fabricmc.fabric.api.event.player.PlayerPickItemEvents;
import net.fabricmc.fabric.api.recipe.v1.sync.RecipeSynchronization;
import net.fabricmc.fabric.api.resource.v1.ResourceLoader;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.Registry;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.references.BlockItemId;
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
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSets;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;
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
import java.util.function.Predicate;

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
    /** REI with the mod's plugins: displays filled on the server, those the client got, categories. */
    public RoughlyEnoughItems rei;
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
        Minecraft.getInstance().start(clientLevel, clientPlayer);
        rei = new RoughlyEnoughItems(server, Launcher.entrypoints("rei_common", REICommonPlugin.class), Launcher.entrypoints("rei_client", REIClientPlugin.class));
    }

    // ----- data packs -----

    private void loadData() {
        ResourceManager resources = new ResourceManager(PackType.SERVER_DATA);
        loaded.put("item tags", bindTags(resources, "item", BuiltInRegistries.ITEM));
        loaded.put("block tags", bindTags(resources, "block", BuiltInRegistries.BLOCK));
        loaded.put("recipes", loadRecipes(resources));
        loaded.put("loot tables", loadLootTables(resources));
        runReloadListeners(resources);
        syncRecipes();
    }

    /** The server-data part of /reload: every registered reload listener runs again over the data files that pass the filter. */
    public void reload(Predicate<Identifier> dataFiles) {
        // Only the reload listeners run again; Minecraft's /reload also reloads tags, recipes and
        // loot tables, which here stay as the boot loaded them.
        runReloadListeners(new ResourceManager(PackType.SERVER_DATA, dataFiles));
    }

    private static void runReloadListeners(ResourceManager resources) {
        Executor direct = Runnable::run;
        PreparableReloadListener.PreparationBarrier barrier = new PreparableReloadListener.PreparationBarrier() {
            public <T> CompletableFuture<T> wait(T value) {
                return CompletableFuture.completedFuture(value);
            }
        };
        // Listeners run one at a time on the calling thread, each joined before the next, and the
        // barrier passes at once; Minecraft runs them side by side and holds each one at the
        // barrier until all have prepared.
        ResourceLoader.get(PackType.SERVER_DATA).listeners().values()
                .forEach(listener -> listener.reload(new PreparableReloadListener.SharedState(resources), direct, barrier, direct).join());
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
                // A recipe of an unknown type is skipped with a debug line; Minecraft logs a parse
                // error for such a recipe.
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

    /** Every vanilla item that ItemIds and BlockItemIds name exists: a plain Item, or a BlockItem for a BlockItemIds entry, where no vanilla class registered one. */
    @SuppressWarnings("unchecked")
    private static void registerReferencedItems(Object value) {
        try {
            if (value instanceof Class<?> ids) {
                for (java.lang.reflect.Field field : ids.getFields()) registerReferencedItems(field.get(null));
            } else if (value instanceof BlockItemId id) {
                if (!BuiltInRegistries.ITEM.containsKey(id.item().identifier())) Items.registerBlock(id.item().identifier().getPath());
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
            // Only fabric:all_mods_loaded is checked, and only minecraft, fabric-api and this mod
            // count as loaded; any other condition type passes here, while Fabric evaluates each
            // registered condition.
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
        // The block's use always runs first here; Minecraft's server skips it when the player
        // sneaks with an item in either hand, and it also turns away spectators and items on
        // cooldown.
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
        // Falls back to the block's item; Minecraft asks the block state for its clone stack,
        // which a block can override.
        return picked != null ? picked : new ItemStack(state.getBlock());
    }

    /**
     * A player breaking the block at pos, as the server handles it: a container block entity's
     * contents drop, the block is removed on both sides, and its loot table ({@code <ns>:blocks/<path>})
     * is rolled with the broken state and block entity. Returns the drops in that order.
     */
    public List<ItemStack> breakBlock(BlockPos pos) {
        BlockState state = serverLevel.getBlockState(pos);
        BlockEntity blockEntity = serverLevel.getBlockEntity(pos);
        List<ItemStack> drops = new ArrayList<>();
        // The container's contents are returned as stacks; Minecraft drops them into the world as
        // item entities when the block is removed.
        if (blockEntity instanceof net.minecraft.world.Container container) {
            for (int slot = 0; slot < container.getContainerSize(); slot++) {
                ItemStack stack = container.removeItemNoUpdate(slot);
                if (!stack.isEmpty()) drops.add(stack);
            }
        }
        serverLevel.removeBlock(pos, false);
        // Only the block state and block entity are given; Minecraft's BLOCK parameter set also
        // requires the origin and the tool, which vanilla block breaking supplies.
        LootParams params = new LootParams.Builder(serverLevel).withParameter(LootContextParams.BLOCK_STATE, state)
                .withOptionalParameter(LootContextParams.BLOCK_ENTITY, blockEntity).create(LootContextParamSets.BLOCK);
        Identifier table = BuiltInRegistries.BLOCK.getKey(state.getBlock()).withPrefix("blocks/");
        drops.addAll(server.reloadableRegistries().getLootTable(ResourceKey.create(Registries.LOOT_TABLE, table)).getRandomItems(params));
        return drops;
    }

    /** A shift click on a slot of the open menu. */
    public void quickMove(int slot) {
        player.containerMenu.clicked(slot, 0, ClickType.QUICK_MOVE, player);
        player.containerMenu.broadcastChanges();
    }

    /** The contents of a creative tab, built from the listeners registered for its key. */
    public List<ItemStack> creativeTabContents(ResourceKey<CreativeModeTab> key) {
        List<ItemStack> items = new ArrayList<>();
        // Only the event listeners fill the list; Minecraft builds a tab's contents from the tab's
        // own display items generator before these listeners run.
        CreativeModeTabEvents.modifyOutputEvent(key).invoker().modifyOutput(items::add);
        return items;
    }

    /** The server opened a menu: the client makes its copy through the menu type and gets the contents. */
    private void openClientMenu(AbstractContainerMenu menu, MenuProvider provider) {
        AbstractContainerMenu clientMenu = menu.getType().create(menu.containerId, clientPlayer.getInventory());
        clientPlayer.containerMenu = clientMenu;
        // Slot and data changes are written straight into the client's menu; Minecraft sends them
        // to the client as packets.
        menu.setSynchronizer(new AbstractContainerMenu.Synchronizer() {
            public void sendSlotChange(AbstractContainerMenu from, int slot, ItemStack stack) {
                clientMenu.setItem(slot, 0, stack);
            }

            public void sendDataChange(AbstractContainerMenu from, int id, int value) {
                clientMenu.setData(id, value);
            }
        });
        menu.broadcastChanges();
        // The client opens the screen registered for the menu's type.
        Screen screen = MenuScreens.create(clientMenu, clientPlayer.getInventory(), provider.getDisplayName());
        if (screen != null) Minecraft.getInstance().setScreen(screen);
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

        System.out.println("== A tank placed from a stack, dyed and opened");
        BlockPos floor = new BlockPos(0, 63, 0), at = floor.above();
        serverLevel.setBlockAndUpdate(floor, Blocks.GLASS.defaultBlockState());
        ItemStack tank = new ItemStack(BuiltInRegistries.ITEM.getValue(modId("tank")));
        tank.set(DataComponents.BLOCK_STATE, new net.minecraft.world.item.component.BlockItemStateProperties(Map.of("log_type", "7", "dye_type", "6")));
        hold(tank);
        System.out.println("use " + tank + " on glass: " + useItemOn(floor) + ", above it " + serverLevel.getBlockState(at) + " with " + serverLevel.getBlockEntity(at).getClass().getSimpleName());
        System.out.println("pick it: " + pickBlock(at));
        hold(new ItemStack(Items.DYE.blue(), 2));
        System.out.println("use 2 blue dye on it: " + useItemOn(at) + ", now " + serverLevel.getBlockState(at).getValues() + ", dye left " + player.getItemInHand(InteractionHand.MAIN_HAND));
        hold(ItemStack.EMPTY);
        System.out.println("use an empty hand on it: " + useItemOn(at) + ", server menu " + player.containerMenu.getClass().getSimpleName()
                + ", client menu " + BuiltInRegistries.MENU.getKey(clientPlayer.containerMenu.getType()) + " with " + clientPlayer.containerMenu.slots.size() + " slots");
        player.closeContainer();
        ((net.minecraft.world.Container) serverLevel.getBlockEntity(at)).setItem(0, new ItemStack(Items.COD_BUCKET));
        System.out.println("a cod bucket put in, the tank broken: drops " + breakBlock(at) + ", left " + serverLevel.getBlockState(at) + " and on the client " + clientLevel.getBlockState(at));
        playTankLife();
        playRei();
        playClientExample();
    }

    /** A tank with a fish and food, opened by the player and ticked until a reward appears. */
    private void playTankLife() {
        System.out.println("== Tank life");
        BlockPos pos = new BlockPos(0, 64, 8);
        serverLevel.setBlockAndUpdate(pos, BuiltInRegistries.BLOCK.getValue(modId("tank")).defaultBlockState());
        net.minecraft.world.Container tank = (net.minecraft.world.Container) serverLevel.getBlockEntity(pos);
        tank.setItem(0, new ItemStack(Items.COD_BUCKET));
        tank.setItem(4, new ItemStack(BuiltInRegistries.ITEM.getValue(modId("fish_food")), 4));
        hold(ItemStack.EMPTY);
        useItemOn(pos);
        int ticks = 0;
        while (tank.getItem(5).isEmpty() && ticks < 2000) {
            tick();
            ticks++;
        }
        System.out.println("cod bucket and 4 fish food in a tank at " + pos + ": happiness " + clientPlayer.containerMenu.getData(1)
                + (tank.getItem(5).isEmpty() ? ", no reward after " + ticks + " ticks (no tank recipe matches)"
                : ", reward " + tank.getItem(5) + " after " + ticks + " ticks, food left " + tank.getItem(4).getCount()));
    }

    /** REI's part: the categories, the displays filled and synced, and one display's layout. */
    private void playRei() {
        System.out.println("== REI");
        for (DisplayCategory<?> category : rei.categories.getAll()) {
            System.out.println("category " + category.getCategoryIdentifier() + " \"" + category.getTitle().getString() + "\", icon "
                    + category.getIcon() + ", workstations " + rei.categories.getWorkstations(category.getCategoryIdentifier()));
        }
        System.out.println("displays filled: " + rei.serverDisplays.getAll().size() + ", on the client: " + rei.clientDisplays.size()
                + (rei.clientDisplays.equals(rei.serverDisplays.getAll()) ? " (unchanged)" : " (changed)"));
        for (Display display : rei.clientDisplays.subList(0, Math.min(1, rei.clientDisplays.size()))) {
            System.out.println("layout of " + display.getCategoryIdentifier() + " display " + display.getDisplayLocation().orElse(null) + ":");
            GuiGraphics graphics = new GuiGraphics();
            rei.layout(display).forEach(widget -> widget.render(graphics, 0, 0, 0));
            graphics.drawn.forEach(line -> System.out.println("  " + line));
        }
    }

    /** The client's side: a tank's screen drawn and the tank rendered, then the guidebook used, paged and closed. */
    private void playClientExample() {
        System.out.println("== Client: the tank screen, the tank renderer, the guidebook");
                Minecraft mc = Minecraft.getInstance();
        BlockPos pos = new BlockPos(0, 64, 16);
        serverLevel.setBlockAndUpdate(pos, BuiltInRegistries.BLOCK.getValue(modId("tank")).defaultBlockState());
        net.minecraft.world.Container tank = (net.minecraft.world.Container) serverLevel.getBlockEntity(pos);
        tank.setItem(0, new ItemStack(Items.PUFFERFISH_BUCKET));
        tank.setItem(3, new ItemStack(Items.SEA_PICKLE, 2));
        tank.setItem(6, new ItemStack(Items.TROPICAL_FISH_BUCKET));
        hold(ItemStack.EMPTY);
        useItemOn(pos);
        tick();
        System.out.print("a tank with a pufferfish, 2 sea pickles and a tropical fish opened: " + mc.screen.getClass().getSimpleName() + " drew\n" + mc.drawScreen(-1, -1).toString().indent(2));
        System.out.print("the tank in the client level, rendered:\n" + mc.renderBlockEntity(pos).toString().indent(2));
        hold(new ItemStack(BuiltInRegistries.ITEM.getValue(modId("guidebook"))));
        useItem();
        for (String step : List.of("guidebook used: " + mc.screen.getClass().getSimpleName(), "the forward arrow clicked")) {
            if (!step.startsWith("guidebook")) mc.screen.mouseClicked(mc.screen.children().get(2).getX() + 1, mc.screen.children().get(2).getY() + 1);
            System.out.println(step + ", text drawn: " + String.join(" | ", mc.drawScreen(-1, -1).drawn.stream().filter(d -> d.kind().equals("text")).map(d -> d.what()).toList()));
        }
        mc.screen.mouseClicked(mc.screen.children().get(0).getX() + 1, mc.screen.children().get(0).getY() + 1);
        System.out.println("Done clicked: screen " + mc.screen + "; sounds played: " + mc.getSoundManager().played.stream().map(sound -> sound.sound().location().toString()).toList());
    }

    /** An id in the mod's namespace, as fabric.mod.json names it. */
    private static Identifier modId(String path) {
        return Identifier.fromNamespaceAndPath(Launcher.modJson().get("id").getAsString(), path);
    }
}
