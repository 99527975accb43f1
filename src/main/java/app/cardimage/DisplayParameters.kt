/*
 * Captures the default display's size in pixels and the density scale for an activity, read on
 * each call into an immutable value.
 */
package app.cardimage

import android.graphics.Point
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity

data class DisplayParameters(
    val width: Int,
    val height: Int,
    val scale: Float
) {
    companion object Factory {
        /**
         * Calls are serialized on the companion object.
         */
        @Synchronized
        fun getDisplayParameters(context: AppCompatActivity): DisplayParameters {
            val wm = context.getSystemService(AppCompatActivity.WINDOW_SERVICE) as WindowManager
            val size = Point()
            wm.defaultDisplay.getSize(size)
            return DisplayParameters(
                size.x,
                size.y,
                context.resources.displayMetrics.density
            )
        }
    }
}
