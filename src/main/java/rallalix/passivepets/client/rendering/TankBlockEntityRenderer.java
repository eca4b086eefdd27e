/*
 * Turns a tank block entity into rendered parts. extractRenderState copies the slot stacks, fluid
 * and scores into a TankBlockEntityRenderState. submit draws the fish slot, then the fluid, plant,
 * decor and light, then three friends, sending each stack through attemptRender. A static list of
 * additions plus a map from item description id to list index let any item use a dedicated
 * renderer. Items with no entry fall back to shared block, fish or item renderers, which are
 * reconfigured before each use. The constructor adds the built-in entries to these static tables.
 */
package rallalix.passivepets.client.rendering;

import com.mojang.blaze3d.vertex.PoseStack;

import rallalix.passivepets.blocks.TankBlockEntity;
import rallalix.passivepets.client.rendering.tankadditions.ChestRenderAddition;
import rallalix.passivepets.client.rendering.tankadditions.FluidRenderAddition;
import rallalix.passivepets.client.rendering.tankadditions.GenericBlockRenderAddition;
import rallalix.passivepets.client.rendering.tankadditions.GenericEntityRenderAddition;
import rallalix.passivepets.client.rendering.tankadditions.GenericItemRenderAddition;
import rallalix.passivepets.client.rendering.tankadditions.LanternRenderAddition;
import rallalix.passivepets.client.rendering.tankadditions.MultiPassRenderAddition;
import rallalix.passivepets.client.rendering.tankadditions.PufferfishRenderAddition;
import rallalix.passivepets.client.rendering.tankadditions.SeaPickleRenderAddition;
import rallalix.passivepets.client.rendering.tankadditions.SpeleothemsRenderAddition;
import rallalix.passivepets.client.rendering.tankadditions.TankRenderAddition;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.blockentity.state.ChestRenderState;
import net.minecraft.client.renderer.feature.ModelFeatureRenderer;
import net.minecraft.client.renderer.state.level.CameraRenderState;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.BucketItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.MobBucketItem;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.Nullable;

/**
 *	Renders the current state of the tank. What pet is displayed, the items inside each slot and the fluid.
 *  New renderers can be registered to an item using registerAdditionalRenderer
 */
public class TankBlockEntityRenderer implements BlockEntityRenderer<TankBlockEntity, TankBlockEntityRenderState> {
	/**
	 * Entries are only ever appended, so an index returned at registration stays valid.
	 */
	private static List<TankRenderAddition> additionalRenderers = new ArrayList<>();
	/**
	 * Keyed by Item.getDescriptionId strings; a later registration with the same key replaces the
	 * mapping, and the older renderer stays in the list unused.
	 */
	private static HashMap<String, Integer> itemToRendererKey = new HashMap<>();
	
	/**
	 * These fallbacks are stateful: attemptRender sets their block state, stack or pass offset
	 * right before each submit, so one instance serves every slot in turn.
	 */
	private GenericEntityRenderAddition fallbackFishRenderer;
	private GenericBlockRenderAddition fallbackBlockRenderer;
	private GenericItemRenderAddition fallbackItemRenderer;
	private FluidRenderAddition fluidRenderer;
	
