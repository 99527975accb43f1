package net.dorviria.common.ui.views

import android.content.Context
import android.util.AttributeSet
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

/**
 * Only subclasses can construct this class; they pass their Context and attributes on to SwipeRefreshLayout.
 */
open class EightSwipeRefreshLayout protected constructor(context: Context, attrs: AttributeSet?) : SwipeRefreshLayout(context, attrs)
