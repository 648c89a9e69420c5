/*
 * Draws a stylised cat on a Canvas, either as a steady pose with an optional sword or as a staged
 * reveal that unfolds from a tilted start into that same pose. All shapes share one Paint and one
 * Path, so one instance must not draw from two threads at once, and each shape resets the path
 * first. drawCat and drawFigure only convert their flags and forward to drawFigureFading.
 * drawRisingFigure repeats the body geometry under its own transforms. Coordinates are in cat
 * units, with the feet at the origin and y growing downward.
 */
package com.renriren.story.rooster;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

final class CatDrawer {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();

    /**
     * Draws a 14-wide line from base to tip in the given color, with a 10-unit pale oval bounding
     * the tip.
     */
    private void drawEar(Canvas canvas, float baseX, float baseY, float tipX, float tipY, int fur, boolean highlight) {
        DrawKit.drawLine(canvas, paint, baseX, baseY, tipX, tipY, fur, 14F);
        DrawKit.fillOval(canvas, paint, tipX - 5F, tipY - 5F, tipX + 5F, tipY + 5F, 0xFFF5C8A4);
    }

    /**
     * Two segments, 15 then 12 wide, run from (mx, my) through (tx, ty) to (hx, hy), with a pale
     * cap at the end point. The rising figure uses this for both of its bent limbs.
     */
    private void drawTail(Canvas canvas, float mx, float my, float tx, float ty, float hx, float hy, int fur) {
        DrawKit.drawLine(canvas, paint, mx, my, tx, ty, fur, 15F);
        DrawKit.drawLine(canvas, paint, tx, ty, hx, hy, fur, 12F);
        DrawKit.fillOval(canvas, paint, hx - 5F, hy - 5F, hx + 5F, hy + 5F, 0xFFF5C8A4);
    }

