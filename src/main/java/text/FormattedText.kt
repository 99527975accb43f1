package text

import android.content.Context
import android.text.Spanned
import androidx.annotation.StringRes
import androidx.core.text.HtmlCompat

/** Texts built from a string resource. */
class FormattedText private constructor() {

    /** The string [resId] formatted with [args], its HTML markup (links) as spans. */
    class Args(@StringRes val resId: Int, val args: List<Any>) {
        fun toSpannedString(context: Context): Spanned =
            HtmlCompat.fromHtml(context.getString(resId, *args.toTypedArray()), HtmlCompat.FROM_HTML_MODE_LEGACY)
    }
}
