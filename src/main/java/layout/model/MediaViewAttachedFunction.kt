/*
 * Suspending function that, when invoked, collects the media view's tap flow and forwards each tap
 * to the model.
 */
package layout.model

import kotlinx.coroutines.CoroutineScope
import layout.view.MediaView

internal class MediaViewAttachedFunction(
        private val state: MediaView,
        private val view: MediaModel
): suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(coroutineScope: CoroutineScope) {
        state.taps().collect(TapCollector(model = view))
    }
}
