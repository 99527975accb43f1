package app.person.data

import android.view.View
import android.widget.Button
import android.widget.TextView
import net.dorviria.common.ui.dialogs.SendCardVerificationMailFragment
import net.dorviria.component.chat.ui.room.ChatRoomPresenter
import net.dorviria.component.chat.ui.room.viewHolders.OthersMessageViewHolder
import net.dorviria.component.companyDetail.ui.CompanyDetailHiringHeaderViewHolder
import net.dorviria.component.createPost.ui.eventSharePost.CreateEventSharePostActivity
import net.dorviria.component.main.ui.main.welrerioVirtualCard.WelrerioVirtualCardReceivedActivity
import net.dorviria.component.personDetail.ui.editCardInfo.EditCardInfoActivity
import net.dorviria.component.upload_card.ui.capture.profileCard.ProfileCardCameraActivity
import net.dorviria.component.upload_card.ui.fenbeRa.MemoDraftEditActivity
import net.dorviria.post.ui.PostItemsAdapter
import net.dorviria.post.ui.viewHolders.TrendNewsArticleViewHolder
import person.detail.memo.ProfileShareStateStoreImpl

/**
 * Each kind is a separate action on target. Kinds 0 and 1 reset state and return Unit; the others
 * return a view, a screen's lazily read start value or a binder.
 */
class ViewFinderSupplier(
    val target: Any,
    val kind: Int,
) : Function0<Any?> {
    override fun invoke(): Any? =
        when (kind) {
            0 -> {
                (target as PersonNameStore).name = ""
                Unit
            }
            1 -> {
                (target as ProfileShareStateStoreImpl).items = emptyList()
                Unit
            }
            // The findViewById lookups in kinds 2, 4, 10 and 11 return null when the id is not in
            // that view's hierarchy.
            2 -> {
                (target as TrendNewsArticleViewHolder)
                    .itemView
                    .findViewById<Button>(net.dorviria.R.id.share_button)
            }
            // Kinds 3 and 5 to 9 each return the first lazy value that target reads from its start
            // intent or arguments.
            3 -> {
                (target as WelrerioVirtualCardReceivedActivity).receivedInfo
            }
            4 -> {
                (target as CompanyDetailHiringHeaderViewHolder)
                    .itemView
                    .findViewById<TextView>(net.dorviria.R.id.hiring_other_counts)
            }
            5 -> {
                (target as EditCardInfoActivity).cardId
            }
            6 -> {
                (target as ProfileCardCameraActivity).shootingTarget
            }
            7 -> {
                (target as SendCardVerificationMailFragment).cardId
            }
            8 -> {
                (target as MemoDraftEditActivity).photoUri
            }
            9 -> {
                (target as CreateEventSharePostActivity).target
            }
            10 -> {
                (target as ChatRoomPresenter)
                    .rootView
                    .findViewById<View>(net.dorviria.R.id.activity_chat_room_stamp_layout)
            }
            11 -> {
                (target as OthersMessageViewHolder)
                    .itemView
                    .findViewById<View>(net.dorviria.R.id.thumbs_up_image)
            }
            else -> {
                (target as PostItemsAdapter).run {
                    // The !! throws if the provider gives null. The binder is passed to
                    // addChild before it is returned.
                    userSharedLinkPostItemBinderProvider.get()!!.apply {
                        this@run.addChild(this)
                    }
                }
            }
        }
}
