package rallalix.passivepets.utils;

/**
 * A rectangle on the screen: top-left corner, width and height in pixels.
 */
public class Bounds {
    private final int x;
    private final int y;
    private final int width;
    private final int height;

    public Bounds(int x, int y, int width, int height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    public int getX() { return x; }
    public int getY() { return y; }
    public int getWidth() { return width; }
    public int getHeight() { return height; }

    /**
     * Splits the rectangle into its top and bottom halves, in that order. An odd height gives the
     * extra pixel to the bottom half.
     */
    public Bounds[] bisectVertical() {
        int top = height / 2;
        return new Bounds[] { new Bounds(x, y, width, top), new Bounds(x, y + top, width, height - top) };
    }
}
