/*
 * Builds a 1080×1920 poster bitmap around a child's drawing. It draws a gradient frame with
 * borders, dots, stars and a two-line heading, then the drawing scaled to fit a white panel, then
 * one or two caption cards for the Chinese and English labels, then a footer line. createPoster
 * creates one Paint and hands it to each helper in turn. Helpers set the style, colour and size
 * they need before each draw, because earlier calls leave their settings on that shared Paint.
 */
package poster;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.Typeface;

/**
 * PosterRenderer 生成海报图片
 */
public final class PosterRenderer {
    /**
     * The layout rectangles and coordinates below are hard-coded for this pixel size.
     */
    public static final int WIDTH = 1080;
    public static final int HEIGHT = 1920;

    private PosterRenderer() {
    }

    /**
     * Returns a new poster bitmap, or null for a null or recycled drawing. Null labels become
     * empty, and labels are trimmed before layout. Drawing order matters, because the frame is
     * painted first and later panels and cards land on top of it.
     */
    public static Bitmap createPoster(Bitmap drawing, String chineseLabel, String englishLabel) {
        if (drawing == null || drawing.isRecycled()) {
            return null;
        }
        // The new bitmap starts transparent, so the 28 px margin outside the rounded frame stays
        // transparent in the result.
        Bitmap poster = Bitmap.createBitmap(WIDTH, HEIGHT, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(poster);
        // Anti-aliasing smooths rounded shapes and text, and bitmap filtering smooths the drawing
        // when it is scaled into the panel.
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);

        // 海报背景、边框、装饰与顶部标题
        drawTitleBar(canvas, paint);
        // 海报主体区域，放绘画作品
        drawDrawingPanel(canvas, paint, drawing);
        //海报下方区域，放中英文名称卡片
        drawCards(canvas, paint, trimOrEmpty(chineseLabel), trimOrEmpty(englishLabel));

        //海报最下方，放底部文字
        drawCenteredText(canvas, paint, "孩子画画APP · 分享快乐知识", WIDTH / 2f, HEIGHT - 40f,
                24f, 0xFF8B704F, false);
        return poster;
    }

    private static void drawTitleBar(Canvas canvas, Paint paint) {
        // 海报整体背景框
        RectF frame = new RectF(28f, 28f, WIDTH - 28f, HEIGHT - 28f);

        // 浅黄、白、浅蓝组成的线性渐变
        paint.setStyle(Paint.Style.FILL);
        // The gradient runs diagonally from the frame's top-left corner to its bottom-right
        // corner.
        paint.setShader(new LinearGradient(frame.left, frame.top, frame.right, frame.bottom,
                new int[]{0xFFFFF8E4, 0xFFFFFEFA, 0xFFEAF8FF},
                new float[]{0f, 0.5f, 1f},
                Shader.TileMode.CLAMP));
        paint.setShadowLayer(18f, 0f, 8f, 0x330F5C77);
        canvas.drawRoundRect(frame, 56f, 56f, paint);
        // Clearing the shadow and shader is needed because the Paint is shared. Without this, the
        // borders, dots and stars drawn next would pick up the drop shadow and gradient.
        paint.clearShadowLayer();
        paint.setShader(null);

        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(7f);
        paint.setColor(0xFFFFB14E);//橙色
        canvas.drawRoundRect(frame, 56f, 56f, paint);//背景框的橙色边框
        paint.setStrokeWidth(3f);
        paint.setColor(0xFF72C8E8);//蓝色
        RectF inner = new RectF(frame.left + 14f, frame.top + 14f, frame.right - 14f, frame.bottom - 14f);//在橙色框内侧再加一个蓝色边框
        canvas.drawRoundRect(inner, 48f, 48f, paint);

        drawDecorations(canvas, paint);//绘制装饰圆点与星形
        //绘制标题文字
        drawCenteredText(canvas, paint, "我的画画作品", WIDTH / 2f, frame.top + 80f, 52f, 0xFF6A4323, true);
        drawCenteredText(canvas, paint, "MY LITTLE MASTERPIECE", WIDTH / 2f, frame.top + 120f, 22f, 0xFF4C9BBB, true);
    }

