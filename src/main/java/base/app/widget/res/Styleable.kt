package base.app.widget.res

import net.dorviria.R

/** The attribute arrays of the app's custom views, as aapt builds them from src/main/res. */
object Styleable {
    @JvmField
    val EightLoadingView: IntArray = R.styleable.EightLoadingView
}
