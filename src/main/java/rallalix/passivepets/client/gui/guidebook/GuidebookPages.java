/*
 * Builds the guidebook's content by adding pages to a GuidebookScreen in reading order and
 * registering table-of-contents chapters that point at the index addPage returned. The screen
 * calls initPages from its constructor, before init() turns each registered chapter into a button,
 * so every page and chapter must be added here. Page text comes from translation keys built by
 * translate(page, section). In this file the first number always matches the page's position.
 */
package rallalix.passivepets.client.gui.guidebook;

import rallalix.passivepets.items.ModItems;
import rallalix.passivepets.recipes.RecipeRange;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.network.chat.TextColor;
import net.minecraft.network.chat.contents.objects.AtlasSprite;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.Items;

/**
 * Holds only static helpers, and the shared text pieces below are reused across many pages.
 */
public class GuidebookPages {
    /**
     * Two newlines leave a blank line between paragraphs, whereas the bullet lists below use a
     * single newline so items stay tight.
     */
    private static final Component LINE_BREAK = Component.literal("\n\n");
    private static final Component FANCY_LINE_BREAK = Component.literal("\n~~~~~~~~~~~~~~~~~\n").withStyle(ChatFormatting.STRIKETHROUGH);
    private static final Component BULLET = Component.literal("• ");

