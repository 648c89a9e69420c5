/*
 * Decodes a fixed set of drawable resources into Bitmap objects and keeps them in public static
 * fields, so any code in the process can read them without decoding again. loadBitmaps fills every
 * field in one pass, and until it has run each field is null. The fields are plain mutable statics
 * with no locking, so the call should finish before other threads read them. A later call replaces
 * every reference with a freshly decoded bitmap.
 */
package fennelor.kidspaint;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public class BrushBitmaps {
    /**
     * Eight shader_normal bitmaps plus normal9 and normal10 form one numbered run of ten; the last
     * two come from resources without the shader_ prefix, so their field names differ in form.
     */
    public static Bitmap shaderNormal1;
    public static Bitmap shaderNormal2;
    public static Bitmap shaderNormal3;
    public static Bitmap shaderNormal4;
    public static Bitmap shaderNormal5;
    public static Bitmap shaderNormal6;
    public static Bitmap shaderNormal7;
    public static Bitmap shaderNormal8;
    public static Bitmap normal9;
    public static Bitmap normal10;
    /**
     * The blur run mirrors the normal run: eight shader_blur bitmaps followed by blur9 and blur10,
     * each decoded from the resource of the same name.
     */
    public static Bitmap shaderBlur1;
    public static Bitmap shaderBlur2;
    public static Bitmap shaderBlur3;
    public static Bitmap shaderBlur4;
    public static Bitmap shaderBlur5;
    public static Bitmap shaderBlur6;
    public static Bitmap shaderBlur7;
    public static Bitmap shaderBlur8;
    public static Bitmap blur9;
    public static Bitmap blur10;
    /**
     * Fourteen firework bitmaps, numbered 1 through 14 with no gaps, each taken from the
     * firework_N drawable with the same number.
     */
    public static Bitmap firework1;
    public static Bitmap firework2;
    public static Bitmap firework3;
    public static Bitmap firework4;
    public static Bitmap firework5;
    public static Bitmap firework6;
    public static Bitmap firework7;
    public static Bitmap firework8;
    public static Bitmap firework9;
    public static Bitmap firework10;
    public static Bitmap firework11;
    public static Bitmap firework12;
    public static Bitmap firework13;
    public static Bitmap firework14;
    /**
     * Only numbers 1, 2, 4 and 5 exist here; there is no yingguangbi3 field or load call, so code
     * that walks this run by number must skip 3.
     */
    public static Bitmap yingguangbi1;
    public static Bitmap yingguangbi2;
    public static Bitmap yingguangbi4;
    public static Bitmap yingguangbi5;
    /**
     * Mask bitmaps come in pairs, one brush mask and one glow mask per shape, and each half of a
     * pair is loaded from its own drawable.
     */
    public static Bitmap crossStar2BrushMask;
    public static Bitmap crossStar2GlowMask;
    public static Bitmap crossStar3BrushMask;
    public static Bitmap crossStar3GlowMask;
    public static Bitmap scatterStar2BrushMask;
    public static Bitmap scatterStar2GlowMask;
    public static Bitmap xdemoYuanxingYingmaoSmooth;
    public static Bitmap xdemoBianpingYingmao;
    public static Bitmap xdemoChalk;
    /**
     * shu1, shu8, xue1 and xue2 are loaded the same way as the rest; their numbering has gaps, and
     * these four are the only fields in their runs.
     */
    public static Bitmap shu1;
    public static Bitmap shu8;
    public static Bitmap xue1;
    public static Bitmap xue2;

    /**
     * Calls context.getResources() once per field and decodes with default options, so each bitmap
     * is scaled for the screen density as BitmapFactory.decodeResource does when given no options.
     * The context is used only inside this call and is not stored, so an Activity can be passed
     * without the class keeping it. If a resource cannot be decoded, BitmapFactory returns null
     * and the matching field stays null with no exception, so callers should check before drawing.
     */
    public static void loadBitmaps(Context context) {
        shaderNormal1 = BitmapFactory.decodeResource(context.getResources(), R.drawable.shader_normal1);
        shaderNormal2 = BitmapFactory.decodeResource(context.getResources(), R.drawable.shader_normal2);
        shaderNormal3 = BitmapFactory.decodeResource(context.getResources(), R.drawable.shader_normal3);
        shaderNormal4 = BitmapFactory.decodeResource(context.getResources(), R.drawable.shader_normal4);
        shaderNormal5 = BitmapFactory.decodeResource(context.getResources(), R.drawable.shader_normal5);
        shaderNormal6 = BitmapFactory.decodeResource(context.getResources(), R.drawable.shader_normal6);
        shaderNormal7 = BitmapFactory.decodeResource(context.getResources(), R.drawable.shader_normal7);
        shaderNormal8 = BitmapFactory.decodeResource(context.getResources(), R.drawable.shader_normal8);
        normal9 = BitmapFactory.decodeResource(context.getResources(), R.drawable.normal9);
        normal10 = BitmapFactory.decodeResource(context.getResources(), R.drawable.normal10);

        shaderBlur1 = BitmapFactory.decodeResource(context.getResources(), R.drawable.shader_blur1);
        shaderBlur2 = BitmapFactory.decodeResource(context.getResources(), R.drawable.shader_blur2);
        shaderBlur3 = BitmapFactory.decodeResource(context.getResources(), R.drawable.shader_blur3);
        shaderBlur4 = BitmapFactory.decodeResource(context.getResources(), R.drawable.shader_blur4);
        shaderBlur5 = BitmapFactory.decodeResource(context.getResources(), R.drawable.shader_blur5);
        shaderBlur6 = BitmapFactory.decodeResource(context.getResources(), R.drawable.shader_blur6);
        shaderBlur7 = BitmapFactory.decodeResource(context.getResources(), R.drawable.shader_blur7);
        shaderBlur8 = BitmapFactory.decodeResource(context.getResources(), R.drawable.shader_blur8);
        blur9 = BitmapFactory.decodeResource(context.getResources(), R.drawable.blur9);
        blur10 = BitmapFactory.decodeResource(context.getResources(), R.drawable.blur10);
        // Firework resources put an underscore before the number (firework_1), unlike the shader
        // resources, so field and resource names differ in form.
        firework1 = BitmapFactory.decodeResource(context.getResources(), R.drawable.firework_1);
        firework2 = BitmapFactory.decodeResource(context.getResources(), R.drawable.firework_2);
        firework3 = BitmapFactory.decodeResource(context.getResources(), R.drawable.firework_3);
        firework4 = BitmapFactory.decodeResource(context.getResources(), R.drawable.firework_4);
        firework5 = BitmapFactory.decodeResource(context.getResources(), R.drawable.firework_5);
        firework6 = BitmapFactory.decodeResource(context.getResources(), R.drawable.firework_6);
        firework7 = BitmapFactory.decodeResource(context.getResources(), R.drawable.firework_7);
        firework8 = BitmapFactory.decodeResource(context.getResources(), R.drawable.firework_8);
        firework9 = BitmapFactory.decodeResource(context.getResources(), R.drawable.firework_9);
        firework10 = BitmapFactory.decodeResource(context.getResources(), R.drawable.firework_10);
        firework11 = BitmapFactory.decodeResource(context.getResources(), R.drawable.firework_11);
        firework12 = BitmapFactory.decodeResource(context.getResources(), R.drawable.firework_12);
        firework13 = BitmapFactory.decodeResource(context.getResources(), R.drawable.firework_13);
        firework14 = BitmapFactory.decodeResource(context.getResources(), R.drawable.firework_14);
        yingguangbi1 = BitmapFactory.decodeResource(context.getResources(), R.drawable.yingguangbi_1);
        yingguangbi2 = BitmapFactory.decodeResource(context.getResources(), R.drawable.yingguangbi_2);
        yingguangbi4 = BitmapFactory.decodeResource(context.getResources(), R.drawable.yingguangbi_4);
        yingguangbi5 = BitmapFactory.decodeResource(context.getResources(), R.drawable.yingguangbi_5);
        crossStar2BrushMask = BitmapFactory.decodeResource(context.getResources(), R.drawable.cross_star_2_brush_mask);
        crossStar2GlowMask = BitmapFactory.decodeResource(context.getResources(), R.drawable.cross_star_2_glow_mask);
        crossStar3BrushMask = BitmapFactory.decodeResource(context.getResources(), R.drawable.cross_star_3_brush_mask);
        crossStar3GlowMask = BitmapFactory.decodeResource(context.getResources(), R.drawable.cross_star_3_glow_mask);
        scatterStar2BrushMask = BitmapFactory.decodeResource(context.getResources(), R.drawable.scatter_star_2_brush_mask);
        scatterStar2GlowMask = BitmapFactory.decodeResource(context.getResources(), R.drawable.scatter_star_2_glow_mask);
        xdemoYuanxingYingmaoSmooth = BitmapFactory.decodeResource(context.getResources(), R.drawable.xdemo_yuanxing_yingmao_smooth);
        xdemoBianpingYingmao = BitmapFactory.decodeResource(context.getResources(), R.drawable.xdemo_bianping_yingmao);
        xdemoChalk = BitmapFactory.decodeResource(context.getResources(), R.drawable.xdemo_chalk);
        shu1 = BitmapFactory.decodeResource(context.getResources(), R.drawable.shu1);
        shu8 = BitmapFactory.decodeResource(context.getResources(), R.drawable.shu8);
        xue1 = BitmapFactory.decodeResource(context.getResources(), R.drawable.xue1);
        // xue2 is the last field filled; once this line runs, every static field in the class has
        // been assigned.
        xue2 = BitmapFactory.decodeResource(context.getResources(), R.drawable.xue2);
    }
}
