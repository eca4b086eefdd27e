// Stand-in for Minecraft's ItemModelGenerators: where item model definitions and item models go.
package net.minecraft.client.data.models;

import com.google.gson.JsonElement;

import net.minecraft.client.data.models.model.ItemModelUtils;
import net.minecraft.client.data.models.model.ModelLocationUtils;
import net.minecraft.client.data.models.model.ModelTemplate;
import net.minecraft.client.data.models.model.TextureMapping;
import net.minecraft.client.data.models.model.TextureSlot;
import net.minecraft.client.renderer.item.ItemModel;
import net.minecraft.client.resources.model.sprite.Material;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.Item;

import java.util.function.BiConsumer;

public class ItemModelGenerators {
    /**
     * Both outputs are plain BiConsumers here; Minecraft takes an ItemModelOutput and hands models
     * over as ModelInstance suppliers, not JsonElement.
     */
    public final BiConsumer<Item, ItemModel.Unbaked> itemModelOutput;
    public final BiConsumer<Identifier, JsonElement> modelOutput;

    public ItemModelGenerators(BiConsumer<Item, ItemModel.Unbaked> itemModelOutput, BiConsumer<Identifier, JsonElement> modelOutput) {
        this.itemModelOutput = itemModelOutput;
        this.modelOutput = modelOutput;
    }

    public void generateFlatItem(Item item, ModelTemplate template) {
        Material texture = new Material(ModelLocationUtils.getModelLocation(item));
        itemModelOutput.accept(item, ItemModelUtils.plainModel(template.create(item, TextureMapping.singleSlot(TextureSlot.LAYER0, texture), modelOutput)));
    }
}
