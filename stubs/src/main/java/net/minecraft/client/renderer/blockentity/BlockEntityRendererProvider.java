// Stand-in for Minecraft's BlockEntityRendererProvider: makes a renderer from the client's resolvers.
package net.minecraft.client.renderer.blockentity;

import net.minecraft.client.renderer.block.BlockModelResolver;
import net.minecraft.client.renderer.blockentity.state.BlockEntityRenderState;
import net.minecraft.client.renderer.item.ItemModelResolver;
import net.minecraft.world.level.block.entity.BlockEntity;

@FunctionalInterface
public interface BlockEntityRendererProvider<T extends BlockEntity, S extends BlockEntityRenderState> {
    BlockEntityRenderer<T, S> create(Context context);

    /**
     * This Context holds only the two resolvers; the game's Context also carries more, such as the
     * entity model set and font.
     */
    record Context(ItemModelResolver itemModelResolver, BlockModelResolver blockModelResolver) {
    }
}
