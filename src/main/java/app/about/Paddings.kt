package app.about

/** A view's padding on each side, in pixels, as captured before any insets were added. */
internal data class Paddings(val left: Int, val top: Int, val right: Int, val bottom: Int)
