package app.dispatch

import android.view.View
import app.feed.postitem.PostContentHolder
import net.dorviria.R

/**
 * Lazily finds a view of the holder it was made for. Kind 2: the loading indicator that a
 * PostContentHolder shows while its shared event's preview loads.
 */
class ViewFinderFunction(private val target: Any, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = (target as PostContentHolder).containerLayout!!.findViewById<View>(R.id.loading_progress)
}
