/*
 * Rx consumer that shows either the placeholder or the content text view, depending on whether the
 * received string is empty.
 */
package app.fenbera

import android.widget.TextView
import app.cardimage.setVisibleOrGone
import io.reactivex.rxjava3.functions.Consumer

class TextVisibilityConsumer<T>(
    private val placeholderView: TextView,
    private val contentView: TextView,
) :
    Consumer<T> {
    override fun accept(value: T) {
        val text = value as String
        // An empty string shows only the placeholder. A string such as "abc" hides the placeholder
        // and displays "abc" in the content view.
        if (text.isEmpty()) {
            placeholderView.setVisibleOrGone(true)
            contentView.setVisibleOrGone(false)
        } else {
            placeholderView.setVisibleOrGone(false)
            contentView.setVisibleOrGone(true)
            contentView.text = text
        }
    }
}
