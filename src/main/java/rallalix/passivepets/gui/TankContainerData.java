/*
 * Stores the tank's two menu integers, progress at KEY_PROGRESS and happiness at KEY_HAPPINESS.
 * Both start at 0. For an index outside 0..1, get returns -1 and set does nothing.
 */
package rallalix.passivepets.gui;

import net.minecraft.world.inventory.ContainerData;

public class TankContainerData implements ContainerData {
    public static final int KEY_PROGRESS = 0;
    public static final int KEY_HAPPINESS = 1;
    private int[] values = new int[2];

    @Override
    public int get(int index) {
        if (index >= 0 && index < getCount()) {
            return this.values[index];
        }
        return -1;
    }

    @Override
    public int getCount() {
        return this.values.length;
    }

    @Override
    public void set(int index, int value) {
        if (index >= 0 && index < getCount()) {
            this.values[index] = value;
        }
    }
}
