/*
 * Registers the client-side pieces for the tank when the client starts: a renderer for the tank
 * block entity, a biome-based water tint for the base tank block, and the screen that opens for
 * the tank menu type. Client networking is set up last.
 */
package rallalix.passivepets.client;

import rallalix.passivepets.blocks.ModBlockEntities;
import rallalix.passivepets.blocks.ModBlocks;
import rallalix.passivepets.client.gui.TankScreen;
import rallalix.passivepets.client.networking.ModClientNetworking;
import rallalix.passivepets.client.rendering.TankBlockEntityRenderer;
import rallalix.passivepets.gui.ModMenuType;

import java.util.List;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.rendering.v1.BlockColorRegistry;
import net.minecraft.client.color.block.BlockTintSource;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.renderer.block.BlockAndTintGetter;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderers;
import net.minecraft.core.BlockPos;
import net.minecraft.util.ARGB;
import net.minecraft.world.level.block.state.BlockState;

public class PassivePetsClient implements ClientModInitializer {
	@Override
	public void onInitializeClient() {
		BlockEntityRenderers.register(ModBlockEntities.TANK_BLOCK_ENTITY, TankBlockEntityRenderer::new);
		// One tint source is registered, so the tank has a single tint layer. Its color depends on
		// where the block is placed.
		BlockColorRegistry.register(List.of(new BlockTintSource() {
			// Tints the tank with the water color of its biome
			public int colorInWorld(BlockState state, BlockAndTintGetter level, BlockPos pos) {
				return level.getBiomeFabric(pos).value().getWaterColor();
			}

			// This variant gets only the block state and no level or position, so it cannot read a
			// biome. It returns white with full alpha instead.
			@Override
			public int color(BlockState state) {
				return ARGB.opaque(0xffffff);
			}
		}), ModBlocks.BASE_TANK_BLOCK);
		MenuScreens.register(ModMenuType.TANK, TankScreen::new);
		ModClientNetworking.initialize();
	}
}
