/*
 * Like its sibling lookups, turns a receiver and a case number into one deferred action: most
 * cases cast the receiver and find a child view by resource ID, two wrap the found area in a new
 * holder, and one clears a store's state instead of returning a view. Each branch assumes one
 * receiver type, so a mismatched pair fails at the cast.
 */
package ui.lookup

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import app.feed.postitem.PostCardHolder
import app.feed.postitem.PostQuoteHolder
import app.feed.postitem.PostTagsHolder

import net.dorviria.R
import net.dorviria.component.createPost.ui.CreatePostUrlEditView
import net.dorviria.component.myPage.ui.settings.scoutMessage.ScoutMessageOptionsView
import net.dorviria.component.personDetail.ui.profile.ProfileCardDetailViewHolder
import net.dorviria.component.postDetail.ui.postDetail.viewHolders.PostDetailPastCardsChangedPostItemViewHolder
import net.dorviria.component.upload_card.ui.friend_select.CardCheckViewHolder
import net.dorviria.post.ui.viewHolders.FenraBexPostItemViewHolder
import option.NoneOption
import postdetail.CareerInfoSource
import hiring.HiringRequirementStore

/**
 * Lazily resolves a view or holder from [receiver], or resets its state; [caseIndex] selects which.
 */
class AldaNorThree(
  val receiver: Any,
  val caseIndex: Int
) : () -> Any? {

  override fun invoke(): Any? {
    // Cases are matched by exact value; any index that is not listed, including a negative one,
    // falls through to the CareerSectionHeader fallback.
    return when (caseIndex) {
      0 -> {
        val self = receiver as ScoutMessageOptionsView
        self.view.findViewById<TextView>(R.id.scout_message_setting_item_reject)
      }

      1 -> {
        val self = receiver as FenraBexPostItemViewHolder
        val root = self.itemView.findViewById<View>(R.id.message_area)
        // A new PostQuoteHolder is built on every call and nothing here caches it, so callers
        // needing one instance per view must keep the result.
        PostQuoteHolder(root)
      }

      2 -> {
        val self = receiver as PostTagsHolder
        self.rootView.findViewById<ImageView>(R.id.system_icon)
      }

      3 -> {
        val self = receiver as PostDetailPastCardsChangedPostItemViewHolder
        val root = self.itemView.findViewById<View>(R.id.reactions_area)
        PostCardHolder(root)
      }

      4 -> {
        val self = receiver as CareerInfoSource
        self.container.findViewById<TextView>(R.id.updater_title)
      }

      5 -> {
        val self = receiver as CardCheckViewHolder
        self.itemView.findViewById<TextView>(R.id.person_list_item_title_name)
      }

      6 -> {
        val self = receiver as HiringRequirementStore
        val opt = NoneOption
        // Assigning NoneOption resets the store, and the branch returns Unit, so callers get no
        // view back from case 6.
        self.state = opt
        Unit
      }

      7 -> {
        val self = receiver as CreatePostUrlEditView
        self.view.findViewById<ImageView>(R.id.ogp_image)
      }

      else -> {
        // This fallback expects CareerSectionHeader, not the TaltaTia used by the other two
        // lookups' fallbacks.
        val self = receiver as ProfileCardDetailViewHolder.CareerSectionHeader
        self.itemView.findViewById<ImageView>(R.id.icon)
      }
    }
  }
}
