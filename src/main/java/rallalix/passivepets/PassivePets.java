/*
 * Mod entry point that sets everything up when the game loads the mod. Calling each class's
 * initialize forces Java to load that class, which runs its static field initializers; for the
 * shown classes that is where blocks, items and tag keys get created and registered. It then
 * registers the guidebook network payload, a pick-block handler for tanks and a data reload
 * listener for personalities. id is a small helper that puts any path in the mod's namespace.
 */
package rallalix.passivepets;

import rallalix.passivepets.blocks.DyedBlockUtils;
import rallalix.passivepets.blocks.ModBlockEntities;
import rallalix.passivepets.blocks.ModBlockIDs;
import rallalix.passivepets.blocks.ModBlocks;
import rallalix.passivepets.blocks.TankBlock;
import rallalix.passivepets.gui.ModMenuType;
import rallalix.passivepets.items.ModCreativeTabs;
import rallalix.passivepets.items.ModDataComponents;
import rallalix.passivepets.items.ModItemIDs;
import rallalix.passivepets.items.ModItems;
import rallalix.passivepets.networking.ClientboundOpenGuidebookPayload;
import rallalix.passivepets.personalities.PersonalityDataLoader;
import rallalix.passivepets.personalities.PersonalityManager;
import rallalix.passivepets.recipes.ModRecipes;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.event.player.PlayerPickItemEvents;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.resource.v1.ResourceLoader;
import net.minecraft.core.component.DataComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.server.packs.PackType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.BlockItemStateProperties;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PassivePets implements ModInitializer {
    public static final String MOD_ID = "passivepets";

    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    @Override
    public void onInitialize() {
        // Order matters where static fields depend on others. ModBlocks builds its tank from
        // ModBlockIDs keys and ModCreativeTabs' tab key, and the pick handler below needs
        // ModBlocks.BASE_TANK_BLOCK to exist.
        ModCreativeTabs.initialize();
        ModItemIDs.initialize();
        ModItems.initialize();
        ModBlockIDs.initialize();
        ModBlocks.initialize();
        ModBlockEntities.initialize();
        ModTags.initialize();
        ModMenuType.initialize();
        ModRecipes.initialize();
        ModDataComponents.initialize();
        PersonalityManager.initialize();

        // Registers the clientbound payload type with its codec so the server can send the
        // open-guidebook packet to clients.
        PayloadTypeRegistry.clientboundPlay().register(ClientboundOpenGuidebookPayload.TYPE, ClientboundOpenGuidebookPayload.CODEC);

        // When a player picks a tank block, the handler returns a tank stack that carries the
        // block's glass dye and log values, so placing that stack rebuilds the same variant. Any
        // other block gets null, so this handler supplies no stack for it.
        PlayerPickItemEvents.BLOCK.register((player, pos, state, requestIncludeData) -> {
            if (state.is(ModBlocks.BASE_TANK_BLOCK)) {
                ItemStack itemStack = new ItemStack(ModBlocks.BASE_TANK_BLOCK);

                int glass = state.getValue(DyedBlockUtils.DYE_PROPERTY);
                int log = state.getValue(TankBlock.LOG_TYPE);
                // The stack gets a custom item name built from the two values; for example log 7
                // and glass 6 give the key "block.passivepets.tank.oak.red".
                itemStack.set(DataComponents.BLOCK_STATE, BlockItemStateProperties.EMPTY.with(DyedBlockUtils.DYE_PROPERTY, glass).with(TankBlock.LOG_TYPE, log));
                itemStack.set(DataComponents.ITEM_NAME, Component.translatable(TankBlock.convertTypeToTranslationKey(log, glass)));

                return itemStack;
            }

            return null;
        });

        // Register the personality data loader
        ResourceLoader.get(PackType.SERVER_DATA).registerReloadListener(
            Identifier.fromNamespaceAndPath(PassivePets.MOD_ID, "personality_loader"),
            new PersonalityDataLoader()
        );
    }

    /**
     * Builds a namespaced id from a path; id("tank") gives passivepets:tank.
     */
    public static Identifier id(String path) {
        return Identifier.fromNamespaceAndPath(MOD_ID, path);
    }

}
