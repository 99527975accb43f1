/*
 * Dispatches on selector to a view lookup, a holder construction, a side effect or a factory call,
 * each on a target whose type the branch assumes by cast. Branches 1 and 2 run only for their side
 * effects and return Unit: one clears the holder reference on a PersonsHolderList, and the other
 * logs a contact-support event and then opens ContactSupportActivity. A wrong target type for the
 * chosen selector throws ClassCastException.
 */
package app.binding

import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.actionlog.AccountSelectContactSupportLog
import app.feed.postitem.PostAuthorHolder
import app.feed.postitem.TitleTextHolder
import net.dorviria.R
import net.dorviria.component.chat.ui.hiring.HiringRequirementsWebViewActivity
import net.dorviria.component.main.ui.main.contact.SharedContactViewHolder
import net.dorviria.component.myPage.ui.settings.setUserId.accountSelect.AccountSelectActivity
import net.dorviria.component.myPage.ui.settings.setUserId.contactSupport.ContactSupportActivity
import net.dorviria.component.postDetail.ui.postDetail.viewHolders.PostDetailListPostItemViewHolder
import net.dorviria.component.search.ui.SearchPersonActivity
import net.dorviria.post.ui.viewHolders.NordaTorPostItemViewHolder
import persons.PersonsHolderList
import postdetail.ContentGroupWrapper
import postdetail.MessageViewHolder

class ContactViewFunction(val target: Any, val selector: Int) : Function0<Any?> {
    override fun invoke(): Any? {
        // Every selector outside 0..6, 8 and 9, negatives included, falls to the else branch and casts
        // target to HiringRequirementsWebViewActivity.
        return when (selector) {
            0 -> (target as SharedContactViewHolder.SharedPerson).itemView.findViewById<TextView>(R.id.title)
            1 -> {
                (target as PersonsHolderList).personsHolder = null
                Unit
            }

            2 -> {
                val activity = target as AccountSelectActivity
                // The event is logged before the activity is started, so it is recorded even if
                // startActivity throws.
                activity.actionLogger.logEvent(AccountSelectContactSupportLog)
                activity.startActivity(Intent(activity, ContactSupportActivity::class.java))
                Unit
            }

            3 -> {
                // Declaring the type as TextView makes a missing sub_message view fail here with a
                // null check, not inside TitleTextHolder.
                val view: TextView = (target as NordaTorPostItemViewHolder).itemView.findViewById(R.id.sub_message)
                TitleTextHolder(view)
            }

            4 -> (target as PostAuthorHolder).view.findViewById<TextView>(R.id.company_name)
            5 -> {
                // The same non-null declaration applies here, so an absent message view throws
                // before MessageViewHolder is built.
                val view: TextView = (target as PostDetailListPostItemViewHolder).itemView.findViewById(R.id.message)
                MessageViewHolder(view)
            }

            6 -> (target as ContentGroupWrapper).lazyView.value.findViewById<LinearLayout>(R.id.educational_records)
            // The target is a plain View, not a holder. If forward_button is absent, findViewById
            // returns null and that null is returned as is.
            8 -> (target as View).findViewById<ImageView>(R.id.forward_button)
            9 -> SearchPersonActivity.modelFactory(target as SearchPersonActivity)
            else -> (target as HiringRequirementsWebViewActivity).webView
        }
    }
}
