// Stand-in for Minecraft's ChestRenderState: a chest's material and how far its lid is open (0 to 1).
package net.minecraft.client.renderer.blockentity.state;

public class ChestRenderState extends BlockEntityRenderState {
    public ChestMaterialType material = ChestMaterialType.REGULAR;
    public float open;

    public enum ChestMaterialType {
        REGULAR, TRAPPED, ENDER_CHEST, COPPER_UNAFFECTED, COPPER_EXPOSED, COPPER_WEATHERED, COPPER_OXIDIZED
    }
}
