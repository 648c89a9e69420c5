/*
 * Turns images into bitmaps of a requested size. decodeScaled decodes from an open descriptor with
 * subsampling (decodeSampled), then center-crops to the target aspect (cropToAspect). fitCenter
 * and scaleBitmap instead fit a whole bitmap into a fixed canvas with bars. openUri and pickImage
 * supply the image from a file path, a content URI or the system picker, and closeQuietly closes
 * descriptors. Most failures are caught and returned as null rather than thrown; the log helper
 * discards its input.
 */
package com.jallalin.imaging;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Bitmap.Config;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.FileDescriptor;

public class BitmapHelper {

    private static String TAG = "Photo";

    /**
     * Empty body, so each log call costs only the string concatenation done by its caller.
     */
    private static void log(String tag, String msg) {
    }

    /**
     * Returns a dst_w x dst_h bitmap with src scaled uniformly to fit entirely inside and
     * centered, with the leftover bars painted black; returns null on any Exception or Error.
     * Example: 400x200 into 100x100 gives scale min(0.25, 0.5) = 0.25, so a 100x50 image is drawn
     * at left 0, top 25.
     */
    public static Bitmap fitCenter(Bitmap src, int dst_w, int dst_h) {
        try {
            int src_w = src.getWidth();
            int src_h = src.getHeight();

            log(TAG, "dst image: wxh " + dst_w + ", " + dst_h);
            log(TAG, "external src image: wxh " + src_w + ", " + src_h);

            // draw bitmap over white so there will be no alpha
            {
                // canvas over white

                Bitmap b_over_white = Bitmap.createBitmap(src_w, src_h, Config.ARGB_8888);
                // Compositing onto opaque white makes transparent areas of src come out white, not
                // black, once it is drawn on the black destination.
                Canvas can_over_white = new Canvas(b_over_white);
                Paint pnt_white = new Paint();
                pnt_white.setStyle(Paint.Style.FILL);
                pnt_white.setColor(Color.WHITE);
                can_over_white.drawRect(0, 0, src_w, src_h, pnt_white);

                can_over_white.drawBitmap(src, 0.0f, 0.0f, null);

                src = b_over_white;
            }

            // Taking the smaller ratio keeps the whole image visible: one axis fills exactly and
            // the other gets bars.
            float scale = Math.min(1.0f * dst_w / src_w, 1.0f * dst_h / src_h);

            Bitmap new_dst_bit = Bitmap.createBitmap(dst_w, dst_h, Config.ARGB_8888);
            Canvas can_other = new Canvas(new_dst_bit);

            Paint pnt_black = new Paint();

            pnt_black.setStyle(Paint.Style.FILL);
            pnt_black.setColor(Color.BLACK);
            can_other.drawRect(0, 0, dst_w, dst_h, pnt_black);

            // blit bitmap
            int w = (int) (src_w * scale);
            int h = (int) (src_h * scale);
            // Integer division centers the image; an odd leftover puts the extra pixel on the
            // right or bottom.
            int left = (dst_w - w) / 2;
            int top = (dst_h - h) / 2;

            RectF to_dst = new RectF(left, top, left + w, top + h);

            // Reset clears the black fill so the paint carries only bitmap filtering for the
            // scaled draw.
            pnt_black.reset();
            {
                pnt_black.setFilterBitmap(true);
            }
            can_other.drawBitmap(src, null, to_dst, pnt_black);

            return new_dst_bit;
        }
        catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
        catch (Error er) {
            er.printStackTrace();
            return null;
        }
    }

    /**
     * Scales src by the smaller of cmax/src_w and rmax/src_h onto a cmax x rmax white canvas,
     * anchored at the top-left rather than centered. Returns null for a null src, any non-positive
     * size, or any Throwable. Example: 300x100 into 150x150 gives scale 0.5, a 150x50 image at the
     * top with white below.
     */
    public static Bitmap scaleBitmap(Bitmap src, int cmax, int rmax) {
        Bitmap bmp = null;
        if(src!=null) {
            try {
                int src_w = src.getWidth();
                int src_h = src.getHeight();
                if(src_w>0 && src_h>0 && cmax>0 && rmax>0) {
                    float scale = Math.min(1.0f * cmax / src_w, 1.0f * rmax / src_h);

                    if(scale>0.0f) {
                        int w = Math.max(1, Math.round(src_w * scale));
                        int h = Math.max(1, Math.round(src_h * scale));

                        bmp = Bitmap.createBitmap(cmax, rmax, Config.ARGB_8888);
                        Canvas c = new Canvas(bmp);
                        Paint p = new Paint();

                        p.setStyle(Paint.Style.FILL);
                        p.setColor(Color.WHITE);
                        c.drawRect(0, 0, cmax, rmax, p);

                        Matrix m = new Matrix();
                        m.postScale(scale, scale);
                        c.drawBitmap(src, m, p);
                    }
                }
            }
            catch (Throwable th) {
                bmp = null;
            }
        }

        return bmp;
    }


