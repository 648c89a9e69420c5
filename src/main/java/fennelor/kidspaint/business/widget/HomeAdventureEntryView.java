/*
 * Builds a home-screen entry tile that shows a vector-drawn animated scene above a gradient title,
 * in one of two scene variants fixed at construction. Sizes come from dp values that grow when the
 * smallest screen width is at least 600dp, and measurement clamps the tile's height to their sum.
 * The illustration's progress animator and the title's shimmer run only after resume() and while
 * the view is attached, shown, window-visible and focused. Each lifecycle, visibility and focus
 * callback re-checks this through refreshAnimations, which starts or stops both animators. Compact
 * preview mode hides the title and lets the illustration fill the tile.
 */
package fennelor.kidspaint.business.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.TextView;
import com.renriren.story.parent.SceneIllustrator;

public abstract class HomeAdventureEntryView extends FrameLayout {
    private final boolean abcVariant;
    private final int illustrationHeight;
    private final int titleHeight;
    private final int topGap;
    private final int titleGap;
    /**
     * Sum of the four dp-derived sizes, used as the minimum height and as the height measurement
     * clamps to outside compact mode.
     */
    private final int totalHeight;

    private final IllustrationView illustration;
    private final RainbowTitle title;
    /**
     * Set only by resume() and pause(); without it refreshAnimations never starts anything, even
     * when the view is visible and focused.
     */
    private boolean active;
    private boolean compactPreview;

    HomeAdventureEntryView(Context context, AttributeSet attrs, boolean abcVariant){
        super(context, attrs);
        this.abcVariant = abcVariant;
        int smallest = getResources().getConfiguration().smallestScreenWidthDp;
        // Example at density 3 on a phone: illustration 306px, title 66px, top gap 18px, title gap
        // 0, so totalHeight is 390px.
        boolean tablet = smallest >= 600;
        illustrationHeight = dpToPx(tablet ? 142f : 102f);
        titleHeight = dpToPx(tablet ? 26f : 22f);
        topGap = dpToPx(tablet ? 10f : 6f);
        titleGap = dpToPx(tablet ? 2f : 0f);
        totalHeight = illustrationHeight + titleHeight + topGap + titleGap;
        setMinimumHeight(totalHeight);
        setBackgroundColor(Color.TRANSPARENT);
        setClipChildren(false);
        setClipToPadding(false);
        // Being clickable makes the view's own touch handling consume ACTION_DOWN, so UP and
        // CANCEL keep arriving at the press-feedback listener.
        setClickable(true);
        setFocusable(true);
        setContentDescription(abcVariant ? "ABC奇遇记" : "会动的故事书");

        illustration = new IllustrationView(context, abcVariant);
        LayoutParams illustrationParams = new LayoutParams(
                LayoutParams.MATCH_PARENT,
                illustrationHeight);
        illustrationParams.gravity = Gravity.TOP;
        illustrationParams.topMargin = topGap;
        addView(illustration, illustrationParams);

        title = new RainbowTitle(context);
        title.setText(abcVariant ? "ABC奇遇记" : "会动的故事书");
        title.setTextSize(tablet ? 20f : 18f);
        title.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
        title.setIncludeFontPadding(false);
        title.setGravity(Gravity.CENTER);
        title.setShadowLayer(dpToPx(1.2f), 0f, dpToPx(1f), 0xCCFFFFFF);
        // First and last stops are the same color, so the gradient ends on the color it starts
        // with and repeats without a hard seam.
        int[] rainbowColors = abcVariant ? new int[]{
                0xFFFFD369,
                0xFFFF92C9,
                0xFF95E8FF,
                0xFFB99AFA,
                0xFFFFD369
        } : new int[]{
                0xFFFFD45B,
                0xFFFF83A8,
                0xFF8DDBFF,
                0xFF8EEABC,
                0xFFFFD45B
        };
        title.setColors(rainbowColors);
        LayoutParams titleParams = new LayoutParams(
                LayoutParams.MATCH_PARENT,
                titleHeight);
        titleParams.gravity = Gravity.TOP;
        // The title sits directly below the illustration; with the phone example above its top
        // margin is 18 + 306 + 0 = 324px.
        titleParams.topMargin = topGap + illustrationHeight + titleGap;
        addView(title, titleParams);

        // The listener only animates and returns false, so normal click handling still sees every
        // event.
        setOnTouchListener(this::onPressFeedback);
    }

