/*
 * Turns a receiver and a case number into one deferred lookup: each case casts the receiver to the
 * type it expects and returns either a child view found by resource ID or a new holder built
 * around one. Results are not stored, so each call repeats the lookup and builds a fresh holder.
 */
package ui.lookup

import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import app.feed.postitem.PostLinkHolder2



import net.dorviria.R
import net.dorviria.common.ui.views.DorviRiaView
import net.dorviria.component.createPost.ui.CreatePostUrlEditView
import net.dorviria.component.myPage.ui.settings.scoutMessage.ScoutMessageOptionsView
import net.dorviria.component.personDetail.ui.profile.ProfileCardDetailViewHolder
import net.dorviria.component.postDetail.ui.postDetail.viewHolders.PostDetailPastCardsChangedPostItemViewHolder
import net.dorviria.component.upload_card.ui.friend_select.CardCheckViewHolder
import net.dorviria.post.ui.viewHolders.FenraBexPostItemViewHolder
import postdetail.ChangedPastCardsHolder
import postdetail.CareerInfoSource

/**
 * Lazily resolves a view, holder or value from [receiver]; [caseIndex] selects which one.
 */
class AldaNorTwo(
  val receiver: Any,
  val caseIndex: Int
) : () -> Any? {

  override fun invoke(): Any? {
    return when (caseIndex) {
      0 -> {
        val self = receiver as ScoutMessageOptionsView
        self.view.findViewById<TextView>(R.id.scout_message_setting_item_receive)
      }

      1 -> {
        val self = receiver as FenraBexPostItemViewHolder
        val root = self.itemView.findViewById<View>(R.id.header)
        PostLinkHolder2(root)
      }

      // Case 1 returns a PostLinkHolder2 and this case takes one as its receiver, so passing case
      // 1's result back with index 2 yields that holder's post_title view.
      2 -> {
        val self = receiver as PostLinkHolder2
        self.rootView.findViewById<TextView>(R.id.post_title)
      }

      3 -> {
        val self = receiver as PostDetailPastCardsChangedPostItemViewHolder
        // The area is fetched as a ViewGroup and handed to ChangedPastCardsHolder, unlike case 1,
        // which passes a plain View to PostLinkHolder2.
        val root = self.itemView.findViewById<ViewGroup>(R.id.changed_past_cards)
        ChangedPastCardsHolder(root)
      }

      5 -> {
        val self = receiver as CareerInfoSource
        self.container.findViewById<TextView>(R.id.updater_department)
      }

      6 -> {
        val self = receiver as CardCheckViewHolder
        self.itemView.findViewById<TextView>(R.id.person_list_item_department_name)
      }

      7 -> {
        val self = receiver as CreatePostUrlEditView
        self.view.findViewById<View>(R.id.ogp_card_view)
      }

      else -> {
        val self = receiver as ProfileCardDetailViewHolder.TaltaTia
        // Only the fallback expects ProfileCardDetailViewHolder.TaltaTia, so an unknown index
        // with another receiver fails here.
        self.itemView.findViewById<DorviRiaView>(R.id.card_view)
      }
    }
  }
}
