/*
 * Sizes views from two AppConfig values, using cacheSize as the base width and loadCount as the
 * base height, and captures a laid-out view into a bitmap. Each resize method reads its base
 * value, writes the new size into the view's existing layout params and assigns them back, which
 * makes the view request a new layout. A view that has no layout params yet cannot be resized this
 * way.
 */
package fennelor.kidspaint.common

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import fennelor.kidspaint.business.AppConfig

object AnimationHelper {
    fun resizeWidth(view: View, divisor: Float) {
        val width = AppConfig.cacheSize
        val params = view.layoutParams
        // Int divided by Float truncates toward zero: a cacheSize of 1080 with divisor 3.5 gives
        // 308.
        params.width = (width / divisor).toInt()
        view.layoutParams = params
    }

    fun resizeHeight(view: View, divisor: Float) {
        val height = AppConfig.loadCount
        val params = view.layoutParams
        params.height = (height / divisor).toInt()
        view.layoutParams = params
    }

    fun resizeHeightAndWidth(view: View, divisor: Float) {
        val height = AppConfig.loadCount
        val width = AppConfig.cacheSize
        val params = view.layoutParams
        params.height = (height / divisor).toInt()
        // Width takes the full cacheSize; only the height is divided.
        params.width = width
        view.layoutParams = params
    }

    fun setSquareSize(view: View) {
        val size = AppConfig.cacheSize
        val params = view.layoutParams
        params.width = size
        params.height = size
        view.layoutParams = params
    }

    fun setFourByThreeSize(view: View) {
        val width = AppConfig.cacheSize
        val params = view.layoutParams
        params.width = width
        // Integer math: a width of 800 gives a height of 1000.
        params.height = width * 5 / 4
        view.layoutParams = params
    }

    fun resizeSquareFromHeight(view: View, divisor: Float) {
        val height = AppConfig.loadCount
        val params = view.layoutParams
        params.width = (height / divisor).toInt()
        // Both sides come from loadCount, so the view is square: loadCount 1920 with divisor 4
        // gives 480 by 480.
        params.height = params.width
        view.layoutParams = params
    }

    fun resizeSquareFromWidth(view: View, divisor: Float) {
        val width = AppConfig.cacheSize
        val params = view.layoutParams
        params.height = (width / divisor).toInt()
        params.width = params.height
        view.layoutParams = params
    }

    fun resizeByScreenRatio(view: View, widthDivisor: Float, heightDivisor: Float) {
        val width = AppConfig.cacheSize
        val height = AppConfig.loadCount
        val params = view.layoutParams
        params.width = (width / widthDivisor).toInt()
        params.height = (height / heightDivisor).toInt()
        view.layoutParams = params
    }

    fun captureView(tempView: View): Bitmap {
        // The view must be laid out first, because a width or height of zero makes createBitmap
        // throw.
        val bitmap = Bitmap.createBitmap(tempView.width, tempView.height, Bitmap.Config.ARGB_8888)
        tempView.draw(Canvas(bitmap))
        return bitmap
    }

    fun getFirstPixel(bitmap: Bitmap): Int {
        val pixels = IntArray(bitmap.height * bitmap.width)
        // Copies every pixel only to read index 0, which is the top-left pixel as a packed ARGB
        // int.
        bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
        return pixels[0]
    }
}