    /**
     * Face layers are drawn back to front, so later ovals cover earlier ones. The brows and mouth
     * stroke with the shared path and leave the paint in stroke style.
     */
    private void drawFace(Canvas canvas, float time, boolean closeEyes, float eyeOpen) {
        DrawKit.fillOval(canvas, paint, -8F, -140F, 10F, -117F, 0xFFF0C79E);
        DrawKit.fillOval(canvas, paint, -27F, -187F, 29F, -132F, 0xFFF7D3AC);
        DrawKit.fillOval(canvas, paint, -26F, -192F, 25F, -166F, 0xFF3B3548);
        DrawKit.fillOval(canvas, paint, -22F, -176F, 25F, -139F, 0xFFF7D3AC);
        DrawKit.fillOval(canvas, paint, -11F, -209F, 12F, -187F, 0xFF3C3241);
        // Brows.
        DrawKit.setStroke(paint, 0xFF614650, 2.25F);

        path.reset();
        path.moveTo(-17.5F, -162F);
        path.cubicTo(-14.6F, -164.5F, -9.4F, -164.4F, -5.5F, -161.9F);
        canvas.drawPath(path, paint);

        path.reset();
        path.moveTo(7.5F, -161.9F);
        path.cubicTo(11.4F, -164.4F, 16.6F, -164.5F, 19.5F, -162F);
        canvas.drawPath(path, paint);
        // Eyes: a short blink every 5.1 seconds; closeEyes keeps them shut.
        float openAmount = closeEyes ? 1f : (time % 5.1f > 0.05f && time % 5.1f < 0.21f ? 1f : eyeOpen);
        // For example, at time 10.3, 10.3 % 5.1 is 0.1, which falls inside the 0.05 to 0.21
        // window, so openAmount is 1 for that 0.16-second blink.
        float closeAmount = 1f - openAmount;
        // The oval eyes fade in as openAmount falls. With eyeOpen 0 and no blink they are fully
        // opaque, and with eyeOpen 0.5 they are drawn at half alpha.
        if (closeAmount > 0.001f) {
            DrawKit.fillOval(canvas, paint, -16F, -157F, -5F, -146F, DrawKit.withAlpha(0xFFFFFFFF, closeAmount));
            DrawKit.fillOval(canvas, paint, 7F, -157F, 18F, -146F, DrawKit.withAlpha(0xFFFFFFFF, closeAmount));
            DrawKit.fillOval(canvas, paint, -13F, -155F, -7F, -149F, DrawKit.withAlpha(0xFF4D6379, closeAmount));
            DrawKit.fillOval(canvas, paint, 10F, -155F, 16F, -149F, DrawKit.withAlpha(0xFF4D6379, closeAmount));
            DrawKit.fillOval(canvas, paint, -12F, -154F, -10F, -152F, DrawKit.withAlpha(0xFFFFFFFF, closeAmount));
            DrawKit.fillOval(canvas, paint, 11F, -154F, 13F, -152F, DrawKit.withAlpha(0xFFFFFFFF, closeAmount));
        }
        // The line eyes use the opposite weight, so closeEyes or a blink shows only lines and
        // eyeOpen 0 shows only ovals.
        if (openAmount > 0.001f) {
            DrawKit.drawLine(canvas, paint, -15F, -152F, -5F, -152F, DrawKit.withAlpha(0xFF554855, openAmount), 2.5F);
            DrawKit.drawLine(canvas, paint, 8F, -152F, 17F, -152F, DrawKit.withAlpha(0xFF554855, openAmount), 2.5F);
        }
        DrawKit.fillOval(canvas, paint, -1F, -149F, 3F, -145F, 0xFFE5B491);
        DrawKit.setStroke(paint, 0xFFB66E73, 2.15F);

        path.reset();
        path.moveTo(-6F, -138.9F);
        // Chooses the flatter mouth curve when the eyes are forced shut or eyeOpen is above 0.75,
        // and the deeper curve otherwise.
        if (closeEyes || eyeOpen > 0.75f) {
            path.cubicTo(-2F, -136.9F, 3F, -136.9F, 8F, -138.9F);
        } else {
            path.cubicTo(-3.1F, -134.4F, 4.4F, -134.1F, 8F, -138.9F);
        }
        canvas.drawPath(path, paint);

        DrawKit.setStroke(paint, 0x55E99D99, 1F);

        path.reset();
        path.moveTo(-1.3F, -133.7F);
        path.quadTo(1.3F, -132.8F, 4F, -133.7F);
        canvas.drawPath(path, paint);
        DrawKit.fillOval(canvas, paint, -25F, -147F, -19F, -142F, 0x55ED9E9D);
        DrawKit.fillOval(canvas, paint, 19F, -147F, 25F, -142F, 0x55ED9E9D);
    }

    private void drawCollar(Canvas canvas, int gem) {
        DrawKit.fillRoundRect(canvas, paint, -8F, -193F, 9F, -187F, 3F, gem);
    }

    /**
     * Clamps to [0, 1] and then eases. For example, 0.5 maps to 0.5 and 0.25 maps to 0.15625, and
     * any input at or beyond either end gives 0 or 1.
     */
    private static float smoothstep(float v) {
        v = Math.max(0f, Math.min(1f, v));
        return v * v * (3f - 2f * v);
    }

    /**
     * t is not clamped, so a t outside [0, 1] extrapolates past a or b.
     */
    private static float lerp(float a, float b, float t) {
        return a + (b - a) * t;
    }

    /**
     * The pad oval is offset to the right of the tip, spanning 9 units left to 14 units right of
     * it.
     */
    private void drawPaw(Canvas canvas, float x, float y, float tipX, float tipY, int fur, int pad) {
        DrawKit.drawLine(canvas, paint, x, y, tipX, tipY, fur, 12F);
        DrawKit.fillOval(canvas, paint, tipX - 9F, tipY - 1F, tipX + 14F, tipY + 9F, pad);
    }

    /**
     * sleepy becomes eyeOpen 1 or 0, so a sleepy cat shows line eyes and an awake cat shows oval
     * eyes, apart from blinks.
     */
    void drawCat(Canvas canvas, float baseX, float baseY, float scale, int[] colors, SwordSwing motion,
                 float time, boolean squash, boolean profile, boolean sleepy, boolean tailMove, float glowAmount) {
        drawFigureFading(canvas, baseX, baseY, scale, colors, motion, time, squash, profile, sleepy,
                tailMove, glowAmount, sleepy ? 1f : 0f);
    }

