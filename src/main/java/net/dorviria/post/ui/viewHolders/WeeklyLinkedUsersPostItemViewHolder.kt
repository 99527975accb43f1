/*
 * Holds the header, user list and footer views of a weekly linked-users post, each found lazily by
 * id. It also holds three feed parts, made by invoking function objects built from this holder and
 * the numbers 1, 2 and 3. Each value is computed on first read and kept.
 */
package net.dorviria.post.ui.viewHolders

import android.view.View
import android.view.ViewGroup
import net.dorviria.R
import app.feed.postitem.PostActionsHolder
import app.feed.postitem.PostQuoteHolder
import app.feed.postitem.PostTagsHolder
import app.lambda.MixedActionFunction
import cq.DispatchLambdaA
import cq.DispatchLambdaB

class WeeklyLinkedUsersPostItemViewHolder(viewGroup: ViewGroup) : PostItemViewHolder(viewGroup) {
    val header by lazy { itemView.findViewById<View>(R.id.header) }
    val userList by lazy { itemView.findViewById<View>(R.id.userList) }
    val footer by lazy { itemView.findViewById<View>(R.id.footer) }

    // The feed parts that PostItemsAdapter binds, each built on first read.
    val serviceHeader: PostTagsHolder by lazy { DispatchLambdaA(this, 1)() as PostTagsHolder }
    val message: PostQuoteHolder by lazy { DispatchLambdaB(this, 2)() as PostQuoteHolder }
    val linkedUsers: PostActionsHolder by lazy { MixedActionFunction(this, 3)() as PostActionsHolder }
}
