/*
 * A click listener whose behaviour is chosen by kind; only kind 0 acts, and any other value makes
 * a click do nothing.
 */
package personprofile

import android.content.Context
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.TextView
import androidx.core.text.HtmlCompat
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.mikepenz.aboutlibraries.ui.item.HeaderItem

/**
 * Kind 0 needs a TextView and a PersonDetailHeaderHolder. A mismatch throws ClassCastException.
 */
class PersonProfileOnClickHandler(
        val kind: Int,
        val view: Any,
        val context: Any
) : View.OnClickListener {

    /**
     * The clicked view argument is ignored; the view stored at construction is the one read.
     */
    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                // TextViewの文字列をアクションとして送る。
                val title = (this.view as TextView).text.toString()
                (context as PersonDetailHeaderHolder).action.send(title)
            }
        }
    }
}
