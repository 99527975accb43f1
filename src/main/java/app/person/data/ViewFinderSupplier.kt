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
 * return a view, a lazyInit result or a binder.
 */
class ViewFinderSupplier(
    val target: Any,
    val kind: Int,
) : Function0<Any?> {
    override fun invoke(): Any? =
        when (kind) {
            0 -> {
                (target as PersonRealmSource).cachedValue = ""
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
            // Kinds 3 and 5 to 9 all pass target to its own class's static lazyInit and return the
            // result.
            3 -> {
                WelrerioVirtualCardReceivedActivity.lazyInit(target as WelrerioVirtualCardReceivedActivity)
            }
            4 -> {
                (target as CompanyDetailHiringHeaderViewHolder)
                    .itemView
                    .findViewById<TextView>(net.dorviria.R.id.hiring_other_counts)
            }
            5 -> {
                EditCardInfoActivity.lazyInit(target as EditCardInfoActivity)
            }
            6 -> {
                ProfileCardCameraActivity.lazyInit(target as ProfileCardCameraActivity)
            }
            7 -> {
                SendCardVerificationMailFragment.lazyInit(target as SendCardVerificationMailFragment)
            }
            8 -> {
                MemoDraftEditActivity.lazyInit(target as MemoDraftEditActivity)
            }
            9 -> {
                CreateEventSharePostActivity.lazyInit(target as CreateEventSharePostActivity)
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
                    // attachChild before it is returned.
                    userSharedLinkPostItemBinderProvider.get()!!.apply {
                        attachChild(this)
                    }
                }
            }
        }
}
