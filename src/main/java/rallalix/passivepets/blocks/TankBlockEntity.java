package rallalix.passivepets.blocks;

import rallalix.passivepets.ModTags;
import rallalix.passivepets.gui.TankContainerData;
import rallalix.passivepets.gui.TankMenu;
import rallalix.passivepets.personalities.Personality;
import rallalix.passivepets.personalities.PersonalityManager;
import rallalix.passivepets.recipes.ModRecipes;
import rallalix.passivepets.recipes.TankRecipeInput;

import java.util.ArrayList;
import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.NonNullList;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.random.Weighted;
import net.minecraft.util.random.WeightedList;
import net.minecraft.world.Container;
import net.minecraft.world.ContainerHelper;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerData;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BaseContainerBlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;

import org.jspecify.annotations.Nullable;

/**
 * Block entity behind the tank. It holds nine slots, fills a progress bar on the server while a
 * fish and food are present and a tank recipe matches, and keeps the light and power levels in the
 * block state in step with its contents.
 */
public class TankBlockEntity extends BaseContainerBlockEntity {
    protected final ContainerData dataAccess;

    /**
     * Nine slots, one per index constant below (0 to 8).
     */
    private final NonNullList<ItemStack> items = NonNullList.withSize(9, ItemStack.EMPTY);

    public static final int maxProgressTime = 1000;

    /**
     * -1 means idle. It is set whenever the fish or food is missing or no recipe matches. 0 means
     * a cycle has just restarted after a reward.
     */
    private int progressTime = -1;

    /**
     * Client only and never saved. It wraps at 20.
     */
    private float animTime = 0;

    public static final int FISH_SLOT_INDEX = 0;
    public static final int PLANT_SLOT_INDEX = 1;
    public static final int DECOR_SLOT_INDEX = 2;
    public static final int LIGHT_SLOT_INDEX = 3;
    public static final int FOOD_SLOT_INDEX = 4;
    public static final int OUTPUT_SLOT_INDEX = 5;
    public static final int FRIEND1_SLOT_INDEX = 6;
    public static final int FRIEND2_SLOT_INDEX = 7;
    public static final int FRIEND3_SLOT_INDEX = 8;


    public TankBlockEntity(BlockPos worldPosition, BlockState blockState) {
        super(ModBlockEntities.TANK_BLOCK_ENTITY, worldPosition, blockState);

        dataAccess = new TankContainerData();
    }

    // Main function -- makes the changes that need to be made and renders animations
    public static void tick(Level level, BlockPos pos, BlockState state, TankBlockEntity blockEntity) {
        if(level.isClientSide()) {
            // Update the animation time -- it runs faster the happier the fish is. Does not need to be synchronized
            blockEntity.animTime = (blockEntity.animTime + 0.005F * (blockEntity.getHappinessScore() + 1)) % 20;
            return;
        }

        Boolean isDirty = false;

        if(!blockEntity.getItem(FISH_SLOT_INDEX).isEmpty() && !blockEntity.getItem(FOOD_SLOT_INDEX).isEmpty()) {
            if(blockEntity.canGiveReward()) {
                // If there is a reward, make progress
                if(blockEntity.progressTime < maxProgressTime) {
                    // Happiness speeds up progress. At happiness 0 a cycle takes 1000 ticks. At
                    // happiness 24 it gains 25 per tick, so 40 ticks.
                    blockEntity.progressTime += 1 + blockEntity.getHappinessScore();

                    // Clamp so the equality check below can be reached even when the step
                    // overshoots.
                    if(blockEntity.progressTime > maxProgressTime) {
                        blockEntity.progressTime = maxProgressTime;
                    }

                    isDirty = true;
                }

                // Deliver the reward if the progress bar is full
                if(blockEntity.progressTime == maxProgressTime && blockEntity.getItem(OUTPUT_SLOT_INDEX).isEmpty()) {
                    ItemStack newResult = blockEntity.resolveReward();
                    blockEntity.setItem(OUTPUT_SLOT_INDEX, newResult);
                    blockEntity.removeItem(FOOD_SLOT_INDEX, 1);
                    // Reset to 0 rather than -1, because the requirements are still met and the
                    // next cycle starts at once.
                    blockEntity.progressTime = 0;
                    isDirty = true;
                }
            } else {
                // If there is a requirement not met and progress is made, remove that progress
                if(blockEntity.progressTime != -1) {
                    blockEntity.progressTime = -1;
                    isDirty = true;
                }
            }
        } else {
            // If there are no items, and progress is made, remove that progress
            if(blockEntity.progressTime != -1) {
                blockEntity.progressTime = -1;
                isDirty = true;
            }
        }


        // Mark dirty if the power level in the blockState is out of date
        int targetPowerLevel = blockEntity.getPowerLevel();

        // Power depends on nearby players, so it can change with no change to the items. It has to
        // be checked every tick.
        if(state.getValue(TankBlock.POWER_LEVEL) != targetPowerLevel) {
            isDirty = true;
        }

        if(isDirty) {
            // This pushes menu data and the block state, and sends the update to clients.
            blockEntity.setChanged();
        }
    }

