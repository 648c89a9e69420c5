/*
 * Contract for drawing a string at (x, y); PlainOutlineText and ShadowOutlineText implement it.
 */
package outlinetext;

public abstract class TextDrawer {
    public abstract void drawText(String text, int x, int y);
}
