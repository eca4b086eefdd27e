// Stand-in for Minecraft's MutableComponent: resolves translation keys through the loaded lang file.
package net.minecraft.network.chat;

import net.minecraft.ChatFormatting;
import net.minecraft.locale.Language;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class MutableComponent implements Component {
    private final String text;
    private final String key;
    private final Object[] args;
    private final List<Component> siblings = new ArrayList<>();

    MutableComponent(String text, String key, Object... args) {
        this.text = text;
        this.key = key;
        this.args = args;
    }

    public String getKey() {
        return key;
    }

    public String getText() {
        return text;
    }

    public MutableComponent append(Component sibling) {
        siblings.add(sibling);
        return this;
    }

    public MutableComponent append(String sibling) {
        return append(Component.literal(sibling));
    }

    @Override
    public String getString() {
        StringBuilder out = new StringBuilder();
        if (key != null) {
            Object[] resolved = new Object[args.length];
            for (int i = 0; i < args.length; i++) resolved[i] = args[i] instanceof Component c ? c.getString() : args[i];
            // String.format accepts any Java specifier and throws on a missing argument, while the
            // game expands only %s and %n$s and falls back to the raw text on a bad pattern.
            out.append(String.format(Language.getInstance().getOrDefault(key), resolved));
        } else {
            out.append(text);
        }
        siblings.forEach(sibling -> out.append(sibling.getString()));
        return out.toString();
    }

    @Override
    public boolean equals(Object o) {
        // Args are left out, so two translations of one key with different args count as equal,
        // unlike the game's, which compare args too.
        return o instanceof MutableComponent other && Objects.equals(text, other.text) && Objects.equals(key, other.key) && siblings.equals(other.siblings);
    }

    @Override
    public int hashCode() {
        return Objects.hash(text, key, siblings);
    }

    @Override
    public String toString() {
        return key != null ? "translation{" + key + "}" : "literal{" + text + "}";
    }

    // Styles: the recorder draws plain text, so they are not kept.
    public MutableComponent withStyle(ChatFormatting format) {
        return this;
    }

    public MutableComponent withColor(TextColor color) {
        return this;
    }

    public MutableComponent withoutShadow() {
        return this;
    }
}
