package app.aldanor

import de.hdodenhof.circleimageview.CircleImageView
import net.dorviria.R
import net.dorviria.component.chat.ui.room.viewHolders.OthersMessageViewHolder

/** Lazily looks up the sender icon of an others' message row; kind 10 is the one its caller passes. */
class SendMailActionProvider(val target: Any, val kind: Int) : () -> Any? {
    override fun invoke(): Any? =
        (target as OthersMessageViewHolder).itemView.findViewById<CircleImageView>(R.id.user_icon)
}
