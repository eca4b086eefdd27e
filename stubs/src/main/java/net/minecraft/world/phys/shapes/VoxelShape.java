// Stand-in for Minecraft's VoxelShape: a block's shape, here only empty or a full cube.
package net.minecraft.world.phys.shapes;

public record VoxelShape(boolean empty) {
    public boolean isEmpty() {
        return empty;
    }
}
