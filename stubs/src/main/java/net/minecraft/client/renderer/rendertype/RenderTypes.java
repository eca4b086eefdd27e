// Stand-in for Minecraft's RenderTypes: the render types the mod draws with, named by kind and texture.
package net.minecraft.client.renderer.rendertype;

import net.minecraft.resources.Identifier;

public final class RenderTypes {
    private RenderTypes() {
    }

    public static RenderType entityTranslucent(Identifier texture) {
        return new RenderType("entity_translucent", texture);
    }

    public record RenderType(String name, Identifier texture) {
        @Override
        public String toString() {
            return name + "(" + texture + ")";
        }
    }
}
