package app.dispatch

import android.widget.TextView
import app.feed.postitem.PostContentHolder
import net.dorviria.R

/**
 * Lazily resolves a view of the holder it was made for. Kind 2: the text a PostContentHolder shows
 * when its shared event's preview could not be fetched or was deleted.
 */
class ViewResolverFunction(private val target: Any, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = (target as PostContentHolder).containerLayout!!.findViewById<TextView>(R.id.error_text)
}