	/**
	 * Each construction appends every built-in addition to the static list again and remaps its
	 * items to the newest indexes.
	 */
	public TankBlockEntityRenderer(BlockEntityRendererProvider.Context context) {
		fluidRenderer = new FluidRenderAddition();
		
		fallbackFishRenderer = new GenericEntityRenderAddition(context.itemModelResolver());
		fallbackBlockRenderer = new GenericBlockRenderAddition(context.blockModelResolver());
		fallbackItemRenderer = new GenericItemRenderAddition(context.itemModelResolver());
		
		// A registered entry is checked before the fallbacks, so the pufferfish bucket skips the
		// generic fish renderer.
		registerAdditionalRenderer(new PufferfishRenderAddition(context.itemModelResolver()), Items.PUFFERFISH_BUCKET);

		registerAdditionalRenderer(new ChestRenderAddition(context), Items.CHEST);
		// The waxed and weathering items for the same copper stage share one renderer instance and
		// one list index.
		registerAdditionalRenderer(
			new ChestRenderAddition(context, ChestRenderState.ChestMaterialType.COPPER_UNAFFECTED), 
			Items.COPPER_CHEST.waxed().unaffected(),
			Items.COPPER_CHEST.weathering().unaffected()
		);
		registerAdditionalRenderer(
			new ChestRenderAddition(context, ChestRenderState.ChestMaterialType.COPPER_WEATHERED), 
			Items.COPPER_CHEST.waxed().weathered(),
			Items.COPPER_CHEST.weathering().weathered()
		);
		registerAdditionalRenderer(
			new ChestRenderAddition(context, ChestRenderState.ChestMaterialType.COPPER_EXPOSED), 
			Items.COPPER_CHEST.waxed().exposed(),
			Items.COPPER_CHEST.weathering().exposed()
		);
		registerAdditionalRenderer(
			new ChestRenderAddition(context, ChestRenderState.ChestMaterialType.COPPER_OXIDIZED), 
			Items.COPPER_CHEST.waxed().oxidized(),
			Items.COPPER_CHEST.weathering().oxidized()
		);

		registerAdditionalRenderer(new ChestRenderAddition(context, ChestRenderState.ChestMaterialType.ENDER_CHEST), Items.ENDER_CHEST);
		registerAdditionalRenderer(new ChestRenderAddition(context, ChestRenderState.ChestMaterialType.TRAPPED), Items.TRAPPED_CHEST);
		
		// dripstone and sulfur spikes
		registerAdditionalRenderer(new SpeleothemsRenderAddition(context.blockModelResolver(), Blocks.POINTED_DRIPSTONE.defaultBlockState()), Items.POINTED_DRIPSTONE);
		// Block items could reach the block fallback, but registering them here makes
		// attemptRender pick these additions first.
		registerAdditionalRenderer(new SpeleothemsRenderAddition(context.blockModelResolver(), Blocks.SULFUR_SPIKE.defaultBlockState()), Items.SULFUR_SPIKE);
		
		// sea pickles
		registerAdditionalRenderer(new SeaPickleRenderAddition(context.blockModelResolver()), Items.SEA_PICKLE);
		
		// lanterns
		registerAdditionalRenderer(new LanternRenderAddition(context.blockModelResolver(), Blocks.COPPER_LANTERN.waxed().unaffected().defaultBlockState()), Items.COPPER_LANTERN.waxed().unaffected(), Items.COPPER_LANTERN.weathering().unaffected());
		// As with the copper chests, both waxed and weathering variants of each stage map to one
		// lantern addition built from the waxed block's default state.
		registerAdditionalRenderer(new LanternRenderAddition(context.blockModelResolver(), Blocks.COPPER_LANTERN.waxed().weathered().defaultBlockState()), Items.COPPER_LANTERN.waxed().weathered(), Items.COPPER_LANTERN.weathering().weathered());
		registerAdditionalRenderer(new LanternRenderAddition(context.blockModelResolver(), Blocks.COPPER_LANTERN.waxed().exposed().defaultBlockState()), Items.COPPER_LANTERN.waxed().exposed(), Items.COPPER_LANTERN.weathering().exposed());
		registerAdditionalRenderer(new LanternRenderAddition(context.blockModelResolver(), Blocks.COPPER_LANTERN.waxed().oxidized().defaultBlockState()), Items.COPPER_LANTERN.waxed().oxidized(), Items.COPPER_LANTERN.weathering().oxidized());
		registerAdditionalRenderer(new LanternRenderAddition(context.blockModelResolver(), Blocks.LANTERN.defaultBlockState()), Items.LANTERN);
	}
	
	/**
	 *	Registers an additional renderer and returns the id of the new renderer
	 */
	public static int registerAdditionalRenderer(TankRenderAddition renderer) {
		// Index of the entry just added; the first registration returns 0, the second 1.
		additionalRenderers.add(renderer);
		return additionalRenderers.size() - 1;
	}
	
	
	/**
	 *	Registers an additional renderer to be applied on an item based on item key.
	 */
	public static void registerAdditionalRenderer(TankRenderAddition renderer, String id) {
		// With one String argument Java picks this overload over the varargs one.
		itemToRendererKey.put(id, registerAdditionalRenderer(renderer));
	}
	
