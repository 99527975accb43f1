package postdetail

import android.widget.TextView

/** The message text of a post detail item; PostMessageBinder fills it. */
class MessageViewHolder(@JvmField val rootView: TextView) {
    val messageView: TextView
        get() = rootView
}
