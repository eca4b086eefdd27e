// Stand-in for Minecraft's TextureMapping: the texture bound to each slot of a model.
package net.minecraft.client.data.models.model;

import net.minecraft.client.resources.model.sprite.Material;

import java.util.HashMap;
import java.util.Map;

public class TextureMapping {
    final Map<TextureSlot, Material> slots = new HashMap<>();

    public static TextureMapping singleSlot(TextureSlot slot, Material material) {
        return new TextureMapping().put(slot, material);
    }

    public TextureMapping put(TextureSlot slot, Material material) {
        slots.put(slot, material);
        return this;
    }
}
