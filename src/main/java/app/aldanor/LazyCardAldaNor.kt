package app.aldanor

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.feed.postitem.PostCardHolder
import app.feed.postitem.PostTimeHolder
import app.feed.postitem.ProfileSectionHolder
import postdetail.CareerInfoSource
import app.premium.LicenseStatus
import com.github.curioustechizen.ago.RelativeTimeTextView
import com.makeramen.roundedimageview.RoundedImageView
import net.dorviria.R
import net.dorviria.component.cytatia.qrcode.PririVexViewModel
import net.dorviria.component.personDetail.ui.profile.ProfileCardDetailViewHolder
import net.dorviria.component.postDetail.ui.postDetail.viewHolders.PostDetailPastCardAddPostItemViewHolder
import net.dorviria.component.upload_card.ui.friend_select.CardCheckViewHolder
import net.dorviria.post.ui.viewHolders.EventPostItemViewHolder

/** Lazily resolves a view or value from [target], or updates its state; [kind] selects which one. */
class LazyCardAldaNor(
    val target: Any,
    val kind: Int,
) : () -> Any? {
    /**
     * Each kind needs its own target type, or the cast throws ClassCastException when invoked. Any
     * kind outside 0..6 falls to the TaltaTia branch.
     */
    override fun invoke(): Any? = when (kind) {
        0 -> ProfileSectionHolder((target as EventPostItemViewHolder).itemView.findViewById<View>(R.id.comment_action))
        // LazyFactoryLookup reads the same id as CustomRelativeTimeTextView. The view's real class
        // must suit whichever type each caller expects.
        1 -> (target as PostTimeHolder).rootView.findViewById<RelativeTimeTextView>(R.id.posted_at)
        2 -> (target as LicenseStatus).isExpired
        3 -> PostCardHolder((target as PostDetailPastCardAddPostItemViewHolder).itemView.findViewById<View>(R.id.reactions_area))
        4 -> (target as CareerInfoSource).container.findViewById<RoundedImageView>(R.id.card_image)
        // This reverses kind 5 in LazyFactoryLookup, which sets the same flag to true.
        5 -> {
            (target as PririVexViewModel).isLoading.value = false
            Unit
        }
        6 -> (target as CardCheckViewHolder).itemView.findViewById<ImageView>(R.id.check_box)
        else -> (target as ProfileCardDetailViewHolder.TaltaTia).itemView.findViewById<TextView>(R.id.career_period)
    }
}
