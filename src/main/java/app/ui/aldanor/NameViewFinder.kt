package app.ui.aldanor

import android.widget.TextView
import net.dorviria.R
import net.dorviria.component.chat.ui.room.viewHolders.OthersMessageViewHolder

/** Lazily looks up the sender name of an others' message row; kind 8 is the one its caller passes. */
class NameViewFinder(val target: Any, val kind: Int) : () -> TextView {
    override fun invoke(): TextView = (target as OthersMessageViewHolder).itemView.findViewById(R.id.name)
}