    private int dpToPx(float dp){
        // Adding 0.5 before truncating rounds to the nearest pixel, e.g. 102dp at density 2.75
        // gives 280.5 + 0.5, which truncates to 281.
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }

    // 触屏反馈：按下微缩，松开复位
    private boolean onPressFeedback(android.view.View v, MotionEvent e){
        // Cancelling first stops a restore still running from an earlier release, so a fast
        // re-press shrinks from wherever the view currently is.
        if(e.getActionMasked() == MotionEvent.ACTION_DOWN){
            animate().cancel();
            animate().scaleX(0.95f).scaleY(0.95f).alpha(0.88f).setDuration(80).start();
        } else if(e.getActionMasked() == MotionEvent.ACTION_CANCEL
                || e.getActionMasked() == MotionEvent.ACTION_UP){
            animate().cancel();
            animate().scaleX(1f).scaleY(1f).alpha(1f).setDuration(180)
                    .setInterpolator(new DecelerateInterpolator()).start();
        }
        // Returning false leaves the event unconsumed here, so onTouchEvent still runs and clicks
        // still fire.
        return false;
    }

    private void stopAnimations(){
        illustration.stopProgress();
        title.stopShimmer();
    }

    private void refreshAnimations(){
        // isShown also checks every ancestor's visibility, and losing window focus counts as not
        // visible, so any one failing condition stops both animators.
        boolean shouldRun = active
                && isAttachedToWindow()
                && isShown()
                && getWindowVisibility() == View.VISIBLE
                && hasWindowFocus();
        if(!shouldRun){
            stopAnimations();
            return;
        }
        // Safe to call on every callback: startProgress and startShimmer return early while their
        // animator exists, so repeated refreshes never stack animators.
        illustration.startProgress();
        // The title is GONE in compact mode, so its shimmer is not started there.
        if(!compactPreview) title.startShimmer();
    }

    // 外部启停入口：仅在激活且可见时播放插画和标题动画
    public void resume(){
        active = true;
        refreshAnimations();
    }

    /**
     * Scale and alpha are reset directly because a pause can arrive mid-press, before any
     * ACTION_UP would restore them.
     */
    public void pause(){
        active = false;
        stopAnimations();
        animate().cancel();
        setScaleX(1f);
        setScaleY(1f);
        setAlpha(1f);
    }

    @Override protected void onAttachedToWindow(){
        super.onAttachedToWindow();
        refreshAnimations();
    }

    @Override protected void onDetachedFromWindow(){
        // Animators are stopped before the superclass detaches so no update listener keeps posting
        // invalidations for a detached view.
        stopAnimations();
        super.onDetachedFromWindow();
    }