    private static void drawDecorations(Canvas canvas, Paint paint) {
        int[] dotColors = new int[]{0xFFFFB45D, 0xFF63C4E7, 0xFFFF79A8, 0xFF7FD49A};
        // Each row holds x, y and radius. Colours cycle through the four-entry palette by index
        // modulo 4, so the fifth and sixth dots reuse the first two colours.
        float[][] dots = new float[][]{
                {78f, 94f, 16f},
                {WIDTH - 74f, 94f, 14f},
                {64f, HEIGHT - 380f, 12f},
                {WIDTH - 63f, HEIGHT - 375f, 17f},
                {94f, HEIGHT - 60f, 10f},
                {WIDTH - 92f, HEIGHT - 58f, 11f}
        };
        paint.setStyle(Paint.Style.FILL);
        for (int i = 0; i < dots.length; i++) {
            paint.setColor(dotColors[i % dotColors.length]);
            canvas.drawCircle(dots[i][0], dots[i][1], dots[i][2], paint);
        }
        drawStar(canvas, paint, 134f, 114f, 20f, 0xFFFFD45A);
        drawStar(canvas, paint, WIDTH - 134f, 118f, 18f, 0xFFFF8EB5);
    }

    /**
     * Builds a four-pointed star from eight vertices spaced 45° apart, alternating between the
     * outer radius and 0.42 of it. With radius 20, the inner vertices sit 8.4 px from the centre.
     */
    private static void drawStar(Canvas canvas, Paint paint, float cx, float cy, float radius, int color) {
        Path star = new Path();
        float inner = radius * 0.42f;
        for (int i = 0; i < 8; i++) {
            double angle = -Math.PI / 2 + i * Math.PI / 4;//星形顶点从正上方开始
            float r = i % 2 == 0 ? radius : inner;
            //根据角度和半径算出每个顶点，偶数为大半径，奇数为小半径
            float x = cx + (float) Math.cos(angle) * r;//x坐标
            float y = cy + (float) Math.sin(angle) * r;//y坐标
            if (i == 0) {
                star.moveTo(x, y);//将画笔移到第一个顶点
            } else {
                star.lineTo(x, y);//后面的顶点依次连接起来
            }
        }
        // Adds the final edge from the last inner vertex back to the top point.
        star.close();
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(color);
        canvas.drawPath(star, paint);
    }

    private static void drawDrawingPanel(Canvas canvas, Paint paint, Bitmap drawing) {
        // The panel spans x 72–1008 and y 184–1514, ending above the caption cards that start at y
        // 1562.
        RectF panel = new RectF(72f, 184f, WIDTH - 72f, 1514f);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(0xFFFFFFFF);
        paint.setShadowLayer(14f, 0f, 7f, 0x2A5F8AA0);
        canvas.drawRoundRect(panel, 42f, 42f, paint);//绘制面板背景
        paint.clearShadowLayer();
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(6f);
        paint.setColor(0xFFFFCE68);//绘制面板边框
        canvas.drawRoundRect(panel, 42f, 42f, paint);

        // Inset 16 px inside the border, the image area measures 904 × 1298.
        RectF image = new RectF(panel.left + 16f, panel.top + 16f,
                panel.right - 16f, panel.bottom - 16f);
        drawPhotoFrame(canvas, paint, drawing, image);
    }

    /**
     * Fills the target with a cream backing, then draws the drawing scaled uniformly and centred
     * inside it. The backing shows on any sides the drawing does not reach.
     */
    private static void drawPhotoFrame(Canvas canvas, Paint paint, Bitmap drawing, RectF target) {
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(0xFFFFFBF3);
        canvas.drawRoundRect(target, 32f, 32f, paint);

        // Taking the smaller ratio keeps the whole drawing visible without distortion. For
        // example, a 1000×1000 drawing in the 904×1298 area gets scale 0.904 and becomes 904×904,
        // leaving 197 px above and below.
        float scale = Math.min(target.width() / drawing.getWidth(), target.height() / drawing.getHeight());
        float width = drawing.getWidth() * scale;
        float height = drawing.getHeight() * scale;
        RectF dst = new RectF(target.centerX() - width / 2f, target.centerY() - height / 2f,
                target.centerX() + width / 2f, target.centerY() + height / 2f);

        // The corner radius is 8% of the shorter side, capped at 38; the 904×904 example gives
        // min(38, 72.32) = 38.
        float radius = Math.min(38f, Math.min(dst.width(), dst.height()) * 0.08f);
        Path clip = new Path();
        clip.addRoundRect(dst, radius, radius, Path.Direction.CW);
        int save = canvas.save();//保存当前画布，后面恢复，避免影响后面的绘制
        canvas.clipPath(clip);//设置裁剪区域
        canvas.drawBitmap(drawing, null, dst, paint);//绘制图片
        canvas.restoreToCount(save);
    }

