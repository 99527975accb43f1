/*
 * Dispatches a click by kind: 0 opens card detail for a CurrentSubCardAddPostItem through
 * PostBinderDependencies, and any other kind opens post detail for a CompanySharedLinkPostItem. A
 * wrong cast fails only when the view is clicked.
 */
package app.feed.binding

import android.view.View
import app.feed.post.CompanySharedLinkPostItem
import app.feed.post.CurrentSubCardAddPostItem
import postbinder.CompanySharedLinkPostItemBinder

class MultiActionClickListener2(private val kind: Int, private val owner: Any, private val item: Any) : View.OnClickListener {
    override fun onClick(v: View) { when(kind) { 0 -> (owner as PostBinderDependencies).run { (item as CurrentSubCardAddPostItem).run { actions.openCardDetail(personId, cardId) } }; else -> (owner as CompanySharedLinkPostItemBinder).run { postItemListActions.openPostDetail((item as CompanySharedLinkPostItem).postId) } } }
}
