/*
 * Input filter that removes newline characters from inserted text.
 */
package views

import android.text.InputFilter
import android.text.Spanned

/**
 * 入力で改行を許可しないためのフィルター
 */
class NewlineStrippingFilter: InputFilter {
    override fun filter(
        source: CharSequence?,
        start: Int,
        end: Int,
        dest: Spanned?,
        dstart: Int,
        dend: Int
    ): CharSequence? {
        if(source == null) return null
        val sub = source.subSequence(start, end).toString()
        // Returning null keeps the inserted text unchanged; otherwise, for example, "a\nb" is
        // replaced by "ab".
        if(sub.indexOf('\n') == -1) return null
        return sub.replace("\n","")
    }
}
