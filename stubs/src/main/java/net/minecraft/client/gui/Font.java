// Stand-in for Minecraft's Font: lines 9 px high, every character 6 px wide.
package net.minecraft.client.gui;

import net.minecraft.network.chat.Component;

import java.util.ArrayList;
import java.util.List;

public class Font {
    public final int lineHeight = 9;

    public int width(Component text) {
        return width(text.getString());
    }

    public int width(String text) {
        return 6 * text.length();
    }

    /** The text's lines of at most maxWidth px: broken at newlines and spaces (dropped there), and inside words too long for a line. */
    public List<String> split(Component text, int maxWidth) {
        List<String> lines = new ArrayList<>();
        int perLine = Math.max(1, maxWidth / 6);
        for (String paragraph : text.getString().split("\n", -1)) {
            String line = "";
            for (String word : paragraph.split(" ", -1)) {
                String joined = line.isEmpty() ? word : line + " " + word;
                if (width(joined) <= maxWidth) {
                    line = joined;
                    continue;
                }
                if (!line.isEmpty()) lines.add(line);
                for (; word.length() > perLine; word = word.substring(perLine)) lines.add(word.substring(0, perLine));
                line = word;
            }
            lines.add(line);
        }
        return lines;
    }
}