    // Gets items stored in the tank GUI
    public NonNullList<ItemStack> getItems() {
        return items;
    }

    // Serializes the Tank into ValueOutput. Stores items and progressTime
    @Override
    protected void saveAdditional(ValueOutput output) {
        super.saveAdditional(output);
        // With true, the item list is written even when every slot is empty.
        ContainerHelper.saveAllItems(output, items, true);
        output.putInt("ProgressTime", progressTime);
    }

    // Deserializes the Tank from ValueInput. Loads items and progressTime
    @Override
    protected void loadAdditional(ValueInput input) {
        // Cleared first so that slots missing from the saved data end up empty and don't keep
        // stale stacks.
        this.items.clear();
        super.loadAdditional(input);
        ContainerHelper.loadAllItems(input, this.items);
        // A missing key loads as 0, not the idle value -1. The next server tick resets it if
        // requirements are unmet.
        this.progressTime = input.getIntOr("ProgressTime", 0);
        this.setChanged();
    }

    // Defines the update NBT tag -- it should only store items and progress time since those are synced. The rest
    // of the BE data can be derived from the Items
    @Override
    public CompoundTag getUpdateTag(HolderLookup.Provider registryLookup) {
        // The full saved data (items and ProgressTime) is sent so the client can derive happiness
        // and render the contents.
        return this.saveWithoutMetadata(registryLookup);
    }

    // On a change, sync the progress and happiness to the menu, set the light level from the light slot
    // and the power level from nearby players, and send these changes to the client.
    @Override
    public void setChanged() {
        super.setChanged();
        // The level is null before the entity is placed or while loading. Only the base call runs
        // then.
        if (this.level == null) return;
        // TankMenu reads progress and happiness back by the same keys.
        this.dataAccess.set(TankContainerData.KEY_PROGRESS, progressTime);
        this.dataAccess.set(TankContainerData.KEY_HAPPINESS, getHappinessScore());

        BlockState state = this.getBlockState();

        // The light level follows the stack count in the light slot, up to the property's top of 4.
        BlockState newState = state.setValue(TankBlock.LIGHT_LEVEL, Math.min(items.get(LIGHT_SLOT_INDEX).count(), 4));
        newState = newState.setValue(TankBlock.POWER_LEVEL, this.getPowerLevel());

        // Writes the recomputed light and power levels to the world. sendBlockUpdated then pushes
        // the change to clients.
        this.level.setBlockAndUpdate(worldPosition, newState);
        this.level.sendBlockUpdated(worldPosition, state, newState, Block.UPDATE_ALL);
    }

    @Override
    public int getContainerSize() {
        return items.size();
    }

    @Override
    protected AbstractContainerMenu createMenu(int containerId, Inventory inventory) {
        return new TankMenu(containerId, inventory, this, this.dataAccess);
    }

    @Override
    protected Component getDefaultName() {
        return Component.translatable("block.passivepets.tank");
    }

    @Override
    protected void setItems(NonNullList<ItemStack> items) {
        // Call setChanged after setting new items
        for(int i = 0; i < this.items.size(); i++) {
            this.items.set(i, items.get(i));
        }
        this.setChanged();
    }

    // If an item can be added to the stack, sends it to items and returns true. Otherwise, returns false
    private Boolean attemptAddInSlot(int slot, ItemStack stack) {
        ItemStack currentStackInSlot = items.get(slot);
        if(currentStackInSlot.isEmpty()) {
            ItemStack newStack = stack.copy();
            newStack.setCount(stack.count());
            items.set(slot, newStack);
        } else {
            if(!ItemStack.isSameItem(stack, currentStackInSlot)) { // If the items do not line up
                return false;
            }
            // For example, 60 of a 64-stack item leaves 4 spaces, so an incoming stack of 5 is
            // refused.
            int availableSpace = currentStackInSlot.getMaxStackSize() - currentStackInSlot.getCount();
            if(availableSpace < stack.count()) { // If the stack can not be added due to size constraints
                return false;
            }
            ItemStack newStack = currentStackInSlot.copy();
            newStack.setCount(currentStackInSlot.count() + stack.count());
            items.set(slot, newStack);
        }
        return true;
    }

    @Override
    public boolean canTakeItem(Container into, int slot, ItemStack itemStack) {
        // Only the output slot can be pulled out by another container.
        return slot == OUTPUT_SLOT_INDEX;
    }