	/**
	 *	Registers an additional renderer to be applied on an item based by mapping the provided item
	 */
	public static void registerAdditionalRenderer(TankRenderAddition renderer, Item item) {
		// Item and String overloads share one key space, so a String id only takes effect if it
		// equals an item's description id.
		itemToRendererKey.put(item.getDescriptionId(), registerAdditionalRenderer(renderer));
	}
	
	/**
	 *	Registers an additional renderer to be applied on an item based on item key.
	 */
	public static void registerAdditionalRenderer(TankRenderAddition renderer, String ...ids) {
		
		// All ids point to the same instance, so any state set on that renderer is shared between
		// those items.
		int index = registerAdditionalRenderer(renderer);
		for(String id : ids) {
			itemToRendererKey.put(id, index);
		}
	}
	
	/**
	 *	Registers an additional renderer to be applied on an item based by mapping the provided items
	 */
	public static void registerAdditionalRenderer(TankRenderAddition renderer, Item ...items) {
		int index = registerAdditionalRenderer(renderer);
		for(Item item : items) {
			itemToRendererKey.put(item.getDescriptionId(), index);
		}
	}
	
	/**
	 * Returns a new, empty state; its fields are only filled by extractRenderState.
	 */
	public TankBlockEntityRenderState createRenderState() {
		return new TankBlockEntityRenderState();
	}

	@Override
	public void extractRenderState(TankBlockEntity blockEntity, TankBlockEntityRenderState state, float tickProgress,
			Vec3 cameraPos, @Nullable ModelFeatureRenderer.CrumblingOverlay crumblingOverlay) {
		// Lets the default implementation fill the base render state fields before the
		// tank-specific ones.
		BlockEntityRenderer.super.extractRenderState(blockEntity, state, tickProgress, cameraPos, crumblingOverlay);
		
		ItemStack bucket = blockEntity.getItem(TankBlockEntity.FISH_SLOT_INDEX);
		ItemStack plant = blockEntity.getItem(TankBlockEntity.PLANT_SLOT_INDEX);
		ItemStack decor = blockEntity.getItem(TankBlockEntity.DECOR_SLOT_INDEX);
		ItemStack light = blockEntity.getItem(TankBlockEntity.LIGHT_SLOT_INDEX);
		ItemStack friend1 = blockEntity.getItem(TankBlockEntity.FRIEND1_SLOT_INDEX);
		ItemStack friend2 = blockEntity.getItem(TankBlockEntity.FRIEND2_SLOT_INDEX);
		ItemStack friend3 = blockEntity.getItem(TankBlockEntity.FRIEND3_SLOT_INDEX);
		
		// An empty fish slot sets the fluid to EMPTY, which makes submit skip the fluid pass.
		if(bucket.isEmpty()) {
			state.setBucket(ItemStack.EMPTY);
			state.setFluid(Fluids.EMPTY);
		} else {
			// Copying keeps later changes to the slot's stack out of the snapshot.
			state.setBucket(bucket.copy());
			// MobBucketItem extends BucketItem, so a fish bucket also gives the fluid it holds;
			// any other item in the slot gives no fluid.
			if(bucket.getItem() instanceof BucketItem bucketItem) {
				state.setFluid(bucketItem.getContent());
			} else {
				state.setFluid(Fluids.EMPTY);
			}
		}
		
		if(plant.isEmpty()) {
			state.setPlant(ItemStack.EMPTY);
		} else {
			state.setPlant(plant.copy());
		}

		if(decor.isEmpty()) {
			state.setDecor(ItemStack.EMPTY);
		} else {
			state.setDecor(decor.copy());
		}
		
		if(light.isEmpty()) {
			state.setLight(ItemStack.EMPTY);
		} else {
			state.setLight(light.copy());
		}
		
		// Friend stacks are stored without copying, and an empty slot skips the call, so the state
		// keeps whatever it already held at that index.
		if(!friend1.isEmpty()) {
			state.setFriend(0, friend1);
		} 
		if(!friend2.isEmpty()) {
			state.setFriend(1, friend2);
		} 
		if(!friend3.isEmpty()) {
			state.setFriend(2, friend3);
		} 

		state.setHappinessScore(blockEntity.getHappinessScore());
		state.setRedstonePower(blockEntity.getPowerLevel());
		state.setAnimationTime(blockEntity.getAnimationTime());
		state.lightCoords = 0xff;
	}

