// Stand-in for Minecraft's Advancement: its data-pack JSON; every criterion is required.
package net.minecraft.advancements;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import net.minecraft.advancements.triggers.Criterion;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.ItemStackTemplate;
import net.minecraft.world.level.ItemLike;

import java.util.function.Consumer;

public record Advancement(JsonObject json) {
    public static class Builder {
        private final JsonObject json = new JsonObject();
        private final JsonObject criteria = new JsonObject();
        private final JsonArray requirements = new JsonArray();

        public static Builder advancement() {
            return new Builder();
        }

        public Builder parent(AdvancementHolder parent) {
            json.addProperty("parent", parent.id().toString());
            return this;
        }

        public Builder display(ItemLike icon, Component title, Component description, Identifier background, AdvancementType type,
                               boolean showToast, boolean announceChat, boolean hidden) {
            JsonObject display = new JsonObject();
            display.add("icon", ItemStackTemplate.CODEC.write(new ItemStackTemplate(icon.asItem())));
            display.add("title", Component.CODEC.write(title));
            display.add("description", Component.CODEC.write(description));
            // A null background throws here, whereas Minecraft's builder takes null as no
            // background.
            display.addProperty("background", background.toString());
            display.addProperty("frame", type.name().toLowerCase());
            display.addProperty("show_toast", showToast);
            display.addProperty("announce_to_chat", announceChat);
            display.addProperty("hidden", hidden);
            json.add("display", display);
            return this;
        }

        public Builder addCriterion(String name, Criterion<?> criterion) {
            JsonObject json = new JsonObject();
            json.addProperty("trigger", criterion.trigger());
            json.add("conditions", criterion.conditions());
            criteria.add(name, json);
            JsonArray requirement = new JsonArray();
            requirement.add(name);
            requirements.add(requirement);
            return this;
        }

        public Builder rewards(AdvancementRewards rewards) {
            json.add("rewards", rewards.json());
            return this;
        }

        public AdvancementHolder save(Consumer<AdvancementHolder> output, Identifier id) {
            if (criteria.isEmpty()) throw new IllegalStateException("Advancement criteria cannot be empty: " + id);
            json.add("criteria", criteria);
            json.add("requirements", requirements);
            AdvancementHolder holder = new AdvancementHolder(id, new Advancement(json));
            output.accept(holder);
            return holder;
        }
    }
}
