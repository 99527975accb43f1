/*
 * Resolves one view, field or holder per selector from a fixed target, with one branch that acts
 * instead of looking up. Branch 5 reports the Bluetooth permission dialog's OK press through the
 * fragment result API, then dismisses the dialog. Each call repeats the cast and the search.
 */
package app.aldanor

import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.setFragmentResult

import app.feed.postitem.PostButtonsHolder
import app.feed.postitem.TitleTextHolder
import app.feed.post2.EventPreviewRenderer
import net.dorviria.R
import net.dorviria.common.ui.activities.ScaleCardImageActivity
import net.dorviria.common.ui.views.DorviRiaView
import net.dorviria.common.ui.views.RoundedRotateImageView
import net.dorviria.component.cytatia.CaldaTiaBluetoothPermissionDescriptionDialogFragment
import net.dorviria.component.chat.ui.room.ChatRoomActivity
import net.dorviria.component.myPage.ui.settings.talmerel.TalmeRelActivity
import net.dorviria.component.postDetail.ui.postDetail.viewHolders.PostDetailUpdatedSkillPostItemViewHolder
import net.dorviria.post.ui.viewHolders.PastCardAddPostItemViewHolder
import postdetail.MessageViewHolder

/** Resolves the view or value picked by [selector] from [target]; also handles the dialog's OK event. */
class ViewFinderDialogSupplier(val target: Any, val selector: Int) :
    Function0<Any?> {
    public override operator fun invoke(): Any? {
        return when(selector) {
            0 -> {
                val view: View = (target as PastCardAddPostItemViewHolder).itemView.findViewById(R.id.sub_message)
                TitleTextHolder(view as TextView)
            }
            1 -> (target as DorviRiaView).findViewById<RoundedRotateImageView>(R.id.card_image_view)
            // buttonsLayout's value is read before the search, so company_number_link is looked
            // for inside that layout only.
            2 -> (target as PostButtonsHolder).buttonsLayout.value.findViewById<TextView>(R.id.company_number_link)
            3 -> (target as TalmeRelActivity).nfcForegroundDispatchLifecycleObserver
            4 -> {
                val view: View = (target as PostDetailUpdatedSkillPostItemViewHolder).itemView.findViewById(R.id.message)
                // Assigning to the non-null View throws if message is absent. The as TextView cast
                // throws if message is another view type.
                MessageViewHolder(view as TextView)
            }
            5 -> {
                // The Bundle stays empty, so a listener registered under this request key learns
                // only that OK was pressed.
                val bundle = Bundle()
                val fragment: DialogFragment = target as CaldaTiaBluetoothPermissionDescriptionDialogFragment
                // The key must match the listener's key character for character, or no listener
                // receives the result. The result is set before dismiss, so it is sent first and
                // the dialog closes second.
                fragment.setFragmentResult(
                    "TOUCH_EXCHANGE_BLUETOOTH_PERMISSION_DESCRIPTION_DIALOG_HANDLE_OK_BUTTON_EVENT_REQUEST_KEY",
                    bundle
                )
                fragment.dismiss()
                Unit
            }
            // The branch returns the activity's turnButton field as it stands.
            6 -> (target as ScaleCardImageActivity).turnButton
            7 -> (target as EventPreviewRenderer).view.findViewById<TextView>(R.id.shared_post_description)
            else -> (target as ChatRoomActivity).presenter
        }
    }
}
