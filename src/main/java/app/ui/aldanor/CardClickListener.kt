package app.ui.aldanor

import android.view.View

/** A tap anywhere on a selectable row toggles its check box, which reports the new selection. */
class CardClickListener(private val holder: UserListItemHolder) : View.OnClickListener {
    override fun onClick(v: View) {
        holder.checkBox.toggle()
    }
}
