package rallalix.passivepets.client.gui.guidebook;

/**
 * A chapter in the guidebook with a translation key and a respective page to jump to
 */
public record GuidebookChapter(String chapter, int page) {}
