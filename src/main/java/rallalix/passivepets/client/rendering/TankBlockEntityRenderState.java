/*
 * Per-frame snapshot of a tank: TankBlockEntityRenderer fills it in extractRenderState and reads
 * it in submit, so drawing does not touch the block entity. Stack and fluid fields stay null until
 * they are first set. The renderer sets currentFocus to the stack being drawn just before each
 * addition runs and clears it to null after all passes.
 */
package rallalix.passivepets.client.rendering;

import net.minecraft.client.renderer.blockentity.state.BlockEntityRenderState;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.material.Fluid;

public class TankBlockEntityRenderState extends BlockEntityRenderState {
	private ItemStack bucket;
	private ItemStack plant;
	private ItemStack decor;
	private ItemStack light;
	/**
	 * Three fixed entries match the renderer's three friend passes; starting as EMPTY keeps
	 * getFriend non-null until setFriend is called.
	 */
	private ItemStack[] friends = new ItemStack[] { ItemStack.EMPTY, ItemStack.EMPTY, ItemStack.EMPTY };
	private int happinessScore;
	private float animationTime;
	private ItemStack currentFocus;
	private Fluid tankFluid;
	private int redstonePower;

	public void setBucket(ItemStack bucket) {
		this.bucket = bucket;
	}
	public ItemStack getBucket() {
		return bucket;
	}

	public void setDecor(ItemStack decor) {
		this.decor = decor;
	}
	public ItemStack getDecor() {
		return decor;
	}

	public void setPlant(ItemStack plant) {
		this.plant = plant;
	}
	public ItemStack getPlant() {
		return plant;
	}

	public void setLight(ItemStack light) {
		this.light = light;
	}
	public ItemStack getLight() {
		return light;
	}

	public void setRedstonePower(int redstonePower) {
		this.redstonePower = redstonePower;
	}
	public int getRedstonePower() {
		return redstonePower;
	}

	public void setCurrentFocus(ItemStack currentFocus) {
		this.currentFocus = currentFocus;
	}
	public ItemStack getCurrentFocus() {
		return currentFocus;
	}

	public void setHappinessScore(int happinessScore) {
		this.happinessScore = happinessScore;
	}
	public int getHappinessScore() {
		return happinessScore;
	}

	public float getAnimationTime() {
		return animationTime;
	}
	public void setAnimationTime(float animationTime) {
		this.animationTime = animationTime;
	}

	/**
	 * i must be 0 to 2; any other value throws ArrayIndexOutOfBoundsException.
	 */
	public void setFriend(int i, ItemStack friend) {
		friends[i] = friend;
	}
	
	public ItemStack getFriend(int i) {
		return friends[i];
	}

	public void setFluid(Fluid fluid) {
		this.tankFluid = fluid;
	}
	public Fluid getFluid() {
		return tankFluid;
	}
}
