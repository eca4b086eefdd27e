/*
 * Tank screen menu. It lays out the tank's nine slots first, then the player's inventory, and
 * syncs progress and happiness through a ContainerData. Shift-click moves stacks between the two
 * slot ranges, and the getters turn the synced values into what the screen shows. The container is
 * told when the menu opens and closes.
 */
package rallalix.passivepets.gui;

import rallalix.passivepets.ModTags;
import rallalix.passivepets.blocks.TankBlockEntity;

import net.minecraft.world.Container;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerData;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

public class TankMenu extends AbstractContainerMenu {

    /**
     * Menu indices 0-8 are the tank slots and 9-44 are the 36 player inventory slots. This holds
     * only because createSlots runs before addStandardInventorySlots.
     */
    private static final int SLOTS_COUNT = 9;
    private static final int CONTAINER_START = 0;
    private static final int CONTAINER_END = 9;
    private static final int INVENTORY_START = 9;
    private static final int INVENTORY_END = 45;

    private static final int CONTAINER_START_X = 34;
    private static final int CONTAINER_START_Y = 37;

    private static final int INVENTORY_START_X = 8;
    private static final int INVENTORY_START_Y = 84;

    private final Container container;

    private final ContainerData data;

    /**
     * Builds the menu over a new empty 9-slot container and fresh data, for use when no tank
     * container is passed in.
     */
    public TankMenu(int containerId, Inventory inventory) {
        this(containerId, inventory, new SimpleContainer(SLOTS_COUNT), new TankContainerData());
    }

    public TankMenu(int containerId, Inventory inventory, Container container,
                    ContainerData data) {
        super(ModMenuType.TANK, containerId);
        this.container = container;
        this.data = data;

        // Throws if the container has fewer than nine slots, before any slot indexes into it.
        checkContainerSize(container, SLOTS_COUNT);
        container.startOpen(inventory.player);

        createSlots();
        // Registers the two data values so their changes are synced to the menu's listeners.
        addDataSlots(data);

        addStandardInventorySlots(inventory, INVENTORY_START_X, INVENTORY_START_Y);
    }

    private void createSlots() {
        // The fish slot holds one fish. The plant, decor and light slots below each take up to
        // four of their tagged items.
        addSlot(new TagSlot(this.container, TankBlockEntity.FISH_SLOT_INDEX, CONTAINER_START_X, CONTAINER_START_Y, ModTags.ALLOWED_FISH).setMaxStackSize(1));
        addSlot(new TagSlot(this.container, TankBlockEntity.PLANT_SLOT_INDEX, 88, 55, ModTags.ALLOWED_PLANTS).setMaxStackSize(4));
        addSlot(new TagSlot(this.container, TankBlockEntity.DECOR_SLOT_INDEX, 106, 55, ModTags.ALLOWED_DECOR).setMaxStackSize(4));
        addSlot(new TagSlot(this.container, TankBlockEntity.LIGHT_SLOT_INDEX, 124, 55, ModTags.ALLOWED_LIGHT).setMaxStackSize(4));
        // The food slot is a plain Slot, so it takes any item up to the normal stack limit.
        addSlot(new Slot(this.container, TankBlockEntity.FOOD_SLOT_INDEX, 88, 36));
        addSlot(new OutputSlot(this.container, TankBlockEntity.OUTPUT_SLOT_INDEX, 124, 36));
        // The three friend slots reuse the fish tag and hold one fish each.
        addSlot(new TagSlot(this.container, TankBlockEntity.FRIEND1_SLOT_INDEX, 151, 17, ModTags.ALLOWED_FISH).setMaxStackSize(1));
        addSlot(new TagSlot(this.container, TankBlockEntity.FRIEND2_SLOT_INDEX, 151, 36, ModTags.ALLOWED_FISH).setMaxStackSize(1));
        addSlot(new TagSlot(this.container, TankBlockEntity.FRIEND3_SLOT_INDEX, 151, 55, ModTags.ALLOWED_FISH).setMaxStackSize(1));
    }

    @Override
    public ItemStack quickMoveStack(Player player, int index) {
        // Returns a copy of the original stack while anything moves, and EMPTY once nothing can,
        // which ends the repeated quick-move.
        Slot slot = this.slots.get(index);

        if (!slot.hasItem()) {
            return ItemStack.EMPTY;
        }

        ItemStack item = slot.getItem();
        ItemStack clicked = item.copy();

        if(index < SLOTS_COUNT) {
            // Can move from this container to the player's inventory
            if (!this.moveItemStackTo(item, INVENTORY_START, INVENTORY_END, true)) {
                return ItemStack.EMPTY;
            }
        } else {
            // Stacks go to the first tank slot in menu order that accepts them, with each slot's
            // tag test and stack limit applied. A fish therefore lands in the fish slot before the
            // friend slots.
            if (!this.moveItemStackTo(item, CONTAINER_START, CONTAINER_END, false)) {
                return ItemStack.EMPTY;
            }
        }
        // An emptied slot is cleared through setByPlayer; otherwise setChanged records the smaller
        // count.
        if(item.isEmpty()) {
            slot.setByPlayer(ItemStack.EMPTY);
        } else {
            slot.setChanged();
        }

        return clicked;
    }

    @Override
    public boolean stillValid(Player player) {
        return this.container.stillValid(player);
    }

    @Override
    public void removed(Player player) {
        super.removed(player);

        // Closes the open session that the constructor started on the container.
        if(this.container != null) {
            this.container.stopOpen(player);
        }
    }

    /**
     * Progress as a percentage between 0 and 1
     */
    public float getProgressPercentage() {
        // The cast keeps the division in floats. For example, progress 50 with maxProgressTime 100
        // gives 0.5 instead of the integer result 0.
        return (float) this.data.get(TankContainerData.KEY_PROGRESS) / TankBlockEntity.maxProgressTime;
    }

    public int getHappiness() {
        // Returns the synced happiness value as stored, with no scaling.
        return this.data.get(TankContainerData.KEY_HAPPINESS);
    }
}
