package app.util4

import android.content.Context

/** Converts density-independent pixels to pixels with the display density of the given context. */
object DimensionUtils {
    fun dpToPxFloat(context: Context, dp: Number): Float = dp.toFloat() * context.resources.displayMetrics.density

    /** Rounded to the nearest pixel. */
    fun dpToPx(context: Context, dp: Number): Int = (dpToPxFloat(context, dp) + 0.5f).toInt()

    fun dipToPx(context: Context, dp: Number): Int = dpToPx(context, dp)

    fun convertDpToPx(context: Context, dp: Number): Int = dpToPx(context, dp)

    fun toPixels(context: Context, dp: Number): Int = dpToPx(context, dp)

    fun calculateSize(context: Context, dp: Number): Int = dpToPx(context, dp)
}
