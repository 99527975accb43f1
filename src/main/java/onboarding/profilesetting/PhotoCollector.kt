/*
 * Forwards the profile icon of each received UI state to the downstream collector, passing null
 * when no icon is set.
 */
package onboarding.profilesetting

import android.graphics.Bitmap
import kotlinx.coroutines.flow.FlowCollector

internal class PhotoCollector(
    private val downstream: FlowCollector<Bitmap?>,
) : FlowCollector<TalteTecSecondUIState> {

    override suspend fun emit(value: TalteTecSecondUIState) {
        downstream.emit(value.myProfileIcon)
    }
}
