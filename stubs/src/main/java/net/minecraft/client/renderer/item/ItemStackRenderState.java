// Stand-in for Minecraft's ItemStackRenderState: a stack's model in a display context, ready to
// submit; an empty stack has none.
package net.minecraft.client.renderer.item;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;

public class ItemStackRenderState {
    ItemStack stack = ItemStack.EMPTY;
    ItemDisplayContext context;

    public void submit(PoseStack poseStack, SubmitNodeCollector collector, int lightCoords, int overlayCoords, int outlineColor) {
        if (!stack.isEmpty()) collector.submit("item", stack.getItem() + " " + context.name().toLowerCase(), poseStack, stack);
    }
}
