/*
 * Supplies one shared item stack to every pass of the item addition. The constructor or
 * setItemStack sets that stack, and the one-argument constructor starts with the empty stack.
 */
package rallalix.passivepets.client.rendering.tankadditions;

import rallalix.passivepets.client.rendering.TankBlockEntityRenderState;

import net.minecraft.client.renderer.item.ItemModelResolver;
import net.minecraft.world.item.ItemStack;

public class GenericItemRenderAddition extends ItemRenderAddition {
    private ItemStack itemStack;

    public GenericItemRenderAddition(ItemModelResolver itemModelResolver, ItemStack itemStack) {
        super(itemModelResolver);
        this.itemStack = itemStack;
    }

    public GenericItemRenderAddition(ItemModelResolver itemModelResolver) {
        super(itemModelResolver);
        this.itemStack = ItemStack.EMPTY;
    }

    @Override
    protected ItemStack getItemStack(TankBlockEntityRenderState state, int index){
        return this.itemStack;
    }

    public void setItemStack(ItemStack itemStack){
        this.itemStack = itemStack;
    }
}
