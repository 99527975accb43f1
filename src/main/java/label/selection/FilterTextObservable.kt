/*
 * Exposes a string source as a title source whose observed stream begins with the current stored
 * value, followed by every later emission.
 */
package label.selection

import io.reactivex.rxjava3.core.Observable
import app.label.ui.StringSource
import app.label.ui.TitleSource

class FilterTextObservable(
    private val storage: StringSource
) : TitleSource {

    override val value: String
        get() = storage.value

    override fun observe(): Observable<String> =
        storage.observe().startWithItem(storage.value)
}
