// Stand-in for Minecraft's FluidModel: a fluid's still sprite and its tint source.
package net.minecraft.client.renderer.block;

import net.minecraft.client.color.block.BlockTintSource;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;

public record FluidModel(Material stillMaterial, BlockTintSource tintSource) {
    public record Material(TextureAtlasSprite sprite) {
    }
}
