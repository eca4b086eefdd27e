// Stand-in for Minecraft's Component: a text that is literal or a translation key, with siblings.
package net.minecraft.network.chat;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mojang.serialization.Codec;

import net.minecraft.network.chat.contents.objects.AtlasSprite;

public interface Component {
    Codec<Component> CODEC = Codec.of(component -> {
        JsonObject json = new JsonObject();
        MutableComponent mutable = (MutableComponent) component;
        if (mutable.getKey() != null) json.addProperty("translate", mutable.getKey());
        else json.addProperty("text", mutable.getText());
        return json;
    }, Component::fromJson);

    String getString();

    static MutableComponent literal(String text) {
        return new MutableComponent(text, null);
    }

    static MutableComponent translatable(String key, Object... args) {
        return new MutableComponent(null, key, args);
    }

    static MutableComponent empty() {
        return literal("");
    }

    /** An object shown inside text; as plain text it reads as the sprite's id in brackets. */
    static MutableComponent object(AtlasSprite sprite) {
        return literal("[" + sprite.sprite() + "]");
    }

    private static Component fromJson(JsonElement json) {
        if (json.isJsonPrimitive()) return literal(json.getAsString());
        JsonObject object = json.getAsJsonObject();
        if (object.has("translate")) return translatable(object.get("translate").getAsString());
        return literal(object.get("text").getAsString());
    }
}
