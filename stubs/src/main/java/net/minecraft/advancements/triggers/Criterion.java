// Stand-in for Minecraft's Criterion: a trigger and the conditions it is met on (as JSON).
package net.minecraft.advancements.triggers;

import com.google.gson.JsonObject;

public record Criterion<T>(String trigger, JsonObject conditions) {
}
