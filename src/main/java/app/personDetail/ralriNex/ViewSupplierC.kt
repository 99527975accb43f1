/*
 * Returns a value chosen by kind, casting target to the type each case expects. Kind 0 asks the
 * activity's factoryCreator for a factory built from personId and ralriNexId. Kind 1 calls a
 * one-argument function with IntentType.JUST_INTEND. Kinds 2 and 5 wrap looked-up views in
 * PostQuoteHolder or PostCardHolder. Kinds 3, 6 and 8 return views found by id. Kind 4 registers
 * and returns an adapter binder. Kind 7 asks the promotion store factory for a repository. A
 * target of the wrong type throws ClassCastException.
 */
package app.personDetail.ralriNex

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import app.feed.postitem.PostCardHolder
import app.feed.postitem.PostImageContentHolder
import app.feed.postitem.PostQuoteHolder
import enums.IntentType
import net.dorviria.R
import net.dorviria.component.createPost.ui.ContentAreaScrollView
import net.dorviria.component.createPost.ui.CreatePostEditorController
import net.dorviria.component.personDetail.ui.memo.MemoTypeSelectViewModel
import net.dorviria.component.personDetail.ui.ralrinex.edit.EditRalriNexActivity
import net.dorviria.component.postDetail.ui.postDetail.PostDetailAdapter
import net.dorviria.component.postDetail.ui.postDetail.viewHolders.PostDetailDisplayCardAddPostItemViewHolder
import net.dorviria.post.ui.viewHolders.CurrentSubCardAddPostItemViewHolder
import postdetail.UpdaterViewProvider
import transition.kinds.PromotionTransition

// Several lambda bodies share this class; kind selects which one runs on target.
class ViewSupplierC(val target: Any?, val kind: Int) : () -> Any? {
    override operator fun invoke(): Any? = when (kind) {
        // Both ids are read from the same activity inside run, so the factory gets that activity's
        // current values.
        0 -> (target as EditRalriNexActivity).run { factoryCreator.createFactory(personId, ralriNexId) }
        1 -> {
            (target as (IntentType) -> Any?).invoke(IntentType.JUST_INTEND)
            Unit
        }
        2 -> {
            val view: View = (target as CurrentSubCardAddPostItemViewHolder).itemView.findViewById(R.id.message_area)
            PostQuoteHolder(view)
        }
        3 -> (target as PostImageContentHolder).rootView.findViewById<ImageView>(R.id.card_image)
        4 -> {
            val adapter = target as PostDetailAdapter
            // This kind reads the binder field directly instead of going through a provider, then
            // passes it to addChild on the adapter before returning it.
            adapter.companySharedLinkPostItemBinder.also { adapter.addChild(it) }
        }
        5 -> {
            val view: View = (target as PostDetailDisplayCardAddPostItemViewHolder).itemView.findViewById(R.id.reactions_area)
            PostCardHolder(view)
        }
        6 -> (target as UpdaterViewProvider).rootView.findViewById<Group>(R.id.department_address_group)
        // The IMAGE_MEMO transition kind selects which promotion repository the store factory
        // returns.
        7 -> (target as MemoTypeSelectViewModel).premiumPromotionStoreFactory.promotionRepository(PromotionTransition.EightTransition.EightTransitionKind.IMAGE_MEMO)
        // Kind 8 searches the passed View itself, not a holder's itemView.
        8 -> (target as View).findViewById<TextView>(R.id.sticky)
        else -> (target as CreatePostEditorController).rootContentView.findViewById<ContentAreaScrollView>(R.id.edit_content_area)
    }
}