    @Override protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec){
        int mode = MeasureSpec.getMode(heightMeasureSpec);
        int available = MeasureSpec.getSize(heightMeasureSpec);
        // EXACTLY specs pass through unchanged; compact mode also passes through so the
        // illustration can fill whatever height the parent gives.
        if(!compactPreview && (mode == MeasureSpec.UNSPECIFIED || mode == MeasureSpec.AT_MOST)){
            // Example with totalHeight 390: AT_MOST 300 becomes EXACTLY 300, AT_MOST 500 becomes
            // EXACTLY 390, and UNSPECIFIED becomes EXACTLY 390.
            int height = mode == MeasureSpec.AT_MOST ? Math.min(available, totalHeight) : totalHeight;
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Visibility, focus and window visibility changes all funnel into refreshAnimations, which
     * decides from the current state rather than from the callback's argument.
     */
    @Override protected void onVisibilityChanged(android.view.View changedView, int visibility){
        super.onVisibilityChanged(changedView, visibility);
        refreshAnimations();
    }

    @Override public void onWindowFocusChanged(boolean hasWindowFocus){
        super.onWindowFocusChanged(hasWindowFocus);
        refreshAnimations();
    }

    @Override protected void onWindowVisibilityChanged(int visibility){
        super.onWindowVisibilityChanged(visibility);
        refreshAnimations();
    }

    // 紧凑预览只显示插画并铺满，隐藏标题
    public void setCompactPreviewMode(boolean compact){
        // Repeating the same mode would redo layout and animator work for no change.
        if(compactPreview == compact) return;
        compactPreview = compact;
        illustration.setCompactPreview(compact);
        title.setVisibility(compact ? View.GONE : View.VISIBLE);
        if(compact) title.stopShimmer();
        // The existing params are mutated and set back on the child so the new height and margin
        // take effect on the next layout pass.
        LayoutParams illustrationParams = (LayoutParams) illustration.getLayoutParams();
        illustrationParams.height = compact ? LayoutParams.MATCH_PARENT : illustrationHeight;
        illustrationParams.topMargin = compact ? 0 : topGap;
        illustration.setLayoutParams(illustrationParams);
        // A zero minimum height in compact mode lets the parent size the tile freely, matching the
        // pass-through in onMeasure.
        setMinimumHeight(compact ? 0 : totalHeight);
        requestLayout();
        refreshAnimations();
    }

    private static final class IllustrationView extends View {
        /**
         * All drawing uses this fixed 240 by 212 design space; onDraw scales it uniformly to fit
         * the view and centers it.
         */
        private static final float DESIGN_WIDTH = 240f;
        private static final float DESIGN_HEIGHT = 212f;

        private final boolean abcVariant;
        private final SceneIllustrator mascot;
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Path path = new Path();
        /**
         * Gradients are built once in design coordinates, so they stay correct at any view size
         * because the canvas itself is scaled.
         */
        private final RadialGradient normalGlow;
        private final LinearGradient leftShade;
        private final LinearGradient rightShade;
        private final RadialGradient abcGlow;
        private static final Typeface boldTypeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD);

        private ValueAnimator animator;
        private float progress;
        private long lastFrameTime;
        private boolean compactPreview;

        IllustrationView(Context context, boolean abcVariant){
            super(context);
            this.abcVariant = abcVariant;
            // The mascot only exists for the story variant, and drawMascotScene is only called
            // when abcVariant is false.
            this.mascot = abcVariant ? null : new SceneIllustrator();
            normalGlow = new RadialGradient(120f, 103f, 112f,
                    new int[]{0x304E85B9,0x145F4DB3,0x00000000}, new float[]{0f,0.48f,1f},
                    Shader.TileMode.CLAMP);
            // 书页渐变只在故事书场景中使用
            leftShade = abcVariant ? null : new LinearGradient(37f,154f,120f,183f,
                    0xFFC982AC,0xFF9879BD,Shader.TileMode.CLAMP);
            rightShade = abcVariant ? null : new LinearGradient(120f,165f,205f,178f,
                    0xFF688BC2,0xFF63B1AB,Shader.TileMode.CLAMP);
            abcGlow = new RadialGradient(120f,100f,111f,
                    new int[]{0x556F6AEC,0x2265B9D9,0x00000000}, new float[]{0f,0.48f,1f},
                    Shader.TileMode.CLAMP);
            // Drawing goes into a hardware layer, so each frame is rendered once into the layer
            // and then composited.
            setLayerType(LAYER_TYPE_HARDWARE, null);
        }

        @Override
        protected void onDraw(Canvas canvas){
            super.onDraw(canvas);
            if(getWidth() == 0 || getHeight() == 0) return;
            // Example for a 480 by 300 view: scale is min(2.0, 1.415) = 1.415, the x offset is
            // (480 - 339.6) / 2 = 70.2 and the y offset is 0.
            float scale = Math.min(getWidth() / DESIGN_WIDTH, getHeight() / DESIGN_HEIGHT);
            int save = canvas.save();
            canvas.translate((getWidth() - DESIGN_WIDTH * scale) * 0.5f,
                    (getHeight() - DESIGN_HEIGHT * scale) * 0.5f);
            canvas.scale(scale, scale);
            // In compact ABC mode the scene is zoomed another 15% around design point (120, 175),
            // near the letter tiles.
            if(abcVariant && compactPreview) canvas.scale(1.15f,1.15f,120f,175f);
            paint.setShader(abcVariant ? abcGlow : normalGlow);
            canvas.drawCircle(120f, 105f, 112f, paint);
            paint.setShader(null);
            // One animator cycle maps progress 0..1 to an angle of 0..2π, so every sine-driven
            // motion below repeats each cycle.
            float angle = (float) (progress * Math.PI * 2d);
            if(abcVariant) drawAbcScene(canvas, angle);
            else drawStoryScene(canvas, angle);
            // Order sets stacking: glow, then scene, then confetti, then the mascot, so the mascot
            // draws over the confetti.
            drawConfetti(canvas, angle);
            if(!abcVariant) drawMascotScene(canvas, angle);
            canvas.restoreToCount(save);
        }

        void setCompactPreview(boolean compact){
            if(compactPreview == compact) return;
            compactPreview = compact;
            invalidate();
        }

        private void drawMascotScene(Canvas c, float angle){
            // x follows 120 + 42·cos(angle), so it starts at 162 on the right, reaches 78 at angle
            // π, and returns.
            double ease = Math.sin(angle);
            float open = (float) Math.cos(angle) * 42f;
            float x = 120f + open;
            float y = 112f;
            // flip is true while sin(angle) is negative, which is the half of the cycle in which x
            // increases, moving back to the right.
            boolean flip = ease < 0d;
            // The shadow oval is centered on the same x, so it tracks the mascot horizontally
            // while staying at a fixed height.
            drawOval(c, x - 29f, 140f, x + 29f, 147f, 0x28558C9B);
            mascot.drawScene(c, x, y, 0.155f, flip, angle);
        }

        private void drawStoryScene(Canvas canvas, float angle){
            float lift = (float) Math.sin(angle) * 3.1f;
            // Both page edges use the same rock value with opposite signs, so when the left page's
            // top control point rises by 3 the right one drops by 3.
            float rockLeft = (float) Math.sin(angle * 1.5f) * 3f;
            float rockRight = -rockLeft;
            drawOval(canvas,37f,182f,205f,207f,0x314C8DB0);
            int book = canvas.save();
            // Only a third of the lift is applied, so the book moves about ±1 design unit while
            // its star moves ±6.
            canvas.translate(0f,lift * 0.33f);
            strokeLine(canvas,120f,136f,120f,199f,0xFF493470,5f);
            path.reset(); path.moveTo(120f,151f); path.cubicTo(92f,136f,65f,134f,38f,145f);
            path.lineTo(38f,194f); path.cubicTo(75f,184f,98f,191f,120f,204f); path.close();
            // The darker back covers are drawn first and the gradient pages on top, offset upward
            // by 8 units, which gives the book its edge thickness.
            fillPath(canvas,0xFF69558E);
            path.reset(); path.moveTo(120f,151f); path.cubicTo(143f,136f,173f,132f,204f,146f);
            path.lineTo(204f,194f); path.cubicTo(167f,184f,140f,192f,120f,204f); path.close();
            fillPath(canvas,0xFF396980);
            path.reset(); path.moveTo(120f,143f); path.cubicTo(91f,130f + rockLeft,65f,128f,37f,139f);
            path.lineTo(37f,186f); path.cubicTo(68f,176f,99f,184f,120f,197f); path.close();
            fillPathWithGradient(canvas,leftShade);
            path.reset(); path.moveTo(120f,143f); path.cubicTo(141f,130f + rockRight,175f,125f,205f,140f);
            path.lineTo(205f,185f); path.cubicTo(173f,176f,141f,186f,120f,197f); path.close();
            fillPathWithGradient(canvas,rightShade);
            strokeLine(canvas,120f,145f,120f,197f,0xFFD7A9D0,2.7f);
            strokeLine(canvas,53f,161f,96f,155f,0xFFECA3C4,3f);
            strokeLine(canvas,55f,171f,90f,166f,0xFFA9ADEA,2.3f);
            strokeLine(canvas,144f,159f,190f,155f,0xFF7BD5CC,3f);
            strokeLine(canvas,149f,169f,187f,166f,0xFFE1B878,2.3f);
            drawStar(canvas,162f,183f,8.5f,0xFFFFC64B);
            // Restoring to the saved count removes the lift before the free-floating stars, so
            // they follow their own motion.
            canvas.restoreToCount(book);
            canvas.save();
            // A separate phase (1.1·angle + 1) keeps the large star's bob out of step with the
            // book's lift.
            canvas.translate(0f,(float) Math.sin(angle * 1.1f + 1f) * 6f);
            drawStar(canvas,164f,73f,18f,0xFFFFD85B);
            drawDot(canvas,164f,73f,6f,0xFFE9BE79);
            canvas.restore();
            drawStar(canvas,51f,120f,10f,0xFFFF8EBB);
            drawDot(canvas,188f,117f,5f,0xFF70D9DB);
        }

        private void drawAbcScene(Canvas canvas, float angle){
            float bob = (float) Math.sin(angle) * 4.5f;
            drawOval(canvas,26f,187f,218f,204f,0x3649A7D2);
            strokeLine(canvas,46f,179f,190f,179f,0x5878CFDA,3f);
            // Each tile bobs ±3 units with its own phase offset (0, 1.5, 2.8), so the three
            // letters never move in unison.
            drawLetterTile(canvas,61f,167f + (float) Math.sin(angle) * 3f,"A",0xFFFFD779,0xFFDB8C58);
            drawLetterTile(canvas,122f,174f + (float) Math.sin(angle + 1.5f) * 3f,"B",0xFF9ED9FE,0xFF568FC7);
            drawLetterTile(canvas,184f,167f + (float) Math.sin(angle + 2.8f) * 3f,"C",0xFFFFADD3,0xFFD478B7);
            // Everything up to restoreToCount(body) shares the same ±4.5 vertical bob, keeping
            // ears, face, eyes and mouth together.
            int body = canvas.save(); canvas.translate(0f,bob);
            drawOval(canvas,93f,119f,102f,143f,0xFF7261B4);
            drawOval(canvas,141f,119f,150f,143f,0xFF7261B4);
            path.reset(); path.moveTo(94f,58f); path.quadTo(81f,28f,103f,43f); path.lineTo(115f,59f); path.close();
            fillPath(canvas,0xFFA793FF);
            path.reset(); path.moveTo(134f,58f); path.quadTo(152f,27f,158f,51f); path.lineTo(150f,66f); path.close();
            fillPath(canvas,0xFFA793FF);
            drawOval(canvas,81f,55f,160f,139f,0xFF8E82E9);
            drawOval(canvas,87f,62f,154f,134f,0xFFA99AFB);
            drawOval(canvas,72f,86f,99f,111f,0xFFB7A7FA);
            drawOval(canvas,143f,86f,170f,111f,0xFFB7A7FA);
            drawOval(canvas,91f,116f,106f,136f,0xFF8E82E9);
            drawOval(canvas,137f,116f,152f,136f,0xFF8E82E9);
            drawOval(canvas,99f,78f,120f,106f,0xFFFFFFFF);
            drawOval(canvas,126f,78f,147f,106f,0xFFFFFFFF);
            // Raising the clamped sine to the 18th power keeps blink near 1 for most of the cycle
            // and drops it to 0.06 only near each peak; peaks fall at angles of about 0.28, 2.52
            // and 4.76, so three blinks per cycle.
            float blink = 1f - (float) Math.pow(Math.max(0d, Math.sin(angle * 2.8f + 0.8f)),18d) * 0.94f;
            // Eye height is 14·blink, e.g. 14 units when open and about 0.84 units at the bottom
            // of a blink.
            float top = 91f - 7f * blink;
            float bottom = 91f + 7f * blink;
            drawOval(canvas,104f,top,112f,bottom,0xFF3A3A72);
            drawOval(canvas,132f,top,140f,bottom,0xFF3A3A72);
            drawDot(canvas,110f,88f,1.8f,0xFFFFFFFF);
            drawDot(canvas,138f,88f,1.8f,0xFFFFFFFF);
            drawDot(canvas,98f,113f,5.4f,0x66FF7FA5);
            drawDot(canvas,149f,113f,5.4f,0x66FF7FA5);
            strokeArc(canvas,114f,106f,139f,121f,8f,165f,0xFF5A417F,3.4f);
            canvas.restoreToCount(body);
            drawSparkle(canvas,55f + (float) Math.sin(angle * 1.3f) * 16f,
                    76f + (float) Math.cos(angle * 2.1f) * 14f,0xFFFFA4D3,0xFFFFDB75,angle * 9f);
            drawSparkle(canvas,185f + (float) Math.cos(angle * 0.85f) * 11f,
                    87f + (float) Math.sin(angle * 1.6f) * 18f,0xFFB5E5FF,0xFFC3B0FF,angle * 8f + 1.4f);
        }

        private void drawConfetti(Canvas canvas, float angle){
            // Eight fixed star positions in design coordinates; the loop below indexes both arrays
            // up to 7, so they must keep at least eight entries.
            float[] x={23f,46f,213f,198f,35f,208f,151f,77f};
            float[] y={67f,44f,54f,147f,156f,90f,32f,25f};
            int[] tint={0xFFFFE79B,0xFFFF9FCB,0xFF8DDAFF,0xFFCBB5FF};
            for(int i=0;i<8;i++){
                float pulse=(float) Math.sin(angle+i*1.1f)*0.5f+0.5f;
                // pulse spans 0..1, so alpha ranges from 97 to 207; e.g. star 0 at angle 0 has
                // pulse 0.5 and alpha round(151.7) = 152.
                int alpha=Math.round(255f*(0.38f+pulse*0.43f));
                // Stars with index 0, 3 and 6 get radius 6 and the rest radius 4; the computed
                // alpha replaces the top byte of the cycling tint.
                drawStar(canvas,x[i],y[i]+(float) Math.cos(angle+i)*3.2f,
                        i%3==0 ? 6f : 4f,(alpha<<24)|(tint[i%4]&0xFFFFFF));
            }
        }

        private void drawLetterTile(Canvas canvas,float cx,float cy,String text,int top,int fg){
            // A slightly larger tile shifted down is drawn first as a shadow, then the face tile,
            // then a highlight line across its top.
            drawRoundedTile(canvas,cx - 22f,cy - 25f,cx + 22f,cy + 22f,12f,0x77486699);
            drawRoundedTile(canvas,cx - 21f,cy - 28f,cx + 21f,cy + 18f,12f,top);
            strokeLine(canvas,cx - 13f,cy - 17f,cx + 12f,cy - 17f,0x8AFFFFFF,2.1f);
            // The shared paint may still hold state from earlier helpers, so the shader,
            // alignment, typeface, size and style are all set before the text is drawn.
            paint.setShader(null); paint.setColor(fg); paint.setTextAlign(Paint.Align.CENTER);
            paint.setTypeface(boldTypeface); paint.setTextSize(32f); paint.setStyle(Paint.Style.FILL);
            canvas.drawText(text,cx,cy + 9f,paint);
        }

        private void drawSparkle(Canvas c,float cx,float cy,int argb,int center,float angle){
            c.save(); c.translate(cx,cy);
            // sx swings between 0.22 and 1.0 as |cos| changes, so the four side ovals squash
            // horizontally while the center body stays full width.
            float sx=0.22f + Math.abs((float) Math.cos(angle)) * 0.78f;
            // The inner save/restore limits the squash to the four side ovals; the body and
            // strokes drawn after it are unscaled but still translated.
            c.save(); c.scale(sx,1f);
            drawOval(c,-19f,-16f,-2f,3f,argb); drawOval(c,2f,-16f,19f,3f,center);
            drawOval(c,-13f,-1f,-2f,11f,argb); drawOval(c,2f,-1f,13f,11f,center); c.restore();
            drawOval(c,-2.2f,-11f,2.2f,12f,0xFF765A75);
            strokeLine(c,-1f,-10f,-6f,-15f,0xFF765A75,1.4f);
            strokeLine(c,1f,-10f,6f,-15f,0xFF765A75,1.4f); c.restore();
        }

        /**
         * All helpers share one Paint, and the fill helpers clear the shader and set style first,
         * so no call depends on state left by another.
         */
        private void drawOval(Canvas canvas,float left,float top,float right,float bottom,int color){
            setSolidPaint(paint,color); canvas.drawOval(left,top,right,bottom,paint);
        }
        private void drawDot(Canvas canvas,float x,float y,float r,int color){
            setSolidPaint(paint,color); canvas.drawCircle(x,y,r,paint);
        }
        /**
         * Builds eight vertices 45° apart starting straight up, alternating between radius r and
         * 0.34·r; e.g. r = 10 gives tips at 10 and notches at 3.4.
         */
        private void drawStar(Canvas canvas,float cx,float cy,float r,int color){
            path.reset();
            for(int i=0;i<8;i++){
                float a=(float) (Math.PI * i / 4d - Math.PI / 2d);
                float rr=i % 2 == 0 ? r : r * 0.34f;
                float x=cx + (float) Math.cos(a) * rr,y=cy + (float) Math.sin(a) * rr;
                if(i == 0) path.moveTo(x,y); else path.lineTo(x,y);
            }
            // This overwrites the shared path field, so any path a caller built before calling
            // drawStar is lost.
            path.close(); fillPath(canvas,color);
        }
        private void drawRoundedTile(Canvas c,float l,float t,float r,float b,float radius,int color){
            setSolidPaint(paint,color); c.drawRoundRect(l,t,r,b,radius,radius,paint);
        }
        private void strokeArc(Canvas canvas,float left,float top,float right,float bottom,
                               float start,float sweep,int color,float width){
            paint.setShader(null); paint.setColor(color); paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeCap(Paint.Cap.ROUND); paint.setStrokeWidth(width);
            canvas.drawArc(left,top,right,bottom,start,sweep,false,paint);
            // The stroke helpers put the style back to FILL so a later direct drawText or drawPath
            // does not come out outlined.
            paint.setStyle(Paint.Style.FILL);
        }
        private void strokeLine(Canvas canvas,float x1,float y1,float x2,float y2,int color,float width){
            paint.setShader(null); paint.setColor(color); paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeCap(Paint.Cap.ROUND); paint.setStrokeWidth(width);
            canvas.drawLine(x1,y1,x2,y2,paint); paint.setStyle(Paint.Style.FILL);
        }
        private static void setSolidPaint(Paint target,int color){
            target.setShader(null);
            target.setStyle(Paint.Style.FILL);
            target.setColor(color);
        }
        /**
         * Draws whatever is currently in the shared path, so callers must reset and build it right
         * before calling.
         */
        private void fillPath(Canvas canvas,int color){
            setSolidPaint(paint,color); canvas.drawPath(path,paint);
        }
        private void fillPathWithGradient(Canvas canvas,LinearGradient shader){
            // An opaque white paint color keeps the paint from changing the gradient's alpha while
            // the shader fills the path.
            paint.setStyle(Paint.Style.FILL); paint.setColor(0xFFFFFFFF);
            paint.setShader(shader); canvas.drawPath(path,paint); paint.setShader(null);
        }

        // 约 32 帧/秒限流重绘
        private void onProgressUpdate(ValueAnimator animation){
            progress = (float) animation.getAnimatedValue();
            long now = SystemClock.uptimeMillis();
            if(now - lastFrameTime > 31L){
                lastFrameTime = now;
                postInvalidateOnAnimation();
            }
        }

        void startProgress(){
            // Returning while an animator exists makes repeated starts from refreshAnimations
            // harmless.
            if(animator != null) return;
            animator = ValueAnimator.ofFloat(0f, 1f);
            // One full scene loop takes 7.8 seconds at constant speed and repeats until
            // stopProgress cancels it.
            animator.setDuration(7800L);
            animator.setRepeatCount(ValueAnimator.INFINITE);
            animator.setInterpolator(new LinearInterpolator());
            animator.addUpdateListener(this::onProgressUpdate);
            animator.start();
        }

        void stopProgress(){
            if(animator != null){
                animator.cancel();
                // Clearing the field lets the next startProgress create a fresh animator, which
                // runs from 0 again.
                animator = null;
            }
        }
    }

    private static final class RainbowTitle extends TextView {
        private int[] colors;
        private LinearGradient shader;
        private final Matrix matrix = new Matrix();
        private float offset;
        private ValueAnimator animator;

        RainbowTitle(Context context){
            super(context);
        }

        void setColors(int[] colors){
            this.colors = colors;
            // Called before layout, width is 0, so no shader is built yet; onSizeChanged builds it
            // once the title has a real width.
            rebuildShader(getWidth());
            invalidate();
        }

        @Override
        protected void onDraw(Canvas canvas){
            if(shader != null){
                matrix.reset();
                // The gradient slides horizontally by offset, and MIRROR tiling fills the area
                // shifted past its edges.
                matrix.setTranslate(offset, 0f);
                shader.setLocalMatrix(matrix);
                getPaint().setShader(shader);
            }
            super.onDraw(canvas);
            // The shader is removed after drawing so other uses of the text paint outside onDraw
            // are drawn without it.
            getPaint().setShader(null);
        }

        @Override
        protected void onSizeChanged(int w, int h, int oldw, int oldh){
            super.onSizeChanged(w, h, oldw, oldh);
            rebuildShader(w);
        }

        private void rebuildShader(int width){
            // With zero width or no colors the old shader is kept, and onDraw falls back to the
            // plain text color when none exists.
            if(width > 0 && colors != null){
                shader = new LinearGradient(0, 0, width, 0, colors, null, Shader.TileMode.MIRROR);
            }
        }

        private void onShiftUpdate(ValueAnimator animation){
            int width = getWidth();
            if(width > 0){
                // Offset grows to 1.2 times the width each cycle, e.g. 0 to 360px for a 300px
                // title; it is skipped until the title is laid out.
                offset = (float) animation.getAnimatedValue() * width * 1.2f;
                postInvalidateOnAnimation();
            }
        }

        void startShimmer(){
            if(animator != null) return;
            animator = ValueAnimator.ofFloat(0f, 1f);
            // One shimmer sweep lasts 2.4 seconds, linear and repeating, until stopShimmer cancels
            // it.
            animator.setDuration(2400L);
            animator.setRepeatCount(ValueAnimator.INFINITE);
            animator.setInterpolator(new LinearInterpolator());
            animator.addUpdateListener(this::onShiftUpdate);
            animator.start();
        }

        void stopShimmer(){
            if(animator != null){
                animator.cancel();
                animator = null;
            }
            // Resetting the offset and redrawing leaves the stopped title showing the gradient at
            // its start position.
            offset = 0f;
            invalidate();
        }
    }
}
