// Stand-in for Minecraft's MultiVariantGenerator: "variants", one model per combination.
package net.minecraft.client.data.models.blockstates;

import com.google.gson.JsonObject;

import net.minecraft.client.data.models.MultiVariant;
import net.minecraft.world.level.block.Block;

public final class MultiVariantGenerator implements BlockModelDefinitionGenerator {
    private final Block block;
    private PropertyDispatch<MultiVariant> dispatch;

    private MultiVariantGenerator(Block block) {
        this.block = block;
    }

    public static MultiVariantGenerator dispatch(Block block) {
        return new MultiVariantGenerator(block);
    }

    /**
     * Unlike Minecraft's, this takes the dispatch without checking that every combination of its
     * properties has a value, so a missing combination is simply absent from the variants.
     */
    public MultiVariantGenerator with(PropertyDispatch<MultiVariant> dispatch) {
        this.dispatch = dispatch;
        return this;
    }

    public Block block() {
        return block;
    }

    public JsonObject create() {
        JsonObject variants = new JsonObject();
        dispatch.values.forEach((key, variant) -> {
            JsonObject model = new JsonObject();
            model.addProperty("model", variant.model().toString());
            variants.add(key, model);
        });
        JsonObject json = new JsonObject();
        json.add("variants", variants);
        return json;
    }
}
