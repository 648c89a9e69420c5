/*
 * Base for a drawable text: it holds the string and style, splits it into Line objects and
 * measures the block, and leaves drawing to the subclass that GameEngine.renderer creates. Work is
 * lazy and driven by three flags. dirtyLayout false means the lines must be rebuilt, layoutDirty
 * false means they must be remeasured and placed, and dirty true means the drawn image is stale.
 * Setters only flip flags. ensureLayout rebuilds and measures, ensureRendered calls renderCache,
 * and each step marks the next one as needed.
 */
package com.cysano;

import android.graphics.Rect;
import android.graphics.Typeface;
import android.text.TextUtils;

import com.cysano.styles.FillTextStyle;

import app.util.FormatUtils;

import java.util.StringTokenizer;

public abstract class TextBase {

    /**
     * The concrete subclass, such as CachedText or CanvasText, depends on the active renderer.
     */
    public static final TextBase create() {
        return GameEngine.renderer.createText();
    }

    public static final TextBase createText(String text) {
        TextBase textBase = GameEngine.renderer.createText();
        textBase.setText(text);
        return textBase;
    }

    public static final TextBase createTextSized(String text, float s) {
        TextBase textBase = GameEngine.renderer.createText();
        textBase.setText(text);
        textBase.setSize(s);
        return textBase;
    }

    public static final TextBase createFromResource(int resId) {
        TextBase textBase = GameEngine.renderer.createText();
        // getString throws Resources.NotFoundException for an unknown resId.
        textBase.setText(GameEngine.engineCallback.getContext().getString(resId));
        return textBase;
    }

    public static final TextBase createFromResourceSized(int resId, float s) {
        TextBase textBase = GameEngine.renderer.createText();
        textBase.setText(GameEngine.engineCallback.getContext().getString(resId));
        textBase.setSize(s);
        return textBase;
    }

    public abstract void drawAll();

    public abstract void drawAt(int x, int y);

    public abstract void drawRotated(int x, int y, float angle);

    public abstract void drawScaled(int x, int y, float sx, float sy);

    public abstract void drawTransformed(int x, int y, float sx, float sy, float angle);

    public abstract void drawMatrix(int x, int y, float a, float b, float c, float d, float tx, float ty);

    public abstract void drawRectangle(int x, int y, int w, int h);

    public abstract void drawRoundedRectangle(int x, int y, int w, int h, float radius);

    public abstract void drawGradient(int x, int y, int w, int h,
                                      float fromPos, float toPos, float fromX, float fromY);

    public abstract void release();

    public Texture getTexture() {
        return null;
    }

    /**
     * Null text counts as length 0.
     */
    public int getLength() {
        return text != null ? text.length() : 0;
    }

    public int getMaxLines() {
        return maxLines;
    }

    public float getFontSize() {
        return painter.getSize();
    }

    public TextPainter getPainter() {
        return painter;
    }

    public String getText() {
        return text;
    }

    /**
     * Reading the size runs any pending layout first, so the value reflects the latest setters.
     */
    public float getWidth() {
        ensureLayout();
        return blockWidth;
    }

    public boolean isWordWrap() {
        return wordWrap;
    }

    public void invalidate() {
        dirty = true;
    }

    public boolean isDirty() {
        return dirty;
    }

    public boolean isEmpty() {
        return FormatUtils.isNullOrEmpty(text);
    }

    /**
     * A no-op here, so for subclasses that do not override it, ensureRendered just clears dirty.
     */
    public void renderCache() {

    }

    /**
     * Alignment only moves lines, so it requests a remeasure without rebuilding lines.
     */
    public void setAlignX(int align) {
        alignX = align;
        layoutDirty = false;
        dirty = true;
    }

    public void setAlignY(int align) {
        alignY = align;
        layoutDirty = false;
        dirty = true;
    }

    public void setMaxWidth(int width) {
        maxWidth = width;
    }

    /**
     * A new wrap width requests a full rebuild; it affects wrapWords only.
     */
    public void setWrapWidth(int width) {
        if (wrapWidth != width) {
            wrapWidth = width;
            dirtyLayout = false;
        }
    }

    /**
     * Color changes only the image, so just dirty is set.
     */
    public void setColor(int color) {
        if (painter.getColor() != color) {
            painter.setColor(color);
            dirty = true;
        }
    }

    public void setEllipsis(String s) {
        ellipsis = s;
    }

    public void setSpacing(float space) {
        if (spacing != space) {
            spacing = space;
            layoutDirty = false;
        }
    }

    public void setMaxLines(int max) {
        if (maxLines != max) {
            maxLines = max;
            dirtyLayout = false;
        }
    }

    /**
     * Size changes both how lines wrap and how they measure, so both layout steps are requested.
     */
    public void setSize(float size) {
        if (painter.getSize() != size) {
            painter.setSize(size);
            dirtyLayout = false;
            layoutDirty = false;
        }
    }