    /**
     * When both labels are empty, placeholder names are substituted, so at least one card is
     * drawn. Two non-empty labels get side-by-side half cards with a 22 px gap on the centre line
     * and smaller font limits.
     */
    private static void drawCards(Canvas canvas, Paint paint, String chinese, String english) {
        if (chinese.isEmpty() && english.isEmpty()) {
            chinese = "我的作品";
            english = "MY DRAWING";
        }
        boolean bothCards = !chinese.isEmpty() && !english.isEmpty();
        if (!bothCards) {
            boolean showChinese = !chinese.isEmpty();
            drawLanguageCard(canvas, paint, new RectF(72f, 1562f, WIDTH - 72f, 1834f),
                    showChinese ? "中文" : "ENGLISH", showChinese ? chinese : english,
                    showChinese ? 0xFFFFF0D0 : 0xFFDFF5FF,
                    showChinese ? 0xFFFFA94F : 0xFF55B7DC,
                    showChinese ? 98f : 96f, showChinese ? 46f : 42f);
            return;//只有一种语言的名称时，用一张整宽卡片展示
        }
        // Each half card is 457 px wide, so its title gets 405 px of width before it has to
        // shrink.
        drawLanguageCard(canvas, paint, new RectF(72f, 1562f, WIDTH / 2f - 11f, 1834f),
                "中文", chinese, 0xFFFFF0D0, 0xFFFFA94F, 90f, 42f);
        drawLanguageCard(canvas, paint, new RectF(WIDTH / 2f + 11f, 1562f, WIDTH - 72f, 1834f),
                "ENGLISH", english, 0xFFDFF5FF, 0xFF55B7DC, 88f, 38f);
    }

