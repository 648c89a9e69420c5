/*
 * A custom view that lets the user color a companion animal's body or, in costume mode, put on,
 * take off and tint unlocked accessories, then confirm with a start or save button. Drawing and
 * touch handling share a 420-unit-wide design space: onDraw scales the canvas by width/420 and
 * records the scaled height, and onTouchEvent divides touches by the same factor so the two hit
 * areas line up. A tap picks a palette color, then paints a body part through CompanionTrajectory
 * or an accessory through ProgressStore. Each change goes through startIntro, which reveals the
 * button and notifies the listener. onDraw reschedules itself every 40 ms, so the animations keep
 * running.
 */
package com.renriren.story.plus;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

public final class StoryPlusPaintView extends View {
    /**
     * Host callbacks: onSlotSelected gets the palette index just chosen, onChanged fires on every
     * startIntro, onSave fires when the revealed button is tapped, and onCancelled fires on the
     * top-left close area.
     */
    public interface PaintListener {
        void onSlotSelected(int slotIndex);

        void onSave();

        void onChanged();

        void onCancelled();
    }

    // Swatch colors shown in the two palette rows.
    private static final int[] palette = new int[]{
            0xffffc873, 0xffff91a3, 0xff95d7ef, 0xffb6a7f6, 0xffa0d88d,
            0xffffe5a2, 0xfff4f1e5, 0xffbb8666, 0xfff08f7b, 0xff68bad3
    };

    /**
     * Read for claimed and worn rewards, and written when accessories are toggled or tinted. It is
     * also handed to the body renderer and the accessory drawers, so changes show on the next
     * frame.
     */
    private final ProgressStore wardrobe;
    private final StoryPlusConfig.Friend friend;
    /**
     * Selects accessory editing over body coloring. It shortens the panel to make room for item
     * tags, changes the labels, and skips markFriendColored on save.
     */
    private final boolean costumeMode;
    /**
     * Draws the animal and hit-tests its parts. Taps on a part are forwarded with the current
     * swatch through notifyTap.
     */
    private final CompanionTrajectory body;
    /**
     * Shared by all drawing. Helpers call setFillColor first, which resets it, so a stroke, shader
     * or typeface from the previous shape does not carry over.
     */
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Base for the animation clock. onDraw turns the elapsed uptime into seconds for the
     * sine-based wobbles.
     */
    private final long startMillis = SystemClock.uptimeMillis();

    /**
     * Index into palette, 0 to 9, computed as row * 5 + column from the swatch grid.
     */
    private int colorIndex = 0;
    private PaintListener listener;
    /**
     * View height in design units, refreshed on each draw. Touches that arrive before the first
     * draw use 840.
     */
    private float designHeight = 840f;
    /**
     * Design-space point of the last paint tap. A value of -1 means no sparkle burst has started
     * yet.
     */
    private float touchX = -1;
    private float touchY = -1;
    private long lastPickMillis;
    /**
     * Accessory the palette recolors: -1 none, 0 straw hat, 1 star cape, 2 shell hat, 3 the
     * friend's own item.
     */
    private int selectedSlot = -1;
    /**
     * Straw hat part last hit on the body. Picking a swatch while slot 0 is selected repaints only
     * this part.
     */
    private int strawSlot = 0;
    /**
     * pressed drives the button's 3-unit sink. downInside records that the current gesture began
     * on the button, so a press that starts elsewhere never activates it.
     */
    private boolean pressed;
    private boolean downInside;
    /**
     * Set once by the first change and never cleared. Until then the button is neither drawn nor
     * tappable.
     */
    private boolean introStarted;
    private long introStartMillis;

    public StoryPlusPaintView(Context context, StoryPlusConfig.Friend friend, ProgressStore wardrobe) {
        this(context, friend, wardrobe, false);
    }

    /**
     * The body renderer reads the same wardrobe, so accessory state set here shows up in its
     * drawing.
     */
    public StoryPlusPaintView(Context context, StoryPlusConfig.Friend friend, ProgressStore wardrobe, boolean costumeMode) {
        super(context);
        this.wardrobe = wardrobe;
        this.friend = friend;
        this.costumeMode = costumeMode;
        this.body = new CompanionTrajectory(context, friend, wardrobe);
        setContentDescription(costumeMode
                ? "给" + friend.name + "换造型，修改后可以保存"
                : "给" + friend.name + "涂色，点击颜色，再点动物身体，就可以出发");
        setLayerType(LAYER_TYPE_HARDWARE, null);
    }