    /**
     * Center-crops src to the dst_w:dst_h aspect and scales the crop into a dst_w x dst_h RGB_565
     * bitmap, or returns null on any Exception or Error. When src is wider than tall, the crop is
     * found with the axes swapped and the result is rotated 90 degrees.
     */
    public static Bitmap cropToAspect(Bitmap src, int dst_w, int dst_h) {
        try {

            // in landscape the crop rectangle is computed with the axes swapped.

            Rect dst_rect = new Rect();
            Integer deg = null;
            {
                int src_w = src.getWidth();
                int src_h = src.getHeight();

                log(TAG, "dst image: wxh " + dst_w + ", " + dst_h);
                log(TAG, "external src image: wxh " + src_w + ", " + src_h);

                int ww,  wh;

                if (src_w > src_h) {
                    // landscape
                    log(TAG, "landscape image");
                    deg = 1;
                    ww = src_h;
                    wh = src_w;
                }
                else {
                    ww = src_w;
                    wh = src_h;
                }

                // The loop body always ends in break, so it runs exactly once.
                for(;;) {
                    int wlen = ww * dst_h;
                    int hlen = wh * dst_w;
                    // Comparing ww*dst_h with wh*dst_w compares aspect ratios without division. If
                    // the source is relatively taller, full width is kept and height is trimmed;
                    // otherwise full height is kept and width is trimmed.
                    if (hlen > wlen) {
                        // Example: 300x400 source, 100x100 target: wlen 30000 < hlen 40000, so
                        // height = 300 and the crop is rows 50 to 350 across the full width.
                        int height = wlen / dst_w;

                        dst_rect.left = 0;
                        dst_rect.right = ww;

                        dst_rect.top = (wh - height) / 2;
                        dst_rect.bottom = dst_rect.top + height;
                    }
                    else {
                        int width = hlen / dst_h;

                        dst_rect.left = (ww - width) / 2;
                        dst_rect.right = dst_rect.left + width;

                        dst_rect.top = 0;
                        dst_rect.bottom = wh;
                    }
                    break;
                }
            }

            Rect to_dst = new Rect(0, 0, dst_w, dst_h);

            Matrix src_to_dst = new Matrix();

            {
                // dst_rect still holds swapped-axis coordinates here, so width() is the side that
                // becomes the output width after any rotation. The crop already has the target
                // aspect, so its other side scales to about dst_h.
                float scale = 1.0f * dst_w / dst_rect.width();
                src_to_dst.postScale(scale, scale);
            }


            if(deg!=null) {

                src_to_dst.postRotate(90);

                // swap the crop rectangle's axes back into source coordinates

                Rect rcn = new Rect(dst_rect);

                // Swaps the crop back into source coordinates so createBitmap cuts the right
                // region before the matrix rotates it.
                dst_rect.left = rcn.top;
                dst_rect.right = rcn.bottom;

                dst_rect.top = rcn.left;
                dst_rect.bottom = rcn.right;
            }

            Bitmap new_dst_bit = Bitmap.createBitmap(src, dst_rect.left, dst_rect.top, dst_rect.width(), dst_rect.height(), src_to_dst, true/*filter*/);

            // Drawing into an exact dst_w x dst_h bitmap absorbs the rounding from integer crop
            // sizes: any extra pixel is clipped and any shortfall is left as a margin.
            Bitmap bfinal = Bitmap.createBitmap(dst_w, dst_h, Config.RGB_565); // for photo
            Canvas can = new Canvas(bfinal);
            can.drawBitmap(new_dst_bit, 0, 0, null);
            // createBitmap may return src itself when no transform applies, so only a separate
            // bitmap is recycled here.
            if (new_dst_bit != src)
                new_dst_bit.recycle();

            return bfinal;

        } catch(Exception ex) {
            ex.printStackTrace();
            return null;
        }
        catch (Error er) {
            er.printStackTrace();
            return null;
        }
    }