    /**
     * Draws a filled card with an accent border and an accent pill holding the label at its
     * top-left. The content title is then centred horizontally, 40 px below the card's vertical
     * centre.
     */
    private static void drawLanguageCard(Canvas canvas, Paint paint, RectF card, String label,
                                         String content, int fill, int accent, float maxSize, float minSize) {
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(fill);
        canvas.drawRoundRect(card, 40f, 40f, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(5f);
        paint.setColor(accent);
        canvas.drawRoundRect(card, 40f, 40f, paint);

        // Only the exact label "ENGLISH" gets the wider 170 px pill for its longer word.
        float pillWidth = "ENGLISH".equals(label) ? 170f : 142f;
        RectF pill = new RectF(card.left + 24f, card.top + 20f, card.left + 24f + pillWidth,
                card.top + 76f);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(accent);
        canvas.drawRoundRect(pill, 24f, 24f, paint);
        drawCenteredText(canvas, paint, label, pill.centerX(), pill.centerY() + 1f, 25f,
                Color.WHITE, true);

        drawTitle(canvas, paint, content, card, maxSize, minSize, card.centerY() + 40f);
    }

    /**
     * First finds the largest single-line size between maxSize and minSize. If the text can be
     * split and that size falls below 74% of maxSize, both halves are drawn on two lines at the
     * smaller of their fitted sizes. For example, maxSize 90 gives a threshold of 66.6, so a
     * single-line fit of 60 switches to two lines.
     */
    private static void drawTitle(Canvas canvas, Paint paint, String content, RectF card,
                                  float maxSize, float minSize, float centerY) {
        float maxWidth = card.width() - 52f;
        float singleSize = fitTextSize(paint, content, maxSize, minSize, maxWidth, true);
        String[] parts = splitTitleInTwo(content);//单行字号缩得太小时，尝试按单词拆成两行显示
        if (parts != null && singleSize < maxSize * 0.74f) {
            // Two-line text never exceeds 78 px, even on the 98 px single card.
            float multiMax = Math.min(maxSize, 78f);
            float multiSize = Math.min(fitTextSize(paint, parts[0], multiMax, minSize, maxWidth, true),
                    fitTextSize(paint, parts[1], multiMax, minSize, maxWidth, true));
            // The line centres sit 1.12 sizes apart; at 60 px each is 33.6 px from centerY.
            float gap = multiSize * 0.56f;
            drawCenteredText(canvas, paint, parts[0], card.centerX(), centerY - gap, multiSize,
                    0xFF60452E, true);
            drawCenteredText(canvas, paint, parts[1], card.centerX(), centerY + gap, multiSize,
                    0xFF60452E, true);
        } else {
            // The Paint must carry the returned size before measuring, because fitTextSize leaves
            // it at the last size it tried, which can be 2 px larger.
            paint.setTypeface(Typeface.DEFAULT_BOLD);
            paint.setTextSize(singleSize);
            // fitTextSize returns minSize without measuring at it, so text that cannot be split is
            // checked again here. If it is still too wide, it shrinks further, with 22 as the new
            // floor.
            if (paint.measureText(content) > maxWidth) {
                singleSize = fitTextSize(paint, content, singleSize, 22f, maxWidth, true);
            }
            drawCenteredText(canvas, paint, content, card.centerX(), centerY, singleSize, 0xFF60452E, true);
        }
    }

    /**
     * Returns null for null text or text with no space. Otherwise it chooses the split whose
     * halves differ least in length, and ties keep the earliest split. For "big red fire truck",
     * the splits give 3 vs 14, 7 vs 10 and 12 vs 5, so the result is "big red" and "fire truck".
     */
    private static String[] splitTitleInTwo(String content) {
        if (content == null || !content.trim().contains(" ")) {
            return null;
        }
        String[] words = content.trim().split("\\s+");
        if (words.length < 2) {
            return null;
        }
        int bestSplit = 1;
        int bestScore = Integer.MAX_VALUE;
        for (int i = 1; i < words.length; i++) {
            int firstCount = countChars(words, 0, i);
            int secondCount = countChars(words, i, words.length);
            int score = Math.abs(firstCount - secondCount);
            if (score < bestScore) {
                bestScore = score;
                bestSplit = i;
            }
        }
        return new String[]{joinWords(words, 0, bestSplit), joinWords(words, bestSplit, words.length)};
    }

    /**
     * Rejoins words from start up to end with single spaces, so runs of whitespace in the original
     * collapse to one.
     */
    private static String joinWords(String[] words, int start, int end) {
        StringBuilder result = new StringBuilder();
        for (int i = start; i < end; i++) {
            if (result.length() > 0) {
                result.append(' ');
            }
            result.append(words[i]);
        }
        return result.toString();
    }

    /**
     * Counts the word lengths plus one for each joining space, matching the length of what
     * joinWords would produce.
     */
    private static int countChars(String[] words, int start, int end) {
        int count = 0;
        for (int i = start; i < end; i++) {
            if (i > start) {
                count++;
            }
            count += words[i].length();
        }
        return count;
    }

    /**
     * Steps the size down by 2 px from maxSize until the text fits maxWidth, never returning less
     * than minSize. The loop exits unmeasured once size reaches minSize, so the result can still
     * be too wide. For example, 90 and 42 tries 90 down to 44, then returns 42 unchecked.
     */
    private static float fitTextSize(Paint paint, String text, float maxSize, float minSize,
                                     float maxWidth, boolean bold) {
        paint.setTypeface(bold ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        float size = maxSize;
        while (size > minSize) {
            paint.setTextSize(size);
            if (paint.measureText(text) <= maxWidth) {
                break;
            }
            size -= 2f;
        }
        return Math.max(minSize, size);
    }

    /**
     * Resets shader, style, colour, alignment, typeface and size on each call, so text never
     * inherits a gradient or stroke from earlier drawing.
     */
    private static void drawCenteredText(Canvas canvas, Paint paint, String text, float cx,
                                         float cy, float size, int color, boolean bold) {
        paint.setShader(null);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(color);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTypeface(bold ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        paint.setTextSize(size);
        Paint.FontMetrics metrics = paint.getFontMetrics();
        // Ascent is negative, so this centres the glyph box on cy. For example, ascent −40 and
        // descent 10 place the baseline 15 px below cy.
        float baseline = cy - (metrics.ascent + metrics.descent) * 0.5f;
        canvas.drawText(text, cx, baseline, paint);
    }

    /**
     * Turns null into an empty string so drawCards can test emptiness without null checks.
     */
    private static String trimOrEmpty(String value) {
        return value == null ? "" : value.trim();
    }
}
