/*
 * Routes a click to one of two actions, chosen by a kind number that each public constructor sets
 * from its target type. Kind 0 shares a post through a PostItemViewBinder, and kind 1 opens a
 * company page from a FenraBexDetailView. onClick casts the target and argument back from Any.
 */
package app.feed.binding

import android.view.View
import app.feed.post.FeedItem
import app.feed.post.PostItem
import fenrabex.FenraBexItem
import net.dorviria.component.companyDetail.ui.hiring.FenraBexDetailView

class ActionClickListener private constructor(
    private val kind: Int,
    private val target: Any,
    private val argument: Any,
) : View.OnClickListener {
    /**
     * The argument is cast to PostItem here, so content that is not a PostItem fails at
     * construction. At click time it must also be a StatusItem.
     */
    constructor(target: PostItemViewBinder, argument: FeedItem.ContentInfo) : this(0, target, argument as PostItem)
    constructor(target: FenraBexDetailView, argument: FenraBexItem) : this(1, target, argument)

    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val binder = target as PostItemViewBinder
                val postItem = argument as PostItem
                binder.postItemActions.sharePost(postItem as FeedItem.StatusItem)
            }
            else -> {
                val target = target as FenraBexDetailView
                val argument = argument as FenraBexItem
                target.action.showCompanyPage(argument.companyId)
            }
        }
    }
}
