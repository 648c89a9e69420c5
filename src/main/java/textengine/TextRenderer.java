/*
 * Contract for drawing a string at (x, y); PlainTextDrawer and OutlinedTextDrawer implement it.
 */
package textengine;

public abstract class TextRenderer {
    public abstract void drawText(String text, int x, int y);
}