    /**
     * The new painter is linked back to this text; the old one is not unlinked.
     */
    public void setPainter(TextPainter value) {
        if (painter != value) {
            painter = value;
            value.setTextObject(this);
            layoutDirty = false;
            dirty = true;
        }
    }

    public void setText(String value) {
        // Null resets sizes and lines and marks both layout steps done, so ensureLayout does
        // nothing; dirty is left as it was.
        if (value == null) {
            blockWidth = 0.0f;
            blockHeight = 0.0f;
            text = null;
            lines = null;
            dirtyLayout = true;
            layoutDirty = true;
        } else if (!value.equals(text)) {
            text = value;
            dirtyLayout = false;
            layoutDirty = false;
        }
    }

    public void setWordWrap(boolean wrap) {
        if (wordWrap != wrap) {
            wordWrap = wrap;
            dirtyLayout = false;
        }
    }

    public char[] getChars() {
        return text != null ? text.toCharArray() : null;
    }

    //////////////////////////////////////// INTERNAL

    protected int wrapWidth = 0;
    protected int maxWidth = 0;
    /**
     * Defaults to 1, so only the first line is kept until this is raised.
     */
    protected int maxLines = 1;
    /**
     * Added between lines, never after the last one.
     */
    protected float spacing = 0.0f;

    // properties
    protected float blockWidth = 0.0f;
    protected float blockHeight = 0.0f;
    protected float blockOffset = 0.0f;
    protected TextPainter painter;

    // motor

    protected float minTop;
    protected float maxDescent;
    protected float maxAscent;
    protected float maxLineWidth;

    /**
     * dirty starts true and layoutDirty starts true while dirtyLayout defaults to false, so the
     * first ensureLayout builds the lines.
     */
    protected boolean dirty = true;
    protected boolean dirtyLayout;
    protected boolean layoutDirty = true;
    protected boolean wordWrap;

    protected String text = null;
    protected Line[] lines = null;
    protected String ellipsis = "...";

    /**
     * Default 1 left-aligns, per alignLines.
     */
    protected int alignX = 1;
    protected int alignY = 1;

    /**
     * Scratch rectangle for wrapWords and CachedText; each use overwrites it.
     */
    protected Rect bounds = new Rect();

    /**
     * An inner class, so measure uses the owning text's current painter. offsetX and offsetY are
     * relative to the block's top-left corner.
     */
    public final class Line {

        public Line(String text) {
            this.text = text;
        }

        public void measure() {
            TextPainter p = painter;
            p.getTextBounds(text, 0, text.length(), bounds);
            width = (bounds.right - bounds.left);
            height = (bounds.bottom - bounds.top);
            // This equals -bounds.top, the distance from the line's top to its baseline. For
            // example, top -22 and bottom 6 give height 28 and topOffset 22.
            topOffset = height - bounds.bottom;
        }

        public void trim() {
            text = text.trim();
        }

        public Rect bounds = new Rect();
        public String text;
        public int width;
        public int height;
        public int topOffset;

        public int offsetX;
        public int offsetY;

    }

    { // default painter
        // Each text gets its own FillTextStyle, linked back to it.
        painter = new FillTextStyle();
        painter.setTextObject(this);
    }

    /**
     * The order matters: layoutText clears layoutDirty, so the check below then measures the
     * freshly built lines in the same call.
     */
    public void ensureLayout() {
        if (!dirtyLayout) {
            layoutText();
        }
        if (!layoutDirty) {
            measureLines();
        }
    }

    /**
     * dirty is cleared after renderCache whether or not anything was painted.
     */
    public void ensureRendered() {
        if (dirty) {
            renderCache();
            dirty = false;
        }
    }

    public void prepare() {
        ensureLayout();
        ensureRendered();
    }

    public Typeface getTypeface() {
        return painter.getTypeface();
    }

    public int getAlignX() {
        return alignX;
    }

    public int getAlignY() {
        return alignY;
    }

    public void setTypeface(Typeface value) {
        if (painter.getTypeface() != value) {
            painter.setTypeface(value);
            dirtyLayout = false;
            layoutDirty = false;
        }
    }

    /**
     * measureBlock always sets blockOffset to 0.
     */
    public float getBaselineOffset() {
        ensureLayout();
        return blockOffset;
    }

    public int getMaxWidth() {
        return maxWidth;
    }

    public int getWrapWidth() {
        return wrapWidth;
    }

    public int getColor() {
        return painter.getColor();
    }

    public String getEllipsis() {
        return ellipsis;
    }

    public float getHeight() {
        ensureLayout();
        return blockHeight;
    }

    public float getSpacing() {
        return spacing;
    }

    //
    // Layout principal
    //
    private void alignLines() {
        Line l;
        int n = lines.length;
        switch (alignX) {
            case 0: {
                for (int i = 0; i < n; i++) {
                    l = lines[i];
                    l.offsetX = (int) ((blockWidth - l.width) / 2.0f);
                }
                break;
            }
            case 1: {
                for (int i = 0; i < n; i++) {
                    lines[i].offsetX = 0;
                }
                break;
            }
            default: {
                for (int i = 0; i < n; i++) {
                    l = lines[i];
                    l.offsetX = (int) (blockWidth - l.width);
                }
                break;
            }
        }
    }