    public void setListener(PaintListener listener) {
        this.listener = listener;
    }

    /**
     * Button card bounds as fractions of design height. For example, h = 840 gives 745.92 to
     * 813.96.
     */
    private float topOfCard(float height) {
        return height * 0.888f;
    }

    private float bottomOfCard(float height) {
        return height * 0.969f;
    }

    private float panelTop(float height) {
        return height * 0.175f;
    }

    /**
     * The costume panel ends higher so the item tags fit under it. At h = 840 it ends at 562.8
     * instead of 593.88.
     */
    private float panelBottom(float height) {
        return height * (costumeMode ? 0.670f : 0.707f);
    }

    /**
     * Resets the whole paint first, clearing any shader, stroke width, cap or text settings left
     * by the previous shape.
     */
    private void setFillColor(int color) {
        paint.reset();
        paint.setAntiAlias(true);
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    protected void onDraw(Canvas raw) {
        super.onDraw(raw);
        if (getWidth() <= 0) return;
        // Maps the view onto a 420-wide design space. For example, a 1080x2160 view gives s ≈
        // 2.571 and h = 840.
        float s = getWidth() / 420f;
        float h = getHeight() / s;
        // Stored so onTouchEvent can use the same fractional layout as this frame.
        designHeight = h;
        float time = (SystemClock.uptimeMillis() - startMillis) / 1000f;
        raw.save();
        raw.scale(s, s);

        setFillColor(0xffdef2fd);
        // The gradient shader overrides the flat color just set. It is cleared right after so
        // later shapes draw flat.
        paint.setShader(new LinearGradient(0, 0, 0, h, 0xffbfe9ff, 0xffffe4cd, Shader.TileMode.CLAMP));
        raw.drawRect(0, 0, 420, h, paint);
        paint.setShader(null);
        // Seven translucent clouds in three staggered rows 39 units apart, each swaying ±12 units
        // on its own phase.
        for (int i = 0; i < 7; i++) {
            float x = 40 + i * 72 + (float) Math.sin(time * 0.45 + i) * 12f;
            float y = h * 0.120f + (i % 3) * 39;
            setFillColor(0x6effffff);
            raw.drawOval(x - 45, y - 16, x + 47, y + 19, paint);
        }

        // Close button at (38, 50). The touch test x < 78, y < 90 covers it with some margin.
        setFillColor(0x27535c77);
        raw.drawCircle(38, 54, 28, paint);
        setFillColor(0xefffffff);
        raw.drawCircle(38, 50, 27, paint);
        setFillColor(0xffa8a0ad);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(3);
        raw.drawCircle(38, 50, 26, paint);
        paint.setStyle(Paint.Style.FILL);
        drawLabel(raw, "×", 38, 60, 31, 0xffa29ba9);

        float top = panelTop(h);
        float bottom = panelBottom(h);
        setFillColor(0x6cffffff);
        raw.drawRoundRect(19, top, 401, bottom, 34, 34, paint);
        setFillColor(0x64ffffff);
        raw.drawRoundRect(29, top + 9, 391, bottom - 9, 28, 28, paint);
        drawDrop(raw, 355, top + 38, 8 + (float) Math.sin(time * 2f) * 1.5f, 0xc5ffffff);
        drawDrop(raw, 72, top + 65, 5, 0xb0ffffff);

        // Body center and size. onTouchEvent recomputes these with the same formulas, so both must
        // change together.
        float cy = (top + bottom) * 0.5f + 13;
        float bodyScale = Math.min(370, (bottom - top) * 0.93f);
        // The cape is drawn before the body so it sits behind it. Hats and friend items are drawn
        // after so they sit on top.
        if (costumeMode && friend == StoryPlusConfig.Friend.SHEEP) {
            WheelRenderer.drawStarCape(raw, wardrobe, 210, cy, time, bodyScale);
        }
        body.draw(raw, 210, cy, bodyScale, time, false, true);
        if (costumeMode) {
            if (friend == StoryPlusConfig.Friend.SHEEP) {
                WheelRenderer.drawStrawHat(raw, wardrobe, 210, cy, bodyScale);
            } else if (friend == StoryPlusConfig.Friend.CRAB) {
                ShellHatDrawer.drawShellHat(raw, wardrobe, 210, cy, bodyScale);
            } else if (friend == StoryPlusConfig.Friend.GOLDFISH
                    || friend == StoryPlusConfig.Friend.COW
                    || friend == StoryPlusConfig.Friend.DOG
                    || friend == StoryPlusConfig.Friend.SEALION
                    || friend == StoryPlusConfig.Friend.HORSE) {
                FriendDrawer.drawFriend(raw, wardrobe, friend, 210, cy, bodyScale, time);
            }
            // Tags are centered on 0.704h and span y - 17 to y + 24, so at h = 840 they cover
            // 574.36 to 615.36, inside the touch band 0.674h to 0.746h.
            float itemY = h * 0.704f;
            if (friend == StoryPlusConfig.Friend.SHEEP && wardrobe.isRewardClaimed("straw_hat")) {
                drawItemTag(raw, 49, 202, itemY, selectedSlot == 0,
                        wardrobe.isAccessoryWorn("straw_hat"), "摘下草帽", "戴上草帽");
            }
            if (friend == StoryPlusConfig.Friend.SHEEP && wardrobe.isRewardClaimed("star_cape")) {
                drawItemTag(raw, 219, 371, itemY, selectedSlot == 1,
                        wardrobe.isAccessoryWorn("star_cape"), "脱下披风", "穿上披风");
            }
            if (friend == StoryPlusConfig.Friend.CRAB && wardrobe.isRewardClaimed("shell_hat")) {
                drawItemTag(raw, 105, 316, itemY, selectedSlot == 2,
                        wardrobe.isAccessoryWorn("shell_hat"), "摘下贝壳帽", "戴上贝壳帽");
            }
            String friendItem = FriendDrawer.friendItemKey(friend);
            // The friend item shares the shell hat's x span and uses slot 3. COW and HORSE get
            // blanket labels; others get hat labels.
            if (!friendItem.isEmpty() && wardrobe.isRewardClaimed(friendItem)) {
                boolean hat = friend != StoryPlusConfig.Friend.COW
                        && friend != StoryPlusConfig.Friend.HORSE;
                drawItemTag(raw, 105, 316, itemY, selectedSlot == 3,
                        wardrobe.isAccessoryWorn(friendItem),
                        hat ? "摘下帽子" : "取下毛毯",
                        hat ? "戴上帽子" : "披上毛毯");
            }
        }

        // Short sparkle burst around the last painted spot.
        if (touchX >= 0) {
            // Burst age runs from 0 to 1 over 650 ms. After that nothing is drawn, even though
            // touchX stays set.
            float age = (SystemClock.uptimeMillis() - lastPickMillis) / 650f;
            if (age < 1f) {
                for (int i = 0; i < 7; i++) {
                    float radius = 8 + age * 34;
                    float a = (float) (i * Math.PI * 2 / 7);
                    // Alpha fades from 215 to 0 over a fixed warm color. At age 0.5 the alpha is
                    // 107, the ring radius is 25 and the dots are 2.75 wide.
                    setFillColor((Math.max(0, (int) (215 * (1 - age))) << 24) | 0xfff4ab);
                    raw.drawCircle(
                            touchX + (float) Math.cos(a) * radius,
                            touchY + (float) Math.sin(a) * radius,
                            1 + (1 - age) * 3.5f, paint);
                }
            }
        }

        // Swatches sit in five columns at x = 53 + 78k (53 to 365) and two rows at 0.768h and
        // 0.837h. The selected one gets a wobbling white ring.
        for (int i = 0; i < palette.length; i++) {
            float x = 53 + (i % 5) * 78;
            float y = h * (i < 5 ? 0.768f : 0.837f);
            float wiggle = (float) Math.sin(time * 3.9) * 2f;
            if (colorIndex == i) {
                setFillColor(0xefffffff);
                raw.drawCircle(x, y, 27 + wiggle, paint);
                setFillColor(0xffdeab7d);
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(2.5f);
                raw.drawCircle(x, y, 25 + wiggle, paint);
                paint.setStyle(Paint.Style.FILL);
            }
            setFillColor(palette[i]);
            raw.drawCircle(x, y, 20, paint);
            setFillColor(0x77745760);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(1.5f);
            raw.drawCircle(x, y, 20, paint);
            paint.setStyle(Paint.Style.FILL);
        }
        // Drawn last so the button sits above everything else.
        drawIntroAnimation(raw, h, time);
        raw.restore();
        // Keeps the clouds, sparkles and intro animating without any other trigger.
        postInvalidateDelayed(40);
    }

    // Fades and springs the start button in after the first change.
    private void drawIntroAnimation(Canvas canvas, float height, float time) {
        if (!introStarted) return;
        // The intro lasts 430 ms. After it ends, the button is drawn directly, with no extra
        // layer.
        float raw = (SystemClock.uptimeMillis() - introStartMillis) / 430f;
        if (raw >= 1f) {
            drawStartButton(canvas, height, time);
            return;
        }
        float t = Math.max(0f, Math.min(1f, raw));
        // Smoothstep easing for the fade and the 18-unit rise.
        float eased = t * t * (3f - 2f * t);
        // Scale grows from 0 at t = 0 to 1 at t = 1 and overshoots in between. For example, t =
        // 0.8 gives about 1.029, so the button springs into place.
        float scale = 1f + 2.15f * (t - 1f) * (t - 1f) * (t - 1f)
                + 1.15f * (t - 1f) * (t - 1f);
        float cx = 210;
        float cy = (topOfCard(height) + bottomOfCard(height)) * 0.5f;
        // Clamped to at least 1 so the layer is never fully transparent.
        int alpha = Math.max(1, Math.min(255, Math.round(255f * eased)));
        // Layer bounds reach past the card by the shadow and rise offsets. restoreToCount also
        // undoes the translate and scale below.
        int layer = canvas.saveLayerAlpha(45, topOfCard(height) - 24,
                375, bottomOfCard(height) + 22, alpha);
        canvas.translate(0, 18f * (1f - eased));
        canvas.scale(scale, scale, cx, cy);
        drawStartButton(canvas, height, time);
        canvas.restoreToCount(layer);
    }

    private void drawStartButton(Canvas canvas, float height, float time) {
        float top = topOfCard(height);
        float bottom = bottomOfCard(height);
        // While pressed, the face and its contents shift 3 units down-right. The shadow stays put.
        float offset = pressed ? 3 : 0;
        float pulse = (float) (0.5 + 0.5 * Math.sin(time * 2.4));

        setFillColor(0x2854475b);
        canvas.drawRoundRect(59, top + 9, 361, bottom + 10, 37, 37, paint);
        setFillColor(0xefffffff);
        canvas.drawRoundRect(54 + offset, top - 3 + offset,
                366 - offset, bottom + 3 + offset, 38, 38, paint);

        setFillColor(0xffffb970);
        paint.setShader(new LinearGradient(60, top, 358, bottom,
                0xffff966c, 0xffffc665, Shader.TileMode.CLAMP));
        canvas.drawRoundRect(59 + offset, top + 2 + offset,
                361 - offset, bottom - 2 + offset, 34, 34, paint);
        paint.setShader(null);
        setFillColor(0x6dffffff);
        canvas.drawRoundRect(69 + offset, top + 7 + offset,
                351 - offset, top + 15 + offset, 7, 7, paint);

        drawDrop(canvas, 92 + offset, top + (bottom - top) * 0.47f + offset,
                10 + 2 * pulse, 0xfffff9d1);
        drawDrop(canvas, 112 + offset, top + (bottom - top) * 0.30f + offset,
                3.5f, 0xbfffffff);

        float iconX = 326 - offset;
        float iconY = (top + bottom) * 0.5f + offset;
        setFillColor(0x53ffffff);
        canvas.drawCircle(iconX, iconY, 20, paint);
        setFillColor(0xffb58e8b);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(4);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        // A rounded arrow: a horizontal shaft plus two strokes meeting at its tip.
        Path play = new Path();
        play.moveTo(iconX - 8, iconY);
        play.lineTo(iconX + 8, iconY);
        play.moveTo(iconX + 1, iconY - 7);
        play.lineTo(iconX + 8, iconY);
        play.lineTo(iconX + 1, iconY + 7);
        canvas.drawPath(play, paint);
        paint.setStyle(Paint.Style.FILL);
        drawLabel(canvas, costumeMode ? "保存" : "开始", 204 + offset, (top + bottom) * 0.5f + 9 + offset,
                25, 0xff744c55);
    }

    private void drawItemTag(Canvas canvas, float left, float right, float y, boolean selected,
                             boolean worn, String offLabel, String onLabel) {
        float top = y - 17;
        float bottom = top + 41;
        setFillColor(0x225b566d);
        canvas.drawRoundRect(left + 1, top + 4, right + 1, bottom + 4, 22, 22, paint);
        setFillColor(selected ? 0xffffd689 : 0xfffff9e9);
        canvas.drawRoundRect(left, top, right, bottom, 22, 22, paint);
        setFillColor(selected ? 0xffffb35b : 0xffe6c8a8);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2.3f);
        canvas.drawRoundRect(left + 1, top + 1, right - 1, bottom - 1, 21, 21, paint);
        paint.setStyle(Paint.Style.FILL);
        drawDrop(canvas, left + 21, top + 19, 7, selected ? 0xffffa83d : 0xffe1b682);
        // Shows the action a tap will take: the remove label when the item is worn, otherwise the
        // put-on label.
        drawLabel(canvas, worn ? offLabel : onLabel,
                (left + right) * 0.5f + 8, top + 25, 16, 0xff815b53);
    }

