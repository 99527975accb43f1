/*
 * One click listener serves two screens. The public constructor sets a kind code, and onClick uses
 * that code to either open a post's detail through the navigator or deactivate a company
 * connection status on the selector fragment. The target and argument are stored as Any and cast
 * back on click, so each kind must be paired with the types its constructor takes.
 */
package app.postui

import android.view.View
import app.feed.post.FeedItem
import app.feed.post.PostItem
import app.post.PersonPostNavigator
import app.viewitem.CompanyConnectionViewItem
import net.dorviria.component.myPage.ui.settings.companyConnection.CompanyConnectionSettingSelectorFragment

/**
 * Kind 0 means post navigation; any other value takes the company connection branch.
 */
class PostClickListener private constructor(
    val kind: Int,
    val target: Any,
    val argument: Any
) : View.OnClickListener {

    constructor(
        target: CompanyConnectionSettingSelectorFragment,
        argument: CompanyConnectionViewItem
    ) : this(1, target, argument)

    constructor(
        target: PersonPostNavigator,
        argument: FeedItem.PostItem
    ) : this(0, target, argument as PostItem)

    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val postItem = argument as FeedItem.PostItem
                (target as PersonPostNavigator).openPostDetail(postItem.postId)
            }
            else -> {
                // These casts match the first public constructor, which is the only one that
                // passes kind 1.
                val viewItem = argument as CompanyConnectionViewItem
                CompanyConnectionSettingSelectorFragment.deactivateStatus(
                    target as CompanyConnectionSettingSelectorFragment,
                    viewItem,
                    view
                )
            }
        }
    }
}
