// Stand-in for Minecraft's ModelTemplate: a parent model and the texture slots it needs bound.
package net.minecraft.client.data.models.model;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import net.minecraft.client.resources.model.sprite.Material;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.Item;

import java.util.List;
import java.util.Optional;
import java.util.function.BiConsumer;

public class ModelTemplate {
    private final Optional<Identifier> model;
    private final Optional<String> suffix;
    private final List<TextureSlot> slots;

    public ModelTemplate(Optional<Identifier> model, Optional<String> suffix, TextureSlot... slots) {
        this.model = model;
        this.suffix = suffix;
        this.slots = List.of(slots);
    }

    public Identifier create(Item item, TextureMapping textures, BiConsumer<Identifier, JsonElement> output) {
        Identifier id = ModelLocationUtils.getModelLocation(item);
        return create(id.withPath(id.getPath() + suffix.orElse("")), textures, output);
    }

    public Identifier create(Identifier id, TextureMapping textures, BiConsumer<Identifier, JsonElement> output) {
        JsonObject json = new JsonObject();
        model.ifPresent(parent -> json.addProperty("parent", parent.toString()));
        JsonObject bound = new JsonObject();
        for (TextureSlot slot : slots) {
            // The slot is looked up only under itself and throws at once when absent, unlike
            // Minecraft's TextureMapping, which first falls back through the slot's parents.
            Material material = textures.slots.get(slot);
            if (material == null) throw new IllegalStateException("Missing texture " + slot.id() + " of " + id);
            bound.addProperty(slot.id(), material.texture().toString());
        }
        if (!bound.isEmpty()) json.add("textures", bound);
        output.accept(id, json);
        return id;
    }
}
