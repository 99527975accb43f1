package uikit

import android.content.Context
import android.graphics.Color
import androidx.core.content.ContextCompat
import net.dorviria.R

/**
 * The home icon's colours on a collapsing header: white over the expanded header, the app's blue
 * once the bar has collapsed. Each channel is a base value and the range it moves by.
 */
class ThemeColors(context: Context) {
    private val collapsed = ContextCompat.getColor(context, R.color.eight_blue)

    @JvmField val baseAlpha = Color.alpha(Color.WHITE)
    @JvmField val baseRed = Color.red(Color.WHITE)
    @JvmField val baseGreen = Color.green(Color.WHITE)
    @JvmField val baseBlue = Color.blue(Color.WHITE)
    @JvmField val alphaRange = Color.alpha(collapsed) - baseAlpha
    @JvmField val redRange = Color.red(collapsed) - baseRed
    @JvmField val greenRange = Color.green(collapsed) - baseGreen
    @JvmField val blueRange = Color.blue(collapsed) - baseBlue
}