    /**
     * Initialise pages for the guidebook, adds the pages and
     * adjusts the table of contents when called to provide a page in the book,
     * guidebook screen is passed as an argument to add a chapter to the table of contents
     */
    public static void initPages(GuidebookScreen guidebook) {

        // TITLE PAGE
        guidebook.addPage(
                new TextGuidebookPage(Component.empty()
                        .append(LINE_BREAK)
                        .append(FANCY_LINE_BREAK)
                        .append(translate(0, 0).withStyle(ChatFormatting.BOLD))
                        .append(FANCY_LINE_BREAK)
                        .append(LINE_BREAK)
                )
        );
        // Page index 1 sits on the right of the opening spread, because the screen shows pages in
        // pairs starting at an even index.
        guidebook.addPage(
                new TextGuidebookPage(Component.empty()
                        .append(translate(1, 0))
                        .append(LINE_BREAK)
                        .append(translate(1, 1))
                        .append(LINE_BREAK)
                        .append(translate(1, 2))
                )
        );
        // Chapter buttons are stacked in the order addChapter is called, 16 pixels apart, so this
        // one comes first.
        guidebook.addChapter("welcome", 0);

        // FISH KEEPING
        var fishKeepingChapter = guidebook.addPage(
                new TextGuidebookPage(Component.empty()
                        .append(translate(2, 0).withStyle(ChatFormatting.BOLD))
                        .append(LINE_BREAK)
                        .append(translate(2, 1))
                        .append(LINE_BREAK)
                        .append(translate(2, 2))
                )
        );
        // The caption is drawn in the top half of the page bounds and the recipe in the bottom
        // half.
        guidebook.addPage(
                new CaptionedGuidebookPage(Component.empty().append(translate(3, 0)),
                        new TankRecipeGuidebookPage(
                                /* fish */ Items.TROPICAL_FISH_BUCKET,
                                /* food */ ModItems.FISH_FOOD,
                                /* range */ new RecipeRange(0, 24),
                                ModItems.FISH_PELLETS)
                )
        );
        guidebook.addPage(
                new TextGuidebookPage(Component.empty()
                        .append(translate(4, 0).withStyle(ChatFormatting.BOLD))
                        .append(LINE_BREAK)
                        .append(translate(4, 1))
                        .append(LINE_BREAK)
                        .append(translate(4, 2))
                )
        );
        // The single-newline separators keep the six bulleted sections 5.2 to 5.7 on consecutive
        // lines.
        guidebook.addPage(
                new TextGuidebookPage(Component.empty()
                        .append(translate(5, 0).withStyle(ChatFormatting.BOLD))
                        .append(LINE_BREAK)
                        .append(translate(5, 1))
                        .append(LINE_BREAK)
                        .append(BULLET).append(translate(5, 2))
                        .append(Component.literal("\n"))
                        .append(BULLET).append(translate(5, 3))
                        .append(Component.literal("\n"))
                        .append(BULLET).append(translate(5, 4))
                        .append(Component.literal("\n"))
                        .append(BULLET).append(translate(5, 5))
                        .append(Component.literal("\n"))
                        .append(BULLET).append(translate(5, 6))
                        .append(Component.literal("\n"))
                        .append(BULLET).append(translate(5, 7))
                )
        );
        guidebook.addPage(
                new TextGuidebookPage(Component.empty()
                        .append(translate(6, 0))
                        .append(LINE_BREAK)
                        .append(translate(6, 1))
                )
        );
        guidebook.addPage(
                new TextGuidebookPage(Component.empty()
                        .append(translate(7, 0))
                        .append(LINE_BREAK)
                        .append(translate(7, 1))
                )
        );
        guidebook.addPage(
                new TextGuidebookPage(Component.empty()
                        .append(translate(8, 0))
                        .append(LINE_BREAK)
                        .append(translate(8, 1))
                )
        );
        guidebook.addPage(
                new TextGuidebookPage(Component.empty()
                        .append(translate(9, 0))
                        .append(LINE_BREAK)
                        .append(translate(9, 1))
                )
        );
        guidebook.addPage(
                new TextGuidebookPage(Component.empty()
                        .append(translate(10, 0))
                        .append(LINE_BREAK)
                        .append(translate(10, 1))
                )
        );
        guidebook.addPage(
                new TextGuidebookPage(Component.empty()
                        .append(translate(11, 0))
                        .append(LINE_BREAK)
                        .append(translate(11, 1))
                )
        );
        // fishKeepingChapter is 2 here. addChapter rounds an odd index down to the even page that
        // starts its spread, so it stays 2.
        guidebook.addChapter("fish_keeping", fishKeepingChapter);

        // ITEMS
        var itemsChapter = guidebook.addPage(
                new TextGuidebookPage(Component.empty()
                        .append(translate(12, 0).withStyle(ChatFormatting.BOLD))
                        .append(LINE_BREAK)
                        .append(translate(12, 1))
                        .append(LINE_BREAK)
                        .append(BULLET).append(translate(12, 2))
                        .append(LINE_BREAK)
                        .append(BULLET).append(translate(12, 3))

                )
        );
        guidebook.addPage(
                new TextGuidebookPage(Component.empty()
                        .append(BULLET).append(translate(13, 0))

                )
        );
        // itemsChapter is 12, an even index. If one more page were inserted before it, it would
        // become 13, and addChapter would send the reader to 12 with this page on the right.
        guidebook.addChapter("items", itemsChapter);



    }

    /**
     * Gets an object content {@link Component} which contains the contents of a sprite from an atlas
     * @param atlas the identifier of the atlas
     * @param sprite the identifier of the sprite
     * @return a {@link Component} which contains the given sprite
     */
    private static Component getAtlasComponent(String atlas, Identifier sprite) {
        // The atlas is resolved in the default namespace, while the sprite identifier keeps
        // whatever namespace it was given.
        return Component.object(new AtlasSprite(Identifier.withDefaultNamespace(atlas), sprite)).withColor(TextColor.WHITE);
    }

    /**
     * Easy way to use translation keys for a guidebook page
     * @param page the given guidebook page
     * @param section the section number to translate
     * @return a {@link MutableComponent} which can be edited further (ie withStyle)
     */
    private static MutableComponent translate(int page, int section) {
        // Keys are joined by plain concatenation. For example, translate(5, 3) gives
        // gui.passivepets.guidebook.pages.5.3, so each page and section pair needs a matching
        // entry in the language file.
        return Component.translatable("gui.passivepets.guidebook.pages."+ page + "." + section);
    }
}