    // Only allows an item to be put in a slot if
    // - The slot has room for it
    // - The itemStack is tagged properly
    @Override
    public boolean canPlaceItem(int slot, ItemStack itemStack) {
        ItemStack current = this.getItem(slot);
        if(slot == FISH_SLOT_INDEX) {
            return current.isEmpty() && itemStack.is(ModTags.ALLOWED_FISH);
        } else if(slot == PLANT_SLOT_INDEX) {
            // For example, 3 already in the slot plus 2 incoming makes 5, which is over the cap
            // and refused.
            return (current.isEmpty() || current.count() + itemStack.count() <= 4) && itemStack.is(ModTags.ALLOWED_PLANTS);
        } else if(slot == DECOR_SLOT_INDEX) {
            return (current.isEmpty() || current.count() + itemStack.count() <= 4) && itemStack.is(ModTags.ALLOWED_DECOR);
        } else if(slot == LIGHT_SLOT_INDEX) {
            return (current.isEmpty() || current.count() + itemStack.count() <= 4) && itemStack.is(ModTags.ALLOWED_LIGHT);
        } else if(slot == FOOD_SLOT_INDEX) {
            return current.isEmpty() || current.count() + itemStack.count() <= 64;
        } else if(slot == FRIEND1_SLOT_INDEX) {
            return current.isEmpty() && itemStack.is(ModTags.ALLOWED_FISH);
        } else if(slot == FRIEND2_SLOT_INDEX) {
            return current.isEmpty() && itemStack.is(ModTags.ALLOWED_FISH);
        } else if(slot == FRIEND3_SLOT_INDEX) {
            return current.isEmpty() && itemStack.is(ModTags.ALLOWED_FISH);
        }
        return false;
    }

    // Gets the update packet for syncing between client/server
    public @Nullable Packet<ClientGamePacketListener> getUpdatePacket() {
        return ClientboundBlockEntityDataPacket.create(this);
    }



    // Liking the food gives a fixed high score. Otherwise the score comes from the plants, decor and light,
    // weighted by the fish's personality if it has one

    public int getHappinessScore() {
        // No fish means no happiness.
        ItemStack bucket = items.get(FISH_SLOT_INDEX);
        if(bucket.isEmpty()) {
            return 0;
        }
        Optional<Personality> personalityHolder = PersonalityManager.getPersonalityFor(bucket);
        if(personalityHolder.isPresent()) {
            Personality personality = personalityHolder.get();
            if(personality.likes(getItem(FOOD_SLOT_INDEX))) {
                // A liked food overrides the plant, decor and light scores.
                return 3 * 8;
            } else {
                return personality.getHappinessFromPlants(getItem(PLANT_SLOT_INDEX)) +
                        personality.getHappinessFromDecor(getItem(DECOR_SLOT_INDEX)) +
                        personality.getHappinessFromLight(getItem(LIGHT_SLOT_INDEX));
            }
        } else {
            // Without a personality, the score is the raw item count. Under the placement caps
            // that is 0 to 12.
            return getItem(PLANT_SLOT_INDEX).count() +
                    getItem(DECOR_SLOT_INDEX).count() +
                    getItem(LIGHT_SLOT_INDEX).count();
        }
    }

    // 0 = no player near, 1 = player within 6 blocks, 2 = player within 3 blocks
    public int getPowerLevel() {
        ItemStack bucket = items.get(FISH_SLOT_INDEX);
        if(bucket.is(ModTags.PROXIMITY_DETECTION_FISH)) {
            // Measured from the block position's corner coordinates, with a radius of 3, then 6.
            if(this.level.getNearestPlayer(getBlockPos().getX(), getBlockPos().getY(), getBlockPos().getZ(), 3, false) != null) {
                return 2;
            } else if (this.level.getNearestPlayer(getBlockPos().getX(), getBlockPos().getY(), getBlockPos().getZ(), 6, false) != null) {
                return 1;
            }
        }

        return 0;
    }

    /**
     * Picks one result among all matching tank recipes, weighted by each recipe's weight. Gives an
     * empty stack when none match or none can be drawn. Server only because of the ServerLevel
     * cast.
     */
    private ItemStack resolveReward() {
        TankRecipeInput recipeInput = new TankRecipeInput(items.get(FISH_SLOT_INDEX), items.get(FOOD_SLOT_INDEX), this.getHappinessScore());
        ArrayList<Weighted<ItemStack>> recipes = new ArrayList<>();
        ((ServerLevel)level).recipeAccess().getAllMatches(ModRecipes.TANK_RECIPE_TYPE, recipeInput, level).forEach((recipe) -> {
            // The input is built once, so every recipe is assembled against the same fish, food
            // and happiness.
            recipes.add(new Weighted<>(recipe.value().assemble(recipeInput), recipe.value().getWeight()));
        });

        if(recipes.isEmpty()) {
            return ItemStack.EMPTY;
        }

        WeightedList<ItemStack> weightedRecipes = WeightedList.of(recipes);

        Optional<ItemStack> output = weightedRecipes.getRandom(level.getRandom());
        if(output.isPresent()) {
            return output.get();
        }

        return ItemStack.EMPTY;
    }

    /**
     * True when at least one tank recipe matches the current fish, food and happiness. Server
     * only, like resolveReward.
     */
    private Boolean canGiveReward() {
        TankRecipeInput recipeInput = new TankRecipeInput(items.get(FISH_SLOT_INDEX), items.get(FOOD_SLOT_INDEX), this.getHappinessScore());

        return ((ServerLevel)level).recipeAccess().getAllMatches(ModRecipes.TANK_RECIPE_TYPE, recipeInput, level).count() != 0;
    }

    /**
     * Client-side value in the range [0, 20).
     */
    public float getAnimationTime() {
        return animTime;
    }

}
