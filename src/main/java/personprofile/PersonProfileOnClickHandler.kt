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
 * Kind 0 needs a TextView and a PersonDetailHeaderHolder; any other kind needs a HeaderItem and a
 * Context. A mismatch throws ClassCastException.
 */
class PersonProfileOnClickHandler(
        val kind: Int,
        val view: Any,
        val context: Any
) : View.OnClickListener {

    /**
     * The clicked view argument is ignored; the view given to the constructor is used instead.
     */
    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                // TextViewの文字列をアクションとして送る。
                val title = (this.view as TextView).text.toString()
                (context as PersonDetailHeaderHolder).action.send(title)
            }
            else -> {
                // ヘッダー項目の説明文があれば、ダイアログで表示する。
                val headerItem = this.view as HeaderItem
                val context = this.context as Context
                // Null or empty text shows no dialog.
                if (!TextUtils.isEmpty(headerItem.b.C)) {
                    try {
                        val builder = MaterialAlertDialogBuilder(context)
                        val dialog = builder.a(HtmlCompat.fromHtml(headerItem.b.C ?: "", HtmlCompat.FROM_HTML_MODE_LEGACY)).create()
                        dialog.show()
                        val messageText = dialog.findViewById<TextView>(android.R.id.message)
                        // Looked up after show(), since the message view exists only once the
                        // dialog is shown.
                        messageText?.movementMethod = LinkMovementMethod.getInstance() // link clickable
                    } catch (ex: Exception) {
                        // 表示できない場合は何もしない。
                    }
                }
            }
        }
    }
}
