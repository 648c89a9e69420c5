package fennelor.kidspaint.business.common.crop;

import android.graphics.Bitmap;
import android.graphics.Matrix;

/**
 * Class tracking a bitmap together with the amount by which it should be
 * rotated to look correct.
 */
class RotatedBitmap {
    private Bitmap bitmap;
    private int degrees;

    public RotatedBitmap(Bitmap bitmap, int degrees) {
        this.bitmap = bitmap;
        // Clip samples so we don't have to handle giant numbers
        this.degrees = degrees % 360;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    /**
     * @return The bitmap's height, or its width when it is sideways
     */
    public int getRotatedWidth() {
        if (bitmap == null) {
            return 0;
        }
        if (isSideways()) {
            return bitmap.getWidth();
        } else {
            return bitmap.getHeight();
        }
    }

    public Matrix createRotationMatrix() {
        Matrix matrix = new Matrix();

        if (bitmap == null || degrees == 0) {
            // Do not change anything. Identity matrix is the best in this case.
            return matrix;
        }
        // Rotate from centre of image
        matrix.preTranslate(-(bitmap.getWidth() / 2), -(bitmap.getHeight() / 2));
        // This is the actual rotation here
        matrix.postRotate(degrees);
        // This bit compensates for the fact that the width/height can change during rotate
        matrix.postTranslate(getRotatedHeight() / 2, getRotatedWidth() / 2);

        return matrix;
    }

    public int getDegrees() {
        return degrees;
    }

    /**
     * @return The bitmap's width, or its height when it is sideways
     */
    public int getRotatedHeight() {
        if (bitmap == null) {
            return 0;
        }
        if (isSideways()) {
            return bitmap.getHeight();
        } else {
            return bitmap.getWidth();
        }
    }

    /**
     * @return If this bitmap has been rotated by an odd multiple of 90 degrees, return true. Else
     * return false.
     */
    public boolean isSideways() {
        // Integer division truncates, so 45 gives 0 (not sideways), 135 gives 1 and 270 gives 3
        // (both sideways).
        return (degrees / 90) % 2 != 0;
    }

    public void recycle() {
        if (bitmap != null) {
            bitmap.recycle();
            // Once cleared, the size getters return 0 and createRotationMatrix returns the
            // identity matrix.
            bitmap = null;
        }
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

/*****************************************************************************
 * Bean Accessors & Helpers **************************************************
 *****************************************************************************/

    public void setDegrees(int degrees) {
        // Unlike the constructor, this does not reduce the value modulo 360.
        this.degrees = degrees;
    }
}
