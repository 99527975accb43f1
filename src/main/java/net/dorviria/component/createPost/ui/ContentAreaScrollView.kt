/*
 * A ScrollView that passes each scroll change, the new and old horizontal and vertical offsets, to
 * one optional listener after the base class has handled it. A new listener replaces the previous
 * one, and null stops forwarding.
 */
package net.dorviria.component.createPost.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.ScrollView

class ContentAreaScrollView : ScrollView {
    private var contentScrollListener: ((Int, Int, Int, Int) -> Unit)? = null

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int = android.R.attr.scrollViewStyle)
            : super(context, attrs, defStyle)

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        contentScrollListener?.invoke(l, t, oldl, oldt)
    }

    fun setOnContentScrollChanged(listener: ((Int, Int, Int, Int) -> Unit)?) {
        contentScrollListener = listener
    }
}
