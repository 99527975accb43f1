/*
 * A zero-argument function whose kind selects one action on target. Kind 0 clears the cached
 * profile id of a PersonIdStateProvider and returns Unit. Kinds 1 to 4 and any other kind cast
 * target to a holder, fragment or presenter and return a view, a new area holder or a factory read
 * from it. If target does not match the kind's cast, `as` throws ClassCastException.
 */
package app.person.data

import android.view.View
import android.widget.TextView
import app.ui.aldanor.TitleHolder
import app.feed.postitem.PostQuoteHolder
import app.feed.postitem.ReactionsAreaHolder
import app.feed.postitem.SubContentPostHolder
import net.dorviria.component.search.ui.initial.SearchPersonInitialFragment
import net.dorviria.post.ui.viewHolders.SharedLinkPostItemViewHolder

class AldaNorFunction(
    val target: Any,
    val kind: Int,
) : Function0<Any?> {
    override fun invoke(): Any? =
        when (kind) {
            // PersonIdStateProvider passes this with kind 0 as onDispose, so after disposal its
            // value reads Realm again.
            0 -> {
                (target as PersonIdStateProvider).cachedState = null
                Unit
            }
            1 -> {
                (target as TitleHolder).view.findViewById<TextView>(net.dorviria.R.id.title)
            }
            2 -> {
                val view = (target as SharedLinkPostItemViewHolder).itemView
                ReactionsAreaHolder(view.findViewById<View>(net.dorviria.R.id.reactions_area))
            }
            3 -> {
                val container = (target as SubContentPostHolder).container
                PostQuoteHolder(container)
            }
            4 -> {
                (target as SearchPersonInitialFragment).viewModelFactory
            }
            else -> {
                (target as net.dorviria.component.chat.ui.room.ChatRoomPresenter)
                    .rootView
                    .findViewById<View>(net.dorviria.R.id.tool_bar_title_area)
            }
        }
}
