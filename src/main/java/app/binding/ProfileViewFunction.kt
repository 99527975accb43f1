/*
 * Resolves a selector to a view lookup, a new holder, a side effect or a parse, each from a target
 * cast to that branch's type. The account-select branch logs a resign event and forwards the login
 * mail address to the resign confirmation screen. The error branch turns an API error's raw body
 * into a JSON tree, or null. A mismatched target throws ClassCastException.
 */
package app.binding

import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import app.actionlog.AccountSelectResignLog
import app.api.ApiError
import app.feed.postitem.PostTimeHolder
import app.feed.postitem.PostAuthorHolder
import app.velririo.RealmItemList
import com.fasterxml.jackson.core.JsonParseException
import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.ObjectMapper
import com.github.curioustechizen.ago.RelativeTimeTextView
import net.dorviria.R
import net.dorviria.common.ui.views.DorviRiaView
import net.dorviria.component.main.ui.main.contact.SharedContactViewHolder
import net.dorviria.component.myPage.ui.settings.setUserId.accountSelect.AccountSelectActivity
import net.dorviria.component.myPage.ui.settings.setUserId.draveNor.ResignConformActivity
import net.dorviria.component.postDetail.ui.postDetail.viewHolders.PostDetailListPostItemViewHolder
import net.dorviria.post.ui.viewHolders.NordaTorPostItemViewHolder
import postdetail.ContentGroupWrapper

class ProfileViewFunction(val target: Any, val selector: Int) : Function0<Any?> {
    override fun invoke(): Any? {
        // Any selector outside 0..7 and 9 gives Unit.
        return when (selector) {
            0 -> (target as SharedContactViewHolder.SharedPerson).itemView.findViewById<DorviRiaView>(R.id.card_image)
            1 -> {
                val activity = target as AccountSelectActivity
                activity.actionLogger.logEvent(AccountSelectResignLog)
                // The !! throws NullPointerException when the launching intent lacks the mail
                // address extra, before anything is started. The same key then carries the address
                // on to ResignConformActivity.
                val loginMailAddress = activity.intent.getStringExtra("RECEIVE_KEY_LOGIN_MAIL_ADDRESS")!!
                val intent = Intent(activity, ResignConformActivity::class.java)
                intent.putExtra("RECEIVE_KEY_LOGIN_MAIL_ADDRESS", loginMailAddress)
                activity.startActivity(intent)
                Unit
            }

            2 -> {
                (target as RealmItemList<*, *>).results = null
                Unit
            }

            3 -> {
                val view: View = (target as NordaTorPostItemViewHolder).itemView.findViewById(R.id.header_person_area)
                PostTimeHolder(view)
            }

            4 -> (target as PostAuthorHolder).view.findViewById<RelativeTimeTextView>(R.id.posted_at)
            5 -> (target as PostDetailListPostItemViewHolder).itemView.findViewById<LinearLayout>(R.id.item_list)
            6 -> (target as ContentGroupWrapper).lazyView.value.findViewById<Button>(R.id.message_button)
            7 -> (target as View).findViewById<ImageView>(R.id.reload_button)
            // Selector 8 has no branch and falls to else, which returns Unit.
            9 -> {
                val error = target as ApiError
                var node: JsonNode? = null
                try {
                    val json = error.rawBody
                    if (json != null) {
                        // A new ObjectMapper parses rawBody into a tree. A null body skips parsing
                        // and leaves node null.
                        node = ObjectMapper().readTree(json)
                    }
                } catch (e: JsonParseException) {
                    // malformed JSON yields null
                }
                // Returns the parsed tree, or null for a missing or malformed body. Other
                // exceptions from readTree are not caught and propagate.
                node
            }

            else -> Unit
        }
    }
}
