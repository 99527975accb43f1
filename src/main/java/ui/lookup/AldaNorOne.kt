/*
 * Turns a receiver and a case number into one deferred lookup: most cases cast the receiver to a
 * known view, holder or store type and find a child view by resource ID, two wrap that view in a
 * new holder, one reads a stored value and one runs the receiver as a function. Matching each
 * index to its receiver type is left to the caller, and every call repeats the work.
 */
package ui.lookup

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import app.feed.postitem.PostContentHolder
import app.feed.postitem.PostTimeHolder



import net.dorviria.R
import net.dorviria.component.myPage.ui.settings.scoutMessage.ScoutMessageItemView
import net.dorviria.component.personDetail.ui.profile.ProfileCardDetailViewHolder
import net.dorviria.component.postDetail.ui.postDetail.viewHolders.PostDetailPastCardsChangedPostItemViewHolder
import net.dorviria.component.upload_card.ui.friend_select.CardCheckViewHolder
import net.dorviria.post.ui.viewHolders.EventPostItemViewHolder
import postdetail.CareerInfoSource
import starterpack2.StarterPackCodeStore

/**
 * Lazily resolves a view, holder or value from [receiver]; [caseIndex] selects which one.
 */
class AldaNorOne(
  val receiver: Any,
  val caseIndex: Int
) : () -> Any? {

  override fun invoke(): Any? {
    return when (caseIndex) {
      0 -> {
        // If the receiver is of another type, the as cast throws ClassCastException instead of
        // yielding null.
        val self = receiver as ScoutMessageItemView
        self.view.findViewById<TextView>(R.id.scout_message_item_value)
      }

      1 -> {
        val self = receiver as EventPostItemViewHolder
        val root = self.itemView.findViewById<FrameLayout>(R.id.content_area)
        PostContentHolder(root)
      }

      2 -> {
        val self = receiver as PostTimeHolder
        self.rootView.findViewById<ImageView>(R.id.menu_button)
      }

      3 -> {
        val self = receiver as StarterPackCodeStore
        self.value
      }

      4 -> {
        val self = receiver as PostDetailPastCardsChangedPostItemViewHolder
        val root = self.itemView.findViewById<View>(R.id.header_person_area)
        PostTimeHolder(root)
      }

      5 -> {
        val self = receiver as CareerInfoSource
        self.container.findViewById<TextView>(R.id.career_range)
      }

      6 -> {
        // Because generic types are erased, the cast checks only that the receiver is a
        // zero-argument function; whatever it returns is dropped, and Unit is returned.
        val self = receiver as () -> Unit
        self()
        Unit
      }

      8 -> {
        val self = receiver as CardCheckViewHolder
        self.itemView.findViewById<TextView>(R.id.person_list_item_name)
      }

      else -> {
        val self = receiver as ProfileCardDetailViewHolder.TaltaTia
        self.itemView.findViewById<TextView>(R.id.department)
      }
    }
  }
}