    /**
     * Only the first call starts the intro timer and makes the accessibility announcement. Every
     * call notifies onChanged and redraws.
     */
    private void startIntro() {
        if (!introStarted) {
            introStarted = true;
            introStartMillis = SystemClock.uptimeMillis();
            announceForAccessibility(costumeMode ? "可以保存新造型啦" : "可以开始冒险啦");
        }
        if (listener != null) listener.onChanged();
        invalidate();
    }

    /**
     * A four-pointed sparkle whose points lie size units from the center. The control points at
     * 0.17 and 0.16 of size pinch the sides inward.
     */
    private void drawDrop(Canvas canvas, float x, float y, float size, int color) {
        setFillColor(color);
        Path drop = new Path();
        drop.moveTo(x, y - size);
        drop.quadTo(x + size * 0.17f, y - size * 0.16f, x + size, y);
        drop.quadTo(x + size * 0.17f, y + size * 0.16f, x, y + size);
        drop.quadTo(x - size * 0.17f, y + size * 0.16f, x - size, y);
        drop.quadTo(x - size * 0.17f, y - size * 0.16f, x, y - size);
        drop.close();
        canvas.drawPath(drop, paint);
    }

    private void drawLabel(Canvas canvas, String text, float x, float y, int sizeDp, int color) {
        setFillColor(color);
        paint.setTypeface(Typeface.create("sans-serif-rounded", Typeface.BOLD));
        paint.setTextAlign(Paint.Align.CENTER);
        // The size is in design units; because the canvas is scaled, text grows with view width.
        paint.setTextSize(sizeDp);
        canvas.drawText(text, x, y, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Before layout the width is 0, so every event is consumed and ignored.
        float s = getWidth() / 420f;
        if (s <= 0) return true;
        float x = event.getX() / s;
        float y = event.getY() / s;
        float h = designHeight;
        // The button's touch area extends a few units past the card. It only counts after the
        // intro has started.
        boolean start = introStarted && y >= topOfCard(h) - 5 && y <= bottomOfCard(h) + 6
                && x >= 54 && x <= 366;

        // DOWN returns true so the view receives the rest of the gesture. Only UP falls through to
        // the tap handling below.
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downInside = start;
                pressed = start;
                invalidate();
                return true;
            case MotionEvent.ACTION_MOVE:
                // Sliding off un-presses the button. Sliding back re-presses it only if the
                // gesture began on it.
                boolean nowPressed = downInside && start;
                if (pressed != nowPressed) {
                    pressed = nowPressed;
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                pressed = false;
                downInside = false;
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
                break;
            default:
                return true;
        }

        // On release, checks run in order: close area, button, costume tags, palette, then the
        // animal panel. The first match wins.
        boolean activated = downInside && start;
        downInside = false;
        pressed = false;
        invalidate();
        if (x < 78 && y < 90) {
            if (listener != null) listener.onCancelled();
            return true;
        }
        if (activated) {
            if (!introStarted) return true;
            // In coloring mode the friend is marked as colored before the host is told to save.
            if (!costumeMode) wardrobe.markFriendColored(friend);
            if (listener != null) listener.onSave();
            return true;
        }

        // Tag row precedence: the friend item, then the shell hat, then the straw hat, then the
        // cape, which is the default with slot 1. A tap on an unclaimed item changes nothing.
        if (costumeMode && y > h * 0.674f && y < h * 0.746f) {
            String selectedItem = "star_cape";
            int slot = -1;
            String friendItem = FriendDrawer.friendItemKey(friend);
            if (!friendItem.isEmpty() && x >= 105 && x <= 316) {
                selectedItem = friendItem;
                slot = 3;
            } else if (friend == StoryPlusConfig.Friend.CRAB && x >= 105 && x <= 316) {
                selectedItem = "shell_hat";
                slot = 2;
            } else if (friend == StoryPlusConfig.Friend.SHEEP && x >= 49 && x <= 202) {
                selectedItem = "straw_hat";
                slot = 0;
            } else if (friend == StoryPlusConfig.Friend.SHEEP
                    && x >= 219 && x <= 371) {
                slot = 1;
            } else {
                return true;
            }
            if (wardrobe.isRewardClaimed(selectedItem)) {
                selectedSlot = slot;
                // Flips the worn state and selects the slot, so a later swatch tap recolors this
                // item.
                wardrobe.setWearing(selectedItem, !wardrobe.isAccessoryWorn(selectedItem));
                startIntro();
            }
            return true;
        }
        if (y > h * 0.728f && y < h * 0.870f) {
            // The row splits at 0.804h. For example, x = 140 rounds to column 1, is 9 units from
            // its center at 131, and gives index 1 or 6.
            int row = y < h * 0.804f ? 0 : 1;
            int column = Math.round((x - 53) / 78f);
            if (column >= 0 && column < 5 && Math.abs(x - (53 + column * 78)) < 33) {
                colorIndex = row * 5 + column;
                boolean needsPreview = false;
                // With an accessory selected, the swatch also paints it. The straw hat only
                // repaints part strawSlot; other items take one color.
                if (costumeMode && selectedSlot >= 0) {
                    String itemToPaint;
                    switch (selectedSlot) {
                        case 0:
                            itemToPaint = "straw_hat";
                            break;
                        case 1:
                            itemToPaint = "star_cape";
                            break;
                        case 2:
                            itemToPaint = "shell_hat";
                            break;
                        default:
                            itemToPaint = FriendDrawer.friendItemKey(friend);
                            break;
                    }
                    if (wardrobe.isRewardClaimed(itemToPaint)) {
                        if (selectedSlot == 0) {
                            wardrobe.setWearPart(itemToPaint, strawSlot,
                                    palette[colorIndex]);
                        } else {
                            wardrobe.setWearColor(itemToPaint, palette[colorIndex]);
                        }
                        wardrobe.setWearing(itemToPaint, true);
                        needsPreview = true;
                    }
                }
                // Sent even when nothing was painted, so the host can follow the current color.
                if (listener != null) listener.onSlotSelected(colorIndex);
                if (needsPreview) {
                    startIntro();
                } else {
                    invalidate();
                }
            }
            return true;
        }

        // Panel taps are tested in order: straw hat parts, shell hat, cape box, friend item, then
        // the body.
        float ptop = panelTop(h);
        float pbottom = panelBottom(h);
        if (y > ptop && y < pbottom) {
            // Same geometry as onDraw, so taps land where the body was drawn.
            float scale = Math.min(370, (pbottom - ptop) * 0.93f);
            float cx = 210;
            float cy = (ptop + pbottom) * 0.5f + 13;
            if (costumeMode && friend == StoryPlusConfig.Friend.SHEEP
                    && wardrobe.isRewardClaimed("straw_hat")) {
                // A non-negative return is a hat part index. It becomes strawSlot, so later swatch
                // taps keep painting this part.
                int hatSlot = WheelRenderer.hitTestHat(x, y, cx, cy, scale);
                if (hatSlot >= 0) {
                    strawSlot = hatSlot;
                    selectedSlot = 0;
                    wardrobe.setWearPart("straw_hat", hatSlot, palette[colorIndex]);
                    wardrobe.setWearing("straw_hat", true);
                    touchX = x;
                    touchY = y;
                    lastPickMillis = SystemClock.uptimeMillis();
                    startIntro();
                    return true;
                }
            }
            if (costumeMode && friend == StoryPlusConfig.Friend.CRAB
                    && wardrobe.isRewardClaimed("shell_hat")
                    && ShellHatDrawer.hitTestShellHat(x, y, cx, cy, scale)) {
                selectedSlot = 2;
                wardrobe.setWearColor("shell_hat", palette[colorIndex]);
                wardrobe.setWearing("shell_hat", true);
                touchX = x;
                touchY = y;
                lastPickMillis = SystemClock.uptimeMillis();
                startIntro();
                return true;
            }
            if (costumeMode && friend == StoryPlusConfig.Friend.SHEEP
                    && wardrobe.isRewardClaimed("star_cape")
                    && x > cx - 161f * scale / 218f && x < cx - 42f * scale / 218f
                    && y > cy - 35f * scale / 218f && y < cy + 112f * scale / 218f) {
                wardrobe.setWearColor("star_cape", palette[colorIndex]);
                wardrobe.setWearing("star_cape", true);
                selectedSlot = 1;
                touchX = x;
                touchY = y;
                lastPickMillis = SystemClock.uptimeMillis();
                startIntro();
                return true;
            }
            String friendItem = FriendDrawer.friendItemKey(friend);
            if (costumeMode && !friendItem.isEmpty() && wardrobe.isRewardClaimed(friendItem)
                    && FriendDrawer.hitTestFriend(friend, x, y, cx, cy + 13, scale)) {
                selectedSlot = 3;
                int friendPart = 0;
                // Picks which part to paint: COW and HORSE split left and right of cx; DOG and
                // SEALION split at scale * 74 / 206 above the lowered center.
                if (friend == StoryPlusConfig.Friend.COW) {
                    friendPart = x > cx ? 1 : 0;
                } else if (friend == StoryPlusConfig.Friend.DOG) {
                    friendPart = y > cy + 13 - scale * 74f / 206f ? 1 : 0;
                } else if (friend == StoryPlusConfig.Friend.SEALION) {
                    friendPart = y > cy + 13 - scale * 74f / 206f ? 1 : 0;
                } else if (friend == StoryPlusConfig.Friend.HORSE) {
                    friendPart = x > cx ? 1 : 0;
                }
                wardrobe.setWearPart(friendItem, friendPart, palette[colorIndex]);
                wardrobe.setWearing(friendItem, true);
                touchX = x;
                touchY = y;
                lastPickMillis = SystemClock.uptimeMillis();
                startIntro();
                return true;
            }

            // Design units per body unit: the larger of the body's hit width and height is fitted
            // into scale.
            float full = scale / Math.max(
                    body.getHitHalfWidth() * 2f, body.getHitHalfHeight() * 2f);
            float canvasX = (x - cx) / full;
            // These friends are drawn mirrored, so flip x before hit-testing the body.
            boolean mirror = friend == StoryPlusConfig.Friend.SHEEP
                    || friend == StoryPlusConfig.Friend.CRAB
                            || friend == StoryPlusConfig.Friend.COW
                            || friend == StoryPlusConfig.Friend.DOG
                            || friend == StoryPlusConfig.Friend.SEALION;
            // Negating x here matches how these friends are drawn mirrored, so the part under the
            // finger is found.
            if (mirror) canvasX = -canvasX;
            float canvasY = (y - cy) / full;
            int hit = body.hitPart(canvasX, canvasY);
            // A miss changes nothing. A hit clears the accessory selection, so later swatch taps
            // no longer repaint an item.
            if (hit != -1) {
                selectedSlot = -1;
                body.notifyTap(hit, palette[colorIndex]);
                touchX = x;
                touchY = y;
                lastPickMillis = SystemClock.uptimeMillis();
                startIntro();
            }
        }
        return true;
    }
}
