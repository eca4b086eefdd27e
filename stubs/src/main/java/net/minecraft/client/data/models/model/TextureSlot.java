// Stand-in for Minecraft's TextureSlot: a texture variable of a model ("layer0", "particle" ...).
package net.minecraft.client.data.models.model;

public record TextureSlot(String id) {
    public static final TextureSlot LAYER0 = create("layer0");
    public static final TextureSlot LAYER1 = create("layer1");
    public static final TextureSlot PARTICLE = create("particle");

    public static TextureSlot create(String id) {
        return new TextureSlot(id);
    }
}
