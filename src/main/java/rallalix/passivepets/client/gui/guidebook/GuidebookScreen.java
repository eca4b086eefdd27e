package rallalix.passivepets.client.gui.guidebook;

import rallalix.passivepets.utils.Bounds;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.inventory.PageButton;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.util.ARGB;

/**
 * A Minecraft Screen containing a guidebook, makes a elegant and user friendly way to organise and direct large amounts of information,
 * entirely built upon custom code, uses a {@link List} of {@link GuidebookPage}s, which can be rendered in user customised prespecified order.
 */
public class GuidebookScreen extends Screen {
    private static final Identifier BOOK_TEXTURE = Identifier.withDefaultNamespace("textures/gui/book.png");

    private final int imageWidth = 256;
    private final int imageHeight = 256;

    private int leftPos;
    private int topPos;

    /**
     * currentPage is always the left page of the open spread. It stays even because paging moves
     * by 2 and addChapter rounds odd pages down.
     */
    private int currentPage = 0;
    private final List<GuidebookPage> pages = new ArrayList<>();
    private final List<GuidebookChapter> chapters = new ArrayList<>();

    /**
     * Creates this screen with pre-prepared pages from {@link GuidebookPages}
     */
    public GuidebookScreen() {
        super(Component.translatable("gui.passivepets.guidebook"));
        // Pages and chapters are filled here, before init, because init creates one button per
        // chapter.
        GuidebookPages.initPages(this);
    }

    /**
     * Adds a page to the guidebook, the pages will be added in order that this method is called
     * @param page the guidebook page
     * @return the page number inside of the book for jumping in ToC, don't use non-contextual (likely not in order)
     */
    public int addPage(GuidebookPage page) {
        this.pages.add(page);
        // Returns a 0-based index: the first page added is 0.
        return this.pages.size() - 1;
    }

    /**
     * Adds a chapter to the table of contents
     * @param chapter the chapter navigation object with a translation key and a page number
     */
    public void addChapter(GuidebookChapter chapter) {
        // This overload stores the page as given and does not round it to an even number.
        chapters.add(chapter);
    }

    /**
     * Adds a chapter to the table of contents, used, and automatically corrects for current page
     * @param chapter the name of the translation key
     * @param page the page to send the player to
     */
    public void addChapter(String chapter, int page) {
        // Odd pages are rounded down to the spread's left page. A chapter starting on page 3 opens
        // at 2, with its page shown on the right.
        this.chapters.add(new GuidebookChapter(chapter, page % 2 == 0 ? page : page - 1));
    }

    /**
     * Called when the screen is initialised on load, positions components and adds the table of contents
     */
    @Override
    protected void init() {
        super.init();

        // The book is centred as two 256 px pages side by side. A 960 px wide screen gives leftPos
        // (960 - 512) / 2 = 224.
        leftPos = (width - imageWidth * 2) / 2;
        topPos = (height - imageHeight) / 2;

        // finished
        this.addRenderableWidget(
                Button.builder(
                    Component.translatable("gui.done"),
                    button -> onClose()
                ).bounds(
                            width / 2 - 50,
                            topPos + 196,
                            100, 20
                ).build()
        );

        // assume book size of 256 x 256
        int backPageX = leftPos + 20;

        // back arrow
        this.addRenderableWidget(new PageButton(backPageX + imageWidth - 150, topPos + 150, false, button -> previousPage(), true));

        // front arrow
        int frontPageX = leftPos + imageWidth - 20;
        this.addRenderableWidget(new PageButton(frontPageX + 130, topPos + 150, true, button -> nextPage(), true));

        // chapters
        for (var c = 0; c < chapters.size(); c++) {
            var chapter = chapters.get(c);
            // Buttons stack down from topPos + 10 at 16 px per chapter. Each button captures its
            // own chapter and jumps straight to that chapter's page.
            this.addRenderableWidget(
                    new ChapterButton(
                            backPageX, topPos + 10 + c * 16,
                                chapter.chapter(),
                                button -> this.currentPage = chapter.page(),
                                true)
            );
        }
    }

    /**
     * Moves to the next page in the guidebook viewing
     */
    private void nextPage() {
        // Advances only while the next spread still has a page. With 14 pages, 10 moves to 12 and
        // 12 stays at 12.
        if (currentPage < pages.size() - 2)
            currentPage += 2;
    }


    /**
     * Moves to the previous page in the guidebook viewing
     */
    private void previousPage() {
        // currentPage is even, so this check means at least 2 and the page never drops below 0.
        if (currentPage > 1)
            currentPage -= 2;
    }

    @Override
    public void extractBackground(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float partialTick) {
        super.extractBackground(graphics, mouseX, mouseY, partialTick);

        // old school rendering because needs to render in same layer (yes you feel my pain)
        int backPageX = leftPos + 20;
        // u runs from 1 to 0, so the left page is the book texture mirrored horizontally. The
        // right page below is drawn unmirrored, and the two form a spread.
        graphics.blit(
                BOOK_TEXTURE,
                backPageX, topPos, backPageX + imageWidth, topPos + imageHeight,
                1.0F, 0, 0, 1.0F
        );

        int frontPageX = leftPos + imageWidth - 20;
        graphics.blit(
                BOOK_TEXTURE,
                frontPageX, topPos, frontPageX + imageWidth, topPos + imageHeight,
                0.0F, 1.0F, 0, 1.0F
        );
    }

    @Override
    public void extractRenderState(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float partialTick) {
        super.extractRenderState(graphics, mouseX, mouseY, partialTick);

        // page 1
        int backPageX = leftPos + 100;
        // The left page is always drawn, so at least one page must exist or pages.get throws.
        extractPage(currentPage, graphics, backPageX);
        // page 2
        if (currentPage + 1  < pages.size()) {
            int frontPageX = leftPos + imageWidth - 10;
            extractPage(currentPage + 1, graphics, frontPageX);
        }
    }

    /**
     * Extracts the page contents, should only be rendered via {@link #extractRenderState(GuiGraphicsExtractor, int, int, float)}
     * @param page the guidebook page number to render
     * @param graphics the graphics to render to
     * @param leftPos the left border the render should be to, left and top pos are calculated from the changes made in {@link #init()}
     */
    private void extractPage(int page, GuiGraphicsExtractor graphics, int leftPos) {
        GuidebookPage contents = pages.get(page);
        // Every page gets a 120 x 116 area, inset 24 px right and 16 px down from the given left
        // edge and topPos.
        Bounds pageBounds = new Bounds(leftPos + 24, topPos + 16, 120, 116);
        contents.render(graphics, pageBounds, this);
    }

    @Override
    public boolean isPauseScreen() {
        // The game keeps running behind the guidebook in single player.
        return false;
    }


    /**
     * Can be called on functional interfaces to render text within a {@link Bounds} object
     * @param graphics the graphics to render to (automatically passed through when used in {@link #extractRenderState(GuiGraphicsExtractor, int, int, float)})
     * @param bounds the bounds that the text should be enclosed by
     * @param component the {@link Component} to render to the screen
     */
    public void renderTextOnPage(GuiGraphicsExtractor graphics, Bounds bounds, Component component) {
        // Text wraps at the bounds width and is drawn opaque black without shadow. The bounds
        // height is not applied.
        graphics.textWithWordWrap(font, component, bounds.getX(), bounds.getY(), bounds.getWidth(), ARGB.black(1.0f), false);
    }
}