	/**
	 * Order matters: the fish slot is drawn first, then the fluid, then the plant, decor, light
	 * and friends. currentFocus is set per stack inside attemptRender and cleared at the end.
	 */
	public void submit(TankBlockEntityRenderState state, PoseStack matrices,
			SubmitNodeCollector queue, CameraRenderState cameraState) {
		
		matrices.pushPose();
		
		ItemStack bucket = state.getBucket();
		// forceFish is true here, so an unmapped item in this slot that is not a block item still
		// goes to the fish renderer.
		attemptRender(bucket, state, matrices, queue, cameraState, true, 0);

		// The fluid renderer is shared, so its fluid state is set anew before every submit.
		if(state.getFluid() != Fluids.EMPTY) {
			fluidRenderer.setFluid(state.getFluid().defaultFluidState());
			fluidRenderer.submit(state, matrices, queue, cameraState);
		}
		
		ItemStack plant = state.getPlant();
		attemptRender(plant, state, matrices, queue, cameraState, false, 0);
		
		ItemStack decor = state.getDecor();
		attemptRender(decor, state, matrices, queue, cameraState, false, 0);
		
		ItemStack light = state.getLight();
		attemptRender(light, state, matrices, queue, cameraState, false, 0);
		
		// Friends get pass offsets 1 to 3, while the other slots use 0, so each renderer can tell
		// the friend passes apart.
		for(int i = 0; i < 3; i++) {
			ItemStack friend = state.getFriend(i);
			attemptRender(friend, state, matrices, queue, cameraState, false, i + 1);
		}	
		// Cleared so no stale focus is left in the state after this frame's passes.
		state.setCurrentFocus(null);
		
		matrices.popPose();
	}

	
	/**
	 * Picks one renderer per non-empty stack, in this order: a registered addition for its
	 * description id, then the block fallback for block items, then the fish fallback for mob
	 * buckets or when forceFish is set, and otherwise the item fallback. Empty stacks draw nothing
	 * and leave currentFocus unchanged.
	 */
	private void attemptRender(ItemStack stack, TankBlockEntityRenderState state, PoseStack matrices, SubmitNodeCollector queue, CameraRenderState cameraState, Boolean forceFish, int passOffset) {
		if(!stack.isEmpty()) {
			state.setCurrentFocus(stack);
			
			String key = stack.getItem().getDescriptionId();
			// Registered entries win over the type checks; sea pickles are block items but still
			// use their own addition.
			if(itemToRendererKey.containsKey(key)) {
				int index = itemToRendererKey.get(key);
				TankRenderAddition renderer = additionalRenderers.get(index);
				// Only multi-pass additions take the pass offset; other additions draw the same
				// way in every slot.
				if (renderer instanceof MultiPassRenderAddition multiPassRender) multiPassRender.setPassOffset(passOffset);
				renderer.submit(state, matrices, queue, cameraState);
			} else if (stack.getItem() instanceof BlockItem blockItem) {
				fallbackBlockRenderer.setBlockState(blockItem.getBlock().defaultBlockState());
				fallbackBlockRenderer.setPassOffset(passOffset);
				fallbackBlockRenderer.submit(state, matrices, queue, cameraState);
			} else if (stack.getItem() instanceof MobBucketItem || forceFish){
				fallbackFishRenderer.setPassOffset(passOffset);
				fallbackFishRenderer.submit(state, matrices, queue, cameraState);
			} else {
				fallbackItemRenderer.setItemStack(stack);
				fallbackItemRenderer.setPassOffset(passOffset);
				fallbackItemRenderer.submit(state, matrices, queue, cameraState);
			}
		}
	}
	
}
