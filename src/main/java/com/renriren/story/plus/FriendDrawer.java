/*
 * Draws the accessory a story friend is wearing and hit-tests taps against it, in a 206-unit
 * design space scaled to the friend's on-screen size. drawFriend maps the friend to an item key
 * through friendItemKey, asks ProgressStore whether that item is worn and which colours it uses,
 * then draws the shape for that friend around (x, y); two branches share drawSaddle. hitTestFriend
 * undoes the same scale so a screen point can be checked against a per-friend rectangle in design
 * units.
 */
package com.renriren.story.plus;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

final class FriendDrawer {
    private FriendDrawer() {
    }

    static void drawFriend(
            Canvas canvas, ProgressStore progress, StoryPlusConfig.Friend friend, float x, float y, float size, float time) {
        // An empty key means the friend has no accessory, so nothing is drawn and wear state is
        // not queried for it.
        String itemKey = friendItemKey(friend);
        if (itemKey.isEmpty() || !progress.isAccessoryWorn(itemKey)) {
            return;
        }
        // A size of 206 draws at 1:1, and a size of 103 halves every design coordinate below.
        float scale = size / 206f;
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The single restore at the end undoes every translate, scale and rotate below, so the
        // caller's canvas matrix comes back unchanged.
        canvas.save();
        canvas.translate(x, y);
        canvas.scale(scale, scale);
        if (friend == StoryPlusConfig.Friend.GOLDFISH) {
            // The crown bobs up and down by at most 1.5 design units as time advances.
            float bob = (float) Math.sin(time * 1.8d) * 1.5f;
            canvas.translate(64f, -48f + bob);
            canvas.rotate(30f);
            Path crown = new Path();
            crown.moveTo(-34f, 20f);
            crown.lineTo(-30f, -10f);
            crown.lineTo(-15f, 1f);
            crown.lineTo(-1f, -27f);
            crown.lineTo(13f, 0f);
            crown.lineTo(31f, -13f);
            crown.lineTo(33f, 20f);
            crown.close();
            // The crown fill comes from the wear colour stored for this item, and the given colour
            // is passed alongside the key as a default.
            paint.setColor(progress.getWearColor(itemKey, 0xFFFFD99D));
            canvas.drawPath(crown, paint);
            // The outline strokes the same path, and the style is set back to FILL afterwards
            // because the pearls use this same paint.
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(3f);
            paint.setColor(0xFFF7F0CF);
            canvas.drawPath(crown, paint);
            paint.setStyle(Paint.Style.FILL);
            int[] colors = {0xFFF7F0FF, 0xFFE3E8FF, 0xFFFFDFE8, 0xFFF7F0FF, 0xFFE3E8FF};
            for (int i = 0; i < 5; i++) {
                // Five pearls sit 15 units apart from x = -30 to 30; the middle one (i = 2) is
                // highest at -26, i = 0 and 4 sit at -12, and i = 1 and 3 sit at 0, so the row
                // rises to a peak.
                float px = -30f + i * 15f;
                float py = i == 2 ? -26f : (i % 2 == 0 ? -12f : 0f);
                paint.setColor(colors[i]);
                canvas.drawCircle(px, py, 7f, paint);
                paint.setColor(0xAAFFFFFF);
                // A small translucent white dot up and left of each pearl's centre acts as a
                // highlight.
                canvas.drawCircle(px - 2f, py - 2f, 2.5f, paint);
            }
        } else if (friend == StoryPlusConfig.Friend.HORSE) {
            // The horse reuses the saddle shape with its own placement and a smaller vertical bob.
            canvas.translate(-4f, -20f + (float) Math.sin(time * 1.35f) * .5f);
            canvas.scale(.42f, .40f);
            drawSaddle(canvas, paint, progress, itemKey, time);
        } else if (friend == StoryPlusConfig.Friend.DOG) {
            canvas.translate(51f, -80f + (float) Math.sin(time * 1.5f) * 1f);
            canvas.scale(.58f, .58f);
            canvas.rotate(-9f);
            paint.setStyle(Paint.Style.FILL);
            Path shell = new Path();
            shell.moveTo(-54f, 15f);
            shell.cubicTo(-58f, -12f, -38f, -40f, -7f, -43f);
            shell.cubicTo(30f, -44f, 48f, -19f, 52f, 14f);
            shell.close();
            // Part index 0 colours both the shell and the collar below, and part 1 colours the
            // band across the shell.
            paint.setColor(progress.getWearPart(itemKey, 0, 0xFFF6CA7D));
            canvas.drawPath(shell, paint);
            paint.setColor(progress.getWearPart(itemKey, 1, 0xFF9AC7D5));
            canvas.drawRoundRect(-54f, 4f, 52f, 16f, 6f, 6f, paint);
            Path collar = new Path();
            collar.moveTo(-66f, 13f);
            collar.quadTo(-3f, 29f, 64f, 10f);
            collar.quadTo(41f, 31f, -2f, 32f);
            collar.quadTo(-45f, 32f, -66f, 13f);
            collar.close();
            paint.setColor(progress.getWearPart(itemKey, 0, 0xFFF6CA7D));
            canvas.drawPath(collar, paint);
            paint.setColor(0xB0FFFFFF);
            canvas.drawOval(-32f, -32f, -15f, -19f, paint);
            paint.setColor(0xFFFFF2BC);
            canvas.drawCircle(0f, 10f, 6f, paint);
        } else if (friend == StoryPlusConfig.Friend.SEALION) {
            canvas.translate(32f, -76f + (float) Math.sin(time * 1.5f) * 1f);
            canvas.scale(.65f, .65f);
            // Part 0 colours the shell and part 1 the band, while the rim oval, the boss and its
            // centre use fixed colours.
            paint.setColor(progress.getWearPart(itemKey, 0, 0xFF76D7E5));
            Path shell = new Path();
            shell.moveTo(-54f, 9f);
            shell.cubicTo(-51f, -36f, -20f, -47f, 5f, -45f);
            shell.cubicTo(38f, -43f, 53f, -25f, 53f, 9f);
            shell.close();
            canvas.drawPath(shell, paint);
            paint.setColor(progress.getWearPart(itemKey, 1, 0xFFFFDB83));
            canvas.drawRoundRect(-55f, 1f, 55f, 17f, 7f, 7f, paint);
            paint.setColor(0xFFF7F3DD);
            canvas.drawOval(-67f, 8f, 67f, 24f, paint);
            paint.setColor(0xFFFFF0BB);
            canvas.drawCircle(0f, 7f, 9f, paint);
            paint.setColor(0xFF6A99A8);
            canvas.drawCircle(0f, 7f, 4f, paint);
        } else {
            // Any friend not matched above, COW included, gets the saddle drawing with this
            // placement.
            canvas.translate(0f, -19f);
            canvas.scale(.45f, .48f);
            drawSaddle(canvas, paint, progress, itemKey, time);
        }
        canvas.restore();
    }