    // Full cat pose, drawn relative to the feet at (baseX, baseY); profile mirrors it horizontally.
    void drawFigureFading(Canvas canvas, float baseX, float baseY, float scale, int[] colors, SwordSwing motion,
                         float time, boolean squash, boolean profile, boolean sleepy, boolean tailMove,
                         float glowAmount, float eyeOpen) {
        // Both weights are clamped because they scale alpha values and pick the mouth shape.
        glowAmount = Math.max(0f, Math.min(1f, glowAmount));
        eyeOpen = Math.max(0f, Math.min(1f, eyeOpen));
        // colors needs at least ten entries unless squash is set, in which case fixed values
        // replace every entry.
        int fur = squash ? 0xFFC6AFD9 : colors[0];
        int inner = squash ? 0xFFDBCCE8 : colors[1];
        int arm = squash ? 0xFFB99DD3 : colors[2];
        int belly = squash ? 0xFFFFEBD9 : colors[3];
        int innerEar = squash ? 0xFFA991C5 : colors[4];
        int stripe = squash ? 0xFF8966A8 : colors[5];
        int gem = squash ? 0xFFE9C98E : colors[6];
        int pad = squash ? 0xFFAB99C7 : colors[7];
        int padShadow = squash ? 0xFF695B58 : colors[8];
        int sword = squash ? 0xFFE1BB75 : colors[9];
        canvas.save();
        canvas.translate(baseX, baseY);
        // A negative x scale mirrors the whole figure about the feet, sword arm included.
        canvas.scale((profile ? -1F : 1F) * scale, scale);
        // Ground shadow.
        DrawKit.fillOval(canvas, paint, -36F, -3F, 37F, 7F, 0x43503D4C);
        // With tailMove, the two paw tips shift by up to 13 units in opposite x directions at 8
        // radians per second.
        float tailWag = tailMove ? (float) Math.sin(time * 8F) * 13F : 0F;
        drawPaw(canvas, -13F, -50F, -17F + tailWag, -8F, pad, padShadow);
        drawPaw(canvas, 13F, -50F, 17F - tailWag, -8F, pad, padShadow);
        // Drawn before the body so the body covers the limb's root.
        drawEar(canvas, -23F, -115F, -47F, -77F, inner, false);
        // Body.
        path.reset();
        path.moveTo(-26F, -125F);
        path.cubicTo(-40F, -115F, -29F, -79F, -33F, -60F);
        path.cubicTo(-44F, -36F, -33F, -32F, -21F, -31F);
        path.quadTo(-5F, -39F, 0F, -36F);
        path.quadTo(23F, -29F, 35F, -36F);
        path.cubicTo(26F, -60F, 32F, -103F, 25F, -125F);
        path.close();
        DrawKit.setFill(paint, fur);
        canvas.drawPath(path, paint);
        DrawKit.setStroke(paint, 0xFF79656B, 2.6F);
        canvas.drawPath(path, paint);
        // Sways the band's lower corners by up to 3.1 units in opposite directions.
        // motion.smoothedEnergy only shifts the phase.
        float tailDx = (float) Math.sin(2.9F * time + motion.smoothedEnergy) * 3.1F;
        path.reset();
        path.moveTo(-31F, -61F);
        path.quadTo(-37F, -39F, -31F + tailDx, -31F);
        path.quadTo(-6F, -39F, 0F, -35F);
        path.quadTo(19F, -34F, 35F - tailDx, -35F);
        path.lineTo(31F, -61F);
        path.close();
        DrawKit.setFill(paint, innerEar);
        canvas.drawPath(path, paint);
        // Belly and chest pattern.
        path.reset();
        path.moveTo(-9F, -123F);
        path.lineTo(8F, -123F);
        path.lineTo(5F, -68F);
        path.lineTo(-5F, -69F);
        path.close();
        DrawKit.setFill(paint, belly);
        canvas.drawPath(path, paint);
        DrawKit.fillRoundRect(canvas, paint, -28F, -66F, 29F, -57F, 5F, stripe);
        DrawKit.fillOval(canvas, paint, -4F, -69F, 6F, -54F, 0xFFFFE7BA);

        // The face and collar come after the body and belly so they sit on top.
        drawFace(canvas, time, sleepy, eyeOpen);
        drawCollar(canvas, gem);

        // Sword arm follows the swing angle and ends in a small paw.
        float angle = motion.angle;
        // The shoulder is at (26, -122), the hand is 43 units along angle, and the elbow is 22
        // units along angle + 0.32 rad. At angle 0 the hand is at (69, -122) and the elbow at
        // about (46.9, -115.1).
        float handX = 26F + (float) Math.cos(angle) * 43F;
        float handY = -122F + (float) Math.sin(angle) * 43F;
        float elbowX = 26F + (float) Math.cos(angle + 0.32F) * 22F;
        float elbowY = -122F + (float) Math.sin(angle + 0.32F) * 22F;
        DrawKit.drawLine(canvas, paint, 26F, -122F, elbowX, elbowY, arm, 16F);
        DrawKit.drawLine(canvas, paint, elbowX, elbowY, handX, handY, arm, 12F);
        DrawKit.fillOval(canvas, paint, handX - 6F, handY - 6F, handX + 6F, handY + 6F, 0xFFF6CCA6);
        // glowAmount gates the whole sword and scales its alpha. At angle 0 the hilt spans x 59 to
        // 87 and the blade ends at (146, -122).
        if (glowAmount > 0.001f) {
            float swordEndX = handX + (float) Math.cos(angle) * 77F;
            float swordEndY = handY + (float) Math.sin(angle) * 77F;
            DrawKit.drawLine(canvas, paint, handX - (float) Math.cos(angle) * 10F, handY - (float) Math.sin(angle) * 10F,
                    handX + (float) Math.cos(angle) * 18F, handY + (float) Math.sin(angle) * 18F,
                    DrawKit.withAlpha(sword, glowAmount), 8F);
            // Pale blade with a thin white highlight along it.
            DrawKit.drawLine(canvas, paint, handX + (float) Math.cos(angle) * 8F, handY + (float) Math.sin(angle) * 8F,
                    swordEndX, swordEndY, DrawKit.withAlpha(0xFFDAE8EE, glowAmount), 5.8F);
            // Drawn after the 5.8-wide blade so this 1.6-wide line shows on top of it.
            DrawKit.drawLine(canvas, paint, handX + (float) Math.cos(angle) * 9F, handY + (float) Math.sin(angle) * 9F,
                    swordEndX, swordEndY, DrawKit.withAlpha(0xFFFFFFFF, glowAmount), 1.6F);
            DrawKit.fillOval(canvas, paint, swordEndX - 3F, swordEndY - 3F, swordEndX + 3F, swordEndY + 3F, DrawKit.withAlpha(0xFFFFFFFF, glowAmount));
        }
        canvas.restore();
    }

