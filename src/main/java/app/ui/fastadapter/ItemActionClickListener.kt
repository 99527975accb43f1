/*
 * Serves three click roles picked by kind: 0 forwards to a FastAdapter ClickEventHook, 1 logs and
 * opens card editing, others open a post's detail; target and payload are cast per kind, so a
 * mismatched pair throws ClassCastException on click.
 */
package app.ui.fastadapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.feed.post.NordaTorUpdatePostItem
import app.ui.action2.PostItemNordaTorBinders
import app.ui.cardactions.CardEditDependencies
import career.ui.state.ProfileListItem
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.IItem
import com.mikepenz.fastadapter.listeners.ClickEventHook
import net.dorviria.R

internal class ItemActionClickListener(
    private val kind: Int,
    private val target: Any,
    private val payload: Any
) :
    View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                val viewHolder = target as RecyclerView.ViewHolder
                @Suppress("UNCHECKED_CAST")
                val clickHook = payload as ClickEventHook<IItem<*>>
                // The adapter and item come from tags on the item view; if either is absent or of
                // another type the click is silently ignored.
                @Suppress("UNCHECKED_CAST")
                val fastAdapter = viewHolder.itemView.getTag(R.id.fastadapter_item_adapter) as? FastAdapter<IItem<*>> ?: return
                val position = viewHolder.adapterPosition
                // -1 (NO_ID as Int) means the holder has no adapter position, e.g. after removal,
                // so the click is dropped.
                if (position == RecyclerView.NO_ID.toInt()) {
                    return
                }
                val item = viewHolder.itemView.getTag(R.id.fastadapter_item) as? IItem<*> ?: return
                clickHook.onClick(v, position, fastAdapter, item)
            }

            1 -> {
                val dependencies = target as CardEditDependencies
                // The action is logged before the editor opens.
                dependencies.actionLogger.logId(999005111)
                val cardEditButton = payload as ProfileListItem.CardEditButton
                dependencies.actions.openCardEdit(cardEditButton.cardId)
            }

            else -> {
                val binders = target as PostItemNordaTorBinders
                val updatePostItem = payload as NordaTorUpdatePostItem
                binders.listActions.openPostDetail(updatePostItem.postId)
            }
        }
    }
}
