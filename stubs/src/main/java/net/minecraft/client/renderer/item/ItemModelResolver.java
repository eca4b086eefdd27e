// Stand-in for Minecraft's ItemModelResolver: fills an item render state for a stack.
package net.minecraft.client.renderer.item;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;

public class ItemModelResolver {
    public void updateForNonLiving(ItemStackRenderState renderState, ItemStack stack, ItemDisplayContext context, Entity holder) {
        renderState.stack = stack;
        renderState.context = context;
    }
}