    // Variant taking the sword glow as a flag.
    void drawFigure(Canvas canvas, float baseX, float baseY, float scale, int[] colors, SwordSwing motion,
                      float time, boolean squash, boolean profile, boolean sleepy, boolean tailMove, boolean petal) {
        // petal becomes a glow of exactly 0 or 1, so the sword is either absent or fully opaque.
        drawCat(canvas, baseX, baseY, scale, colors, motion, time, squash, profile, sleepy, tailMove, petal ? 1f : 0f);
    }

    // Staged reveal of the cat; reveal is clamped to [0, 1].
    void drawRisingFigure(Canvas canvas, float baseX, float baseY, float scale, int[] colors, SwordSwing motion,
                           float time, boolean squash, float reveal) {
        reveal = Math.max(0f, Math.min(1f, reveal));
        // The three stages start at reveal 0.06, 0.18 and 0.52, and all reach 1 at reveal 1. For
        // example, reveal 0.46 gives bodyP = smoothstep(0.5) = 0.5, so headAngle is -40 degrees.
        float bodyP = smoothstep((reveal - 0.06f) / 0.80f);
        float headP = smoothstep((reveal - 0.18f) / 0.82f);
        float swordP = smoothstep((reveal - 0.52f) / 0.48f);
        // At reveal 1, headTx is 0, headTy is -59 and headAngle is 0, so the later translate by 59
        // cancels out and the body lands where drawFigureFading draws it.
        float headTx = -58f * (1f - headP);
        float headTy = -10f - 49f * swordP;
        float headAngle = -80f + 80f * bodyP;

        // This needs at least nine entries unless squash is set. There is no sword color because
        // this method never draws a blade.
        int fur = squash ? 0xFFC6AFD9 : colors[0];
        int inner = squash ? 0xFFDBCCE8 : colors[1];
        int arm = squash ? 0xFFB99DD3 : colors[2];
        int belly = squash ? 0xFFFFEBD9 : colors[3];
        int innerEar = squash ? 0xFFA991C5 : colors[4];
        int stripe = squash ? 0xFF8966A8 : colors[5];
        int gem = squash ? 0xFFE9C98E : colors[6];
        int pad = squash ? 0xFFAB99C7 : colors[7];
        int padShadow = squash ? 0xFF695B58 : colors[8];

        canvas.save();
        canvas.translate(baseX, baseY);
        canvas.scale(scale, scale);
        // The shadow slides and darkens with swordP, from x -66..26 at alpha 0.14 to x -36..37 at
        // 0.26, the same span the steady pose uses.
        DrawKit.fillOval(canvas, paint, -66F + 30F * swordP, -4F, 26F + 11F * swordP, 7F,
                DrawKit.withAlpha(0xFF503D4C, 0.14f + 0.12f * swordP));

        // Legs run from the tilted hips through a bent knee down to the feet.
        for (int side = -1; side <= 1; side += 2) {
            float s = side;
            // Feet move from x -5 or 1 at y -2 when swordP is 0 to (±17, -8) when swordP is 1,
            // which matches the steady pose's paw tips without tailMove.
            float footX = (3F * s - 2F) * (1f - swordP) + 17F * s * swordP;
            float footY = -2F - 6F * swordP;
            float tilt = (float) Math.toRadians(headAngle);
            float hipOffset = 13F * s;
            // Hips sit 13 units either side of the body pivot along the tilt, so they follow the
            // body's rotation.
            float hipX = headTx + (float) Math.cos(tilt) * hipOffset;
            float hipY = headTy + hipOffset * (float) Math.sin(tilt);
            double phase = reveal * Math.PI;
            // The knee is the hip-to-foot midpoint pushed outward by up to 8 and up by up to 12.
            // sin(reveal * pi) is 0 at both ends, so the legs are straightest at reveal 0 and 1
            // and most bent at 0.5.
            float kneeX = (hipX + footX) * 0.5F + s * 8F * (float) Math.sin(phase);
            float kneeY = (hipY + footY) * 0.5F - (float) Math.sin(phase) * 12F;
            DrawKit.drawLine(canvas, paint, hipX, hipY, kneeX, kneeY, pad, 12F);
            DrawKit.drawLine(canvas, paint, kneeX, kneeY, footX, footY, pad, 11.6F);
            DrawKit.fillOval(canvas, paint, footX - 9F, footY - 1F, footX + 14F, footY + 9F, padShadow);
        }

        canvas.save();
        // Together with the shift below, this turns the body about its own point (0, -59), which
        // sits at (headTx, headTy).
        canvas.translate(headTx, headTy);
        canvas.rotate(headAngle, 0F, 0F);
        canvas.translate(0F, 59F);
        path.reset();
        path.moveTo(-26F, -125F);
        path.cubicTo(-40F, -115F, -29F, -79F, -33F, -60F);
        path.cubicTo(-44F, -36F, -33F, -32F, -21F, -31F);
        path.quadTo(-5F, -39F, 0F, -36F);
        path.quadTo(23F, -29F, 35F, -36F);
        path.cubicTo(26F, -60F, 32F, -103F, 25F, -125F);
        path.close();
        DrawKit.setFill(paint, fur);
        canvas.drawPath(path, paint);
        DrawKit.setStroke(paint, 0xFF79656B, 2.6F);
        canvas.drawPath(path, paint);
        // Sway amplitude grows with reveal, from 0.49 units at 0 to 1.89 at 1.
        float tailDx = (float)Math.sin(time*3.2f) * 1.4f * (0.35f + reveal);
        path.reset();
        path.moveTo(-31F, -61F);
        path.quadTo(-37F, -39F, -31F + tailDx, -31F);
        path.quadTo(-6F, -39F, 0F, -35F);
        path.quadTo(19F, -34F, 35F - tailDx, -35F);
        path.lineTo(31F, -61F);
        path.close();
        DrawKit.setFill(paint, innerEar);
        canvas.drawPath(path, paint);
        path.reset();
        path.moveTo(-9F, -123F);
        path.lineTo(8F, -123F);
        path.lineTo(5F, -68F);
        path.lineTo(-5F, -69F);
        path.close();
        DrawKit.setFill(paint, belly);
        canvas.drawPath(path, paint);
        DrawKit.fillRoundRect(canvas, paint, -28F, -66F, 29F, -57F, 5F, stripe);
        DrawKit.fillOval(canvas, paint, -4F, -69F, 6F, -54F, 0xFFFFE7BA);

        // The left limb swings out and back during the reveal.
        float returnPulse = (float)Math.sin(reveal * Math.PI);
        // At the halfway pulse of 1, the joint moves to (-47, -91) and the tip to (-54, -68). At
        // reveal 0 and 1 the limb spans (-23, -115) to (-47, -76), as drawEar draws it in the
        // steady pose.
        drawTail(canvas, -23F, -115F, -42F - 5F * returnPulse, 5F * returnPulse + -96F,
                -47F - 7F * returnPulse, 8F * returnPulse + -76F, inner);
        // Face and collar tilt around the neck during the reveal.
        canvas.save();
        // The translate, rotate, translate-back order turns the face by up to 9 degrees about (0,
        // -140) rather than about the body origin.
        canvas.translate(0F, -140F);
        canvas.rotate(returnPulse * 9f, 0F, 0F);
        canvas.translate(0F, 140F);
        // The eye weight falls from 1 at reveal 0.18 or below to 0 at 0.61 or above, so the cat
        // starts with line eyes and ends with oval eyes.
        drawFace(canvas, time, false, 1f - smoothstep((reveal - 0.18f) / 0.43f));
        drawCollar(canvas, gem);
        canvas.restore();

        // The sword arm blends into its normal swing pose late in the reveal.
        float gameplay = smoothstep((reveal - 0.53f) / 0.47f);
        // gameplay stays 0 until reveal 0.53. After that, the elbow and hand blend from the folded
        // pose toward the swing-driven positions and reach them at reveal 1.
        float handX = 26F + (float)Math.cos(motion.angle) * 43F;
        float handY = -122F + (float)Math.sin(motion.angle) * 43F;
        float elbowX = 26F + (float)Math.cos(motion.angle + 0.32F) * 22F;
        float elbowY = -122F + (float)Math.sin(motion.angle + 0.32F) * 22F;
        // Because this uses drawTail, the arm ends in its pale cap rather than the hand oval of
        // the steady pose.
        drawTail(canvas, 26F, -122F,
                lerp(40F + returnPulse * 4f, elbowX, gameplay), lerp(-104F + returnPulse * 8f, elbowY, gameplay),
                lerp(47F + returnPulse * 5f, handX, gameplay), lerp(-83F + returnPulse * 8f, handY, gameplay), arm);
        canvas.restore();
        // The two restores undo the body frame and then the outer base transform, matching the two
        // saves above.
        canvas.restore();
    }

}