    /**
     * Reads only the bounds first, picks inSampleSize from them, then decodes for real as RGB_565.
     * The finally block closes p_bfd on every path, so the caller must not reuse it. Returns null
     * on Exception or OutOfMemoryError.
     */
    private static Bitmap decodeSampled(ParcelFileDescriptor p_bfd, int dst_w, int dst_h) {
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // Calculate inSampleSize
            options.inJustDecodeBounds = true;
            FileDescriptor fd = p_bfd.getFileDescriptor();
            BitmapFactory.decodeFileDescriptor(fd, null, options);

            log(TAG, "raw photo: w,h=" + options.outWidth + ", " + options.outHeight);

            int sample = 1;
            int reqWidth = dst_w;
            int reqHeight = dst_h;

            int width = options.outWidth;
            int height = options.outHeight;

            // When the requested and source orientations differ, the source dimensions are swapped
            // so each one is compared against the matching requested side.
            if (reqWidth > reqHeight && width < height ||
                    reqWidth < reqHeight && width > height) {
                height = options.outWidth;
                width = options.outHeight;
            }

            // Halves both sides until both fall below the request, adding one to sample per
            // halving. Example: 1000x800 for 300x300 goes to 500x400, then 250x200, giving
            // inSampleSize 3. The decoder rounds values that are not powers of two down to a power
            // of two.
            for (; ; ) {
                if (width < reqWidth &&
                        height < reqHeight)
                    break;

                width /= 2;
                height /= 2;
                sample++;
            }

            log(TAG, "raw photo: w,h=" + options.outWidth + ", " + options.outHeight + " ->scale: 1/" + sample);

            options.inSampleSize = sample;
            options.inPreferredConfig = Config.RGB_565; // saves memory
            // If set to true, the decoder will return null (no bitmap), 
            // but the out... fields will still be set, allowing the caller to query the bitmap without allocating the memory for its pixels
            options.inJustDecodeBounds = false;
            return BitmapFactory.decodeFileDescriptor(fd, null, options);
        } catch(OutOfMemoryError er) {
            closeQuietly(p_bfd);
        } catch(Exception er) {
            closeQuietly(p_bfd);
        }
        finally {
            closeQuietly(p_bfd);
        }

        return null;
    }

    /**
     * The intermediate bitmap is recycled once cropToAspect has copied from it. Returns null when
     * decoding or cropping fails.
     */
    public static Bitmap decodeScaled(ParcelFileDescriptor p_bfd, int dst_w, int dst_h) {
        Bitmap sampled = decodeSampled(p_bfd, dst_w, dst_h);
        if (sampled != null) {
            Bitmap scaled = cropToAspect(sampled, dst_w, dst_h);
            if (!sampled.isRecycled())
                sampled.recycle();
            return scaled;
        }
        return null;
    }

    /**
     * Opens file: URIs straight from the filesystem and any other URI through the activity's
     * ContentResolver, read-only. Returns null on any Exception, including a URI with no scheme.
     * The descriptor can be handed to decodeScaled, which closes it.
     */
    public static ParcelFileDescriptor openUri(Activity act, Uri uri) {
        try {
            if (uri.getScheme().equals("file")) {
                File file = new File(uri.getPath());
                ParcelFileDescriptor p_bfd = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
                return p_bfd;
            }
            ContentResolver contentResolver = act.getContentResolver();
            return contentResolver.openFileDescriptor(uri, "r");
        }
        catch (Exception e) {
            return null;
        }
    }

    /**
     * The result comes back through the activity's onActivityResult with the given request code.
     */
    public static void pickImage(Activity act, int code) {
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        act.startActivityForResult(Intent.createChooser(intent, "Select Picture"), code);
    }

    /**
     * Swallows any Throwable from close, so it never throws.
     */
    public static void closeQuietly(ParcelFileDescriptor p) {
        try {
            if (p != null) {
                p.close();
            }
        }
        catch (Throwable th) {
        }
    }
}