    private static void drawSaddle(
            Canvas canvas, Paint paint, ProgressStore progress, String itemKey, float time) {
        // wind moves the lower edge and the stripe ends by up to 2.2 units, while the top edge and
        // the closing curve back to the start stay fixed, so the saddle sways from its top.
        float wind = (float) Math.sin(time * 1.35f) * 2.2f;
        Path saddle = new Path();
        saddle.moveTo(-69f, -36f);
        saddle.cubicTo(-47f, -50f, -7f, -49f, 24f, -35f);
        saddle.cubicTo(28f, -11f + wind, 31f, 8f + wind, 27f, 26f + wind);
        saddle.quadTo(0f, 17f + wind, -12f, 28f + wind);
        saddle.quadTo(-42f, 15f + wind, -66f, 26f + wind);
        saddle.quadTo(-71f, -4f, -69f, -36f);
        saddle.close();
        paint.setColor(progress.getWearPart(itemKey, 0, 0xFFF8C1D2));
        canvas.drawPath(saddle, paint);
        // After the part 0 fill, the same path is stroked in part 1 as a rounded outline.
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(5f);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setColor(progress.getWearPart(itemKey, 1, 0xFF9FD5D1));
        canvas.drawPath(saddle, paint);
        paint.setStrokeWidth(4f);
        paint.setColor(0xFFFFE7A0);
        for (int i = 0; i < 3; i++) {
            // Three stripes start on the top edge at x = -45, -25 and -5 and lean 8 units right by
            // the time they reach the lower edge.
            float x = -45f + i * 20f;
            canvas.drawLine(x, -38f, x + 8f, 18f + wind, paint);
        }
        paint.setStyle(Paint.Style.FILL);
        // Five beads along the hem at x = -57, -39, -21, -3 and 15, alternating two colours.
        for (int i = 0; i < 5; i++) {
            float x = -57f + i * 18f;
            paint.setColor(i % 2 == 0 ? 0xFFFFE9A9 : 0xFFFFF4F0);
            canvas.drawCircle(x, 24f + wind, 3.6f, paint);
        }
    }

    /**
     * Returns whether screen point (x, y) lies on the accessory of a friend drawn at (cx, cy) with
     * this size, using open rectangles in design units. Example: size 103 gives scale 0.5, so a
     * tap 30 px right of and 40 px above the centre becomes lx = 60, ly = -80, which falls inside
     * the goldfish box.
     */
    static boolean hitTestFriend(
            StoryPlusConfig.Friend friend, float x, float y, float cx, float cy, float size) {
        float scale = size / 206f;
        // A zero or negative size would make the division below meaningless, so such friends are
        // never hit.
        if (scale <= 0f) {
            return false;
        }
        float lx = (x - cx) / scale;
        float ly = (y - cy) / scale;
        if (friend == StoryPlusConfig.Friend.GOLDFISH) {
            return lx > 39f && lx < 139f && ly > -105f && ly < 4f;
        }
        if (friend == StoryPlusConfig.Friend.COW) {
            return lx > -35f && lx < 17f && ly > -49f && ly < 0f;
        }
        if (friend == StoryPlusConfig.Friend.DOG) {
            return lx > 11f && lx < 91f && ly > -111f && ly < -49f;
        }
        if (friend == StoryPlusConfig.Friend.HORSE) {
            return lx > -41f && lx < 18f && ly > -49f && ly < 2f;
        }
        // Any friend without a rectangle above returns false.
        return friend == StoryPlusConfig.Friend.SEALION
                && lx > -15f && lx < 79f && ly > -112f && ly < -55f;
    }

    /**
     * Gives the accessory key that drawFriend checks against ProgressStore; any other friend gets
     * an empty string, which drawFriend treats as nothing to draw.
     */
    static String friendItemKey(StoryPlusConfig.Friend friend) {
        if (friend == StoryPlusConfig.Friend.GOLDFISH) return "pearl_crown";
        if (friend == StoryPlusConfig.Friend.COW) return "rainbow_bell";
        if (friend == StoryPlusConfig.Friend.DOG) return "star_medal";
        if (friend == StoryPlusConfig.Friend.SEALION) return "rainbow_tail";
        if (friend == StoryPlusConfig.Friend.HORSE) return "rainbow_saddle";
        return "";
    }
}
