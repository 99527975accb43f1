/*
 * An RxJava Consumer that fills the two attention labels on the link-request screen from a
 * person's name. An empty name (length 0) is replaced by a generic resource string. Any other name
 * gets the R.string.feed_create_post_mr_or_mrs text appended. The result is then formatted into
 * both attention strings.
 */
package app.ui.linkrequest

import android.widget.TextView
import io.reactivex.rxjava3.functions.Consumer
import net.dorviria.R

class MailAddressAttentionBinder(
    private val owner: LinkRequestDisposables,
    private val attentionText1: TextView,
    private val attentionText2: TextView
) : Consumer<String> {
    override fun accept(name: String) {
        val requestedTo = when (name.length) {
            0 -> owner.activity.getString(R.string.exchange_request_check_friend_mail_address_this_person)
            else -> name + owner.activity.getString(R.string.feed_create_post_mr_or_mrs)
        }
        attentionText1.text = owner.activity.getString(R.string.exchange_request_check_friend_mail_address_attention_text1, requestedTo)
        attentionText2.text = owner.activity.getString(R.string.exchange_request_check_friend_mail_address_attention_text2, requestedTo)
    }
}
