/*
 * Maps an integer selector to one action on an untyped target. Most branches look up a child view
 * or wrap one in a new holder. Branch 7 builds an ongoing notification for the contacts sync
 * service, and the fallback returns the chat template presenter. Each branch casts target to the
 * type it expects, so the caller must pair every selector with a matching target or get
 * ClassCastException. Every call recomputes its result, and nothing is kept between invocations.
 */
package app.binding

import android.app.PendingIntent
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.cardimage.NotificationHelper
import app.feed.postitem.PostMetaHolder
import app.feed.postitem.ReactionsAreaHolder
import net.dorviria.R
import net.dorviria.component.chat.ui.template.EditChatTemplateActivity
import net.dorviria.component.main.ui.main.contact.SharedContactViewHolder
import net.dorviria.component.postDetail.ui.postDetail.viewHolders.PostDetailNikkeiPostItemViewHolder
import net.dorviria.component.services.contactsSync.ContactsSyncService
import net.dorviria.post.ui.viewHolders.NordaTorPostItemViewHolder
import postdetail.NikkeiContentHolder
import postdetail.NikkeiLazyWrapper

class ContactSyncNotificationFunction(val target: Any, val selector: Int) : Function0<Any?> {
    override fun invoke(): Any? {
        // Any selector outside 0..5 and 7 casts target to EditChatTemplateActivity.
        return when (selector) {
            0 -> (target as SharedContactViewHolder.SharedPerson).itemView.findViewById<TextView>(R.id.alert)
            1 -> {
                // Assigning to the non-null View type makes Kotlin null-check the lookup, so a
                // missing reactions_area view throws here instead of reaching ReactionsAreaHolder.
                val view: View = (target as NordaTorPostItemViewHolder).itemView.findViewById(R.id.reactions_area)
                ReactionsAreaHolder(view)
            }

            2 -> (target as PostMetaHolder).rootView.findViewById<TextView>(R.id.post_title)
            3 -> {
                val holder = target as PostDetailNikkeiPostItemViewHolder
                val group: ViewGroup = holder.itemView.findViewById(R.id.content_area)
                NikkeiContentHolder(group)
            }

            4 -> (target as NikkeiLazyWrapper).lazyView.value.findViewById<ImageView>(R.id.nikkei_logo_after_link)
            5 -> (target as View).findViewById<ImageView>(R.id.back_button)
            7 -> {
                val service = target as ContactsSyncService
                val intent = service.contactsSyncRepository.qrScanFeature.createIntent()
                // The request code is the current time truncated to Int, so successive calls
                // usually get different codes and therefore distinct PendingIntents rather than
                // one matching an earlier request. FLAG_IMMUTABLE stops the receiver from filling
                // in the intent.
                val pendingIntent = PendingIntent.getActivity(service, System.currentTimeMillis().toInt(), intent, PendingIntent.FLAG_IMMUTABLE)
                val string: String = service.getString(R.string.app_name_string)
                val string2: String = service.getString(R.string.v8_notification_contacts_all_sync_string)
                val context: Context = service
                // The explicit return leaves invoke directly with the notification. The sync
                // message string is passed before the app name.
                return NotificationHelper.buildOngoingNotification(context, pendingIntent, string2, string)
            }

            else -> (target as EditChatTemplateActivity).presenter
        }
    }
}
