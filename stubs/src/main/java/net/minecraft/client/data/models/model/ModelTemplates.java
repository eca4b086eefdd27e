// Stand-in for Minecraft's ModelTemplates: the vanilla templates the mod uses.
package net.minecraft.client.data.models.model;

import net.minecraft.resources.Identifier;

import java.util.Optional;

/**
 * Defines only two of Minecraft's many templates.
 */
public final class ModelTemplates {
    public static final ModelTemplate FLAT_ITEM = item(TextureSlot.LAYER0);
    public static final ModelTemplate TWO_LAYERED_ITEM = item(TextureSlot.LAYER0, TextureSlot.LAYER1);

    private ModelTemplates() {
    }

    private static ModelTemplate item(TextureSlot... slots) {
        return new ModelTemplate(Optional.of(Identifier.withDefaultNamespace("item/generated")), Optional.empty(), slots);
    }
}
