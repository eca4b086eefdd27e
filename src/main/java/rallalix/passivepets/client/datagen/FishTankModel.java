/*
 * Declares the texture slots and the model template for the tank block model. Models built from
 * this template take passivepets templates/base_tank as their parent and need glass, wood side,
 * wood top and particle textures bound.
 */
package rallalix.passivepets.client.datagen;

import java.util.Optional;

import net.minecraft.client.data.models.model.ModelTemplate;
import net.minecraft.client.data.models.model.TextureSlot;
import net.minecraft.resources.Identifier;

public class FishTankModel {

    public static final TextureSlot GLASS = TextureSlot.create("glass");
    public static final TextureSlot WOOD_SIDE = TextureSlot.create("wood_side");
    public static final TextureSlot WOOD_TOP = TextureSlot.create("wood_top");

    public static final ModelTemplate CUSTOM_BLOCKBENCH_TEMPLATE = new ModelTemplate(Optional.of(Identifier.fromNamespaceAndPath("passivepets", "templates/base_tank")), Optional.empty(),
            new TextureSlot[]{GLASS, WOOD_SIDE, WOOD_TOP, TextureSlot.PARTICLE});
}
