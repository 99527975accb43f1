package net.dorviria.common.ui.views

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

/**
 * Only subclasses can construct this class, and it passes no Context to SwipeRefreshLayout.
 */
open class EightSwipeRefreshLayout protected constructor() : SwipeRefreshLayout(null)