    private void stackLines() {
        int n = lines.length;
        int t;
        // Every branch computes the same offsets from the top down, so alignY does not change the
        // result here.
        switch (alignY) {
            case 0: {
                t = 0;
                for (int i = 0; i < n; i++) {
                    Line l = lines[i];
                    l.offsetY = t + l.topOffset;
                    // t is an int, so each step is truncated: height 28 plus spacing 2.5 adds 30.
                    t += (l.height + spacing);
                }
                break;
            }
            case 1: {
                t = 0;
                for (int i = 0; i < n; i++) {
                    Line l = lines[i];
                    l.offsetY = t + l.topOffset;
                    t += (l.height + spacing);
                }
                break;
            }
            default: {
                t = 0;
                for (int i = 0; i < n; i++) {
                    Line l = lines[i];
                    l.offsetY = t + l.topOffset;
                    t += (l.height + spacing);
                }
                break;
            }
        }
    }

    /**
     * Measures every line and sums the heights with spacing between them, so heights 28 and 20
     * with spacing 4 give blockHeight 52.
     */
    protected void measureBlock() {
        Line l;
        int i, n;
        int w, d;
        minTop = 0;
        maxDescent = 0;
        maxAscent = 0;
        maxLineWidth = 0;
        blockHeight = 0;
        n = lines.length;
        for (i = 0; i < n; i++) {
            l = lines[i];
            l.measure();
            w = l.width;
            d = l.height;
            if (minTop > w) {
                minTop = w;
            }
            if (maxDescent > d) {
                maxDescent = d;
            }
            // maxAscent ends as the widest line's width and becomes blockWidth, while maxLineWidth
            // ends as the tallest line's height.
            if (maxAscent < w) {
                maxAscent = w;
            }
            if (maxLineWidth < d) {
                maxLineWidth = d;
            }
            if (i > 0) {
                blockHeight += spacing;
            }
            blockHeight += d;
        }

        blockOffset = 0.0f;
        blockWidth = maxAscent;
    }

    /**
     * Runs measure, then align, then stack in that order, because alignLines reads blockWidth and
     * stackLines reads each line's height.
     */
    protected void measureLines() {
        if (text != null) {
            measureBlock();
            alignLines();
            stackLines();
        } else {
            blockWidth = 0.0f;
            blockHeight = 0.0f;
            blockOffset = 0.0f;
        }
        layoutDirty = true;
        dirty = true;
    }

    //
    // Gestion du texte
    //
    protected void splitLines() {
        // Splits only on newlines and keeps at most maxLines pieces; the rest of the text is
        // dropped.
        String[] tl = TextUtils.split(text, "\n");
        int n = tl.length;
        if (n >= maxLines) {
            n = maxLines;
        }
        lines = new Line[n];
        for (int i = 0; i < n; i++) {
            lines[i] = new Line(tl[i]);
        }
    }

    protected void wrapWords() {
        String token;
        String candidate;
        StringTokenizer words = new StringTokenizer(text, " ,:;.\n", true);
        int tw;
        // Needs maxLines of at least 1, because wll[0] is written next.
        Line[] wll = new Line[maxLines];
        boolean br;
        int j = 0;

        wll[0] = new Line("");

        while (words.hasMoreTokens()) {
            token = words.nextToken();
            candidate = wll[j].text + token;
            painter.getTextBounds(candidate, 0, candidate.length(), bounds);
            tw = (bounds.right - bounds.left);
            br = "\n".equals(token);
            // A token joins the current line while the line still fits wrapWidth or is empty. A
            // newline always starts a new line.
            if ((tw <= wrapWidth || wll[j].text.isEmpty()) && !br) {
                wll[j].text = wll[j].text + token;
                continue;
            }
            // stop once the last allowed line is in use
            if (j + 1 >= maxLines) {
                // The overflowing token and everything after it are dropped, with no ellipsis
                // added.
                break;
            }
            j++;
            if (br) {
                // A newline opens an empty line rather than holding the newline character.
                token = "";
            }
            wll[j] = new Line(token);
        }

        int n = j + 1;
        lines = new Line[n];
        for (int i = 0; i < n; i++) {
            lines[i] = wll[i];
            // Trimming happens after measuring, so spaces counted during wrapping are removed
            // here.
            lines[i].trim();
        }

    }

    /**
     * Null text clears lines; otherwise wordWrap chooses between splitting on newlines and word
     * wrapping.
     */
    protected void layoutText() {
        if (text == null) {
            lines = null;
        } else if (!wordWrap) {
            splitLines();
        } else {
            wrapWords();
        }
        // Marks layout done, requests measuring of the new lines and marks the image stale.
        dirtyLayout = true;
        layoutDirty = false;
        dirty = true;
    }

}
