/*
 * Forwards each text-input callback to the string source by emitting the entered text unchanged.
 */
package label.selection

import app.label.ui.StringSource
import app.label.ui.TextInputCallback

class FilterTextUpdater(
    private val storage: StringSource
) : TextInputCallback {

    override fun onTextInput(text: String) {
        storage.emit(text)
    }
}
