/*
 * Draws the 1080×1920 still frames for a six-segment story movie. Segment 0 is a title card,
 * segment 5 is a closing card, and segments in between show a center-cropped photo. Segments 1 to
 * 3 also get a chapter badge. All the drawing helpers share one Paint, so each helper sets the
 * style, color, typeface, size and alignment it needs before drawing. The app icon is decoded once
 * in the constructor, and recycleIcon frees it when rendering is done.
 */
package com.renriren.story.parent.movie;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;

import com.renriren.story.parent.StoryScript;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.Locale;

final class StoryPosterRenderer {
    private final static int WIDTH = 1080;
    private final static int HEIGHT = 1920;

    private final static int BACKGROUND_COLOR = 0xFFFFF8ED;
    private final static int TEXT_GRAY = 0xFF684A37;
    private final static int MUTED_TEXT_COLOR = 0xFF947C69;
    private final static int PLACEHOLDER_COLOR = 0xFF479B8F;
    private final static int ACCENT_COLOR = 0xFFE6A452;
    /**
     * The application context is kept, so the renderer does not hold on to whichever Activity or
     * Service created it.
     */
    private final Context context;
    private final StoryScript story;
    private final String title;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    /**
     * Stays null if the asset could not be opened or decoded; drawIcon then draws a colored
     * placeholder instead.
     */
    private Bitmap icon;
    StoryPosterRenderer(Context context, StoryScript story, String title) {
        this.context = context.getApplicationContext();
        this.story = story;
        // A null or blank title is replaced by a fixed default, and any other title is trimmed.
        this.title = title == null || title.trim().isEmpty() ? "我的故事" : title.trim();
        try (InputStream input = this.context.getAssets().open("story/plus/app_icon.png")) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // Decodes the icon at half its width and height, a quarter of the pixels; drawIcon
            // scales it to the target size anyway.
            options.inSampleSize = 2;
            icon = BitmapFactory.decodeStream(input, null, options);
        } catch (Exception ignored) {
        }
    }
    private static Bitmap createCanvasBitmap() {
        return Bitmap.createBitmap(WIDTH, HEIGHT, Bitmap.Config.ARGB_8888);
    }
    /**
     * Draws the text one code point at a time, each in the next palette color, so the whole line
     * is centered horizontally at centerY.
     */
    private void drawTitle(Canvas canvas, String text, float centerY) {
        int[] palette = new int[] {0xFFDC806B, 0xFFE0A344, 0xFF4CA995, 0xFF7299CC, 0xFFAD85C4, 0xFFE08DA3};
        paint.setShader(null);
        paint.setStyle(Paint.Style.FILL);
        paint.setTypeface(Typeface.create("sans-serif-rounded", Typeface.BOLD));
        // Left alignment is required because x is advanced by hand for each glyph.
        paint.setTextAlign(Paint.Align.LEFT);
        int textSize = 156;
        // Shrinks from 156 by 2 until the text fits within 905 px; if it never fits, the loop
        // stops at 52, and the text is drawn at 52 even if it overflows.
        while (textSize > 52) {
            paint.setTextSize(textSize);
            if (paint.measureText(text) <= 905f) {
                break;
            }
            textSize -= 2;
        }
        paint.setTextSize(textSize);
        Paint.FontMetrics metrics = paint.getFontMetrics();
        // The ascent is negative, so subtracting half of ascent plus descent moves the baseline
        // down until the glyph box is centered on centerY.
        float y = centerY - (metrics.ascent + metrics.descent) * 0.5f;
        float x = (WIDTH - paint.measureText(text)) * 0.5f;
        int colorIndex = 0;
        for (int index = 0; index < text.length(); ) {
            int codePoint = text.codePointAt(index);
            String glyph = new String(Character.toChars(codePoint));
            // The color index wraps around, so the seventh code point reuses the first color.
            paint.setColor(palette[colorIndex % palette.length]);
            canvas.drawText(glyph, x, y, paint);
            x += paint.measureText(glyph);
            // Steps over surrogate pairs, so a character outside the BMP is drawn as one glyph
            // rather than two halves.
            index += Character.charCount(codePoint);
            colorIndex++;
        }
    }

    /**
     * chapterNumber indexes two three-entry arrays at chapterNumber - 1, so only 1 to 3 are valid;
     * renderFrame calls this only for segments 1 to 3.
     */
    private void drawChapterBadge(Canvas canvas, int chapterNumber, String rawText) {
        if (rawText == null || rawText.trim().isEmpty()) return;
        String text = rawText.trim();
        String[] chapterTitles = new String[] {"故事开始", "一起参与", "精彩时刻"};
        String chapterTitle = chapterTitles[chapterNumber - 1];
        int[] accentColors = new int[] {0xFF5A9C8B, 0xFFDB9865, 0xFF829AC5};
        int accent = accentColors[chapterNumber - 1];
        // A translucent shadow rectangle, offset 4 px right and 10 px down, is drawn first; the
        // near-opaque card drawn next covers all of it except the offset edge.
        fillRoundRect(canvas, 0x470E2730, 92f, 291.6f, 996f, 496.6f, 43f);
        fillRoundRect(canvas, 0xEAFDF8EF, 88f, 281.6f, 992f, 485.6f, 43f);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(0xC2FFFFFF);
        paint.setStrokeWidth(3f);
        canvas.drawRoundRect(90f, 283.6f, 990f, 483.6f, 41f, 41f, paint);
        paint.setStyle(Paint.Style.FILL);

        fillRoundRect(canvas, accent, 114f, 310.6f, 200f, 388.6f, 26f);
        drawCenteredText(canvas, String.format(Locale.US, "%02d", chapterNumber), 157f, 364.6f, 35, 0xFFFFFFFF, true);

        paint.setTextAlign(Paint.Align.LEFT);
        paint.setColor(accent);
        paint.setTypeface(Typeface.create("sans-serif-medium", Typeface.BOLD));
        paint.setTextSize(34f);
        canvas.drawText(chapterTitle, 227f, 361.6f, paint);

        paint.setTextAlign(Paint.Align.CENTER);
        paint.setColor(TEXT_GRAY);
        paint.setTypeface(Typeface.create("sans-serif-medium", Typeface.BOLD));
        paint.setTextSize(66f);
        canvas.drawText(ellipsize(text, 66, 840), WIDTH * 0.5f, 450.6f, paint);
    }
    // Measures with the paint's current text size.
    private String ellipsize(String value, int size, int maxWidth) {
        if (paint.measureText(value) <= maxWidth) return value;
        int end = value.length();
        while (end > 0 && paint.measureText(value.substring(0, end) + "…") > maxWidth) end--;
        return value.substring(0, end) + "…";
    }

    /**
     * Draws the icon scaled into a size×size square, clipped to corners with a radius of 22% of
     * size, or a colored placeholder tile with a centered character when no icon was loaded.
     */
    private void drawIcon(Canvas canvas, float centerX, float centerY, int size) {
        if (icon != null) {
            Rect source = new Rect(0, 0, icon.getWidth(), icon.getHeight());
            RectF target = new RectF(centerX - size * 0.5f, centerY - size * 0.5f, centerX + size * 0.5f, centerY + size * 0.5f);
            // save and restore limit the rounded clip to this one bitmap draw.
            canvas.save();
            Path path = new Path();
            path.addRoundRect(target, size * 0.22f, size * 0.22f, Path.Direction.CW);
            canvas.clipPath(path);
            paint.setColor(0xFFFFFFFF);
            canvas.drawBitmap(icon, source, target, paint);
            canvas.restore();
        } else {
            fillRoundRect(canvas, PLACEHOLDER_COLOR, centerX - size * 0.5f, centerY - size * 0.5f, centerX + size * 0.5f, centerY + size * 0.5f, size * 0.22f);
            drawCenteredText(canvas, "画", centerX, centerY + size * 0.16f, (int) (size * 0.46f), 0xFFFFFFFF, true);
        }
    }
    private void fillRoundRect(Canvas canvas, int color, float left, float top, float right, float bottom, float radius) {
        paint.setShader(null);
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawRoundRect(left, top, right, bottom, radius, radius, paint);
    }
    /**
     * Does nothing for null or empty text; other text is ellipsized to 980 px and drawn centered
     * on centerX at the given baseline.
     */
    private void drawCenteredText(Canvas canvas, String text, float centerX, float baseline, int size, int color, boolean bold) {
        if (text == null || text.isEmpty()) return;
        paint.setShader(null);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(color);
        paint.setTypeface(Typeface.create(bold ? "sans-serif-medium" : "sans-serif", bold ? Typeface.BOLD : Typeface.NORMAL));
        paint.setTextSize(size);
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(ellipsize(text, size, 980), centerX, baseline, paint);
    }

    /**
     * Idempotent: setting icon to null makes a second call do nothing, and later frames fall back
     * to the placeholder.
     */
    void recycleIcon() {
        if (icon != null) {
            icon.recycle();
            icon = null;
        }
    }

    /**
     * Returns a new ARGB_8888 bitmap that the caller owns. For segments other than 0 and 5, it
     * throws IOException when the photo file is missing or cannot be decoded.
     */
    Bitmap renderFrame(int segment, File photoFile) throws IOException {
        Bitmap bitmap = createCanvasBitmap();
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(BACKGROUND_COLOR);
        if (segment == 0) {
            fillRoundRect(canvas, 0xFFE7F3EC, 0, 0, WIDTH, HEIGHT, 0);
            fillRoundRect(canvas, 0xFFFFFBF4, 66, 94, 1014, 1826, 54);
            drawIcon(canvas, WIDTH * 0.5f, 445f, 222);
            drawCenteredText(canvas, "孩子画画", WIDTH * 0.5f, 630f, 63, 0xFF202020, true);
            drawCenteredText(canvas, "会动的故事书", WIDTH * 0.5f, 728f, 55, 0xFF202020, true);
            fillRoundRect(canvas, PLACEHOLDER_COLOR, 238f, 1196f, 842f, 1204f, 4f);
            drawTitle(canvas, title, 960f);
            drawCenteredText(canvas, "我的故事电影", WIDTH * 0.5f, 1325f, 48, MUTED_TEXT_COLOR, false);
        } else if (segment == 5) {
            fillRoundRect(canvas, 0xFFE7F3EC, 0, 0, WIDTH, HEIGHT, 0);
            fillRoundRect(canvas, 0xFFFFFBF4, 66, 94, 1014, 1826, 54);
            drawIcon(canvas, WIDTH * 0.5f, 470f, 240);
            drawCenteredText(canvas, "孩子画画", WIDTH * 0.5f, 740f, 86, 0xFF202020, true);
            drawCenteredText(canvas, "应用市场搜索「孩子画画」", WIDTH * 0.5f, 847f, 46, MUTED_TEXT_COLOR, false);
            drawCenteredText(canvas, "孩子作品进入会动的世界", WIDTH * 0.5f, 1112f, 46, TEXT_GRAY, true);
            drawCenteredText(canvas, "创新互动式学故事", WIDTH * 0.5f, 1190f, 43, TEXT_GRAY, true);
        } else {
            Bitmap source = null;
            try {
                if (photoFile == null || !photoFile.isFile()) throw new IOException("故事照片缺失");
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inPreferredConfig = Bitmap.Config.ARGB_8888;
                source = BitmapFactory.decodeFile(photoFile.getAbsolutePath(), options);
                if (source == null || source.getWidth() < 1 || source.getHeight() < 1) throw new IOException("无法读取故事照片");
                // Center-crop the photo to fill the whole frame.
                float scale = Math.max(WIDTH / (float) source.getWidth(), HEIGHT / (float) source.getHeight());
                float sourceWidth = WIDTH / scale;
                float sourceHeight = HEIGHT / scale;
                Rect crop = new Rect(
                        Math.round((source.getWidth() - sourceWidth) * 0.5f),
                        Math.round((source.getHeight() - sourceHeight) * 0.5f),
                        Math.round((source.getWidth() + sourceWidth) * 0.5f),
                        Math.round((source.getHeight() + sourceHeight) * 0.5f));
                paint.setColor(0xFFFFFFFF);
                paint.setFilterBitmap(true);
                paint.setDither(true);
                canvas.drawBitmap(source, crop, new Rect(0, 0, WIDTH, HEIGHT), paint);
                // Segment 4 shows only the photo, and segments 1 to 3 read their hint from
                // moments[segment - 1].
                if (segment <= 3) drawChapterBadge(canvas, segment, story.moments[segment - 1].hint);
            } finally {
                // The decoded photo is freed on both success and failure, because it is only
                // needed for this one draw.
                if (source != null) source.recycle();
            }
        }
        return bitmap;
    }
}
