// Stand-in for Minecraft's ItemModel: Unbaked is a definition as items/<path>.json holds it.
package net.minecraft.client.renderer.item;

import com.google.gson.JsonObject;

public interface ItemModel {
    interface Unbaked {
        JsonObject json();
    }
}
