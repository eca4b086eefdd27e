/*
 * Lets the tank's pufferfish puff in step with redstone: passState copies the tank's redstone
 * power into the pufferfish render state, and any other entity's render state passes through
 * unchanged.
 */
package rallalix.passivepets.client.rendering.tankadditions;

import rallalix.passivepets.client.rendering.TankBlockEntityRenderState;

import net.minecraft.client.renderer.entity.state.EntityRenderState;
import net.minecraft.client.renderer.entity.state.PufferfishRenderState;
import net.minecraft.client.renderer.item.ItemModelResolver;

public class PufferfishRenderAddition extends GenericEntityRenderAddition {
    public PufferfishRenderAddition(ItemModelResolver itemModelResolver) {
        super(itemModelResolver);
    }

    @Override
    protected void passState(TankBlockEntityRenderState state, EntityRenderState render, int index) {
        if(render instanceof PufferfishRenderState pufferfishState) {
            pufferfishState.puffState = state.getRedstonePower();
        }
    }
}
