package textbinding

import android.widget.EditText
import io.reactivex.rxjava3.functions.Consumer

/** Shows each hint text it receives as the edit text's hint. */
class TextHintConsumer(private val editText: EditText) : Consumer<String> {
    override fun accept(hint: String) {
        editText.hint = hint
    }
}
