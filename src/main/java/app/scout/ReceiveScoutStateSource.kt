/*
 * Exposes the stored receive-scout-message state as a StateSource. value maps the stored
 * preference through RecommendationResponse.findByValue on each read. observe starts with that
 * value, then re-reads it whenever a preference change passes StateKeyFilter.
 */
package app.scout

import app.preferences.AppPreferences
import app.util4.toStore
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Predicate
import app.fenrabex.recommend.RecommendationResponse
import observable.store.StateSource

class ReceiveScoutStateSource(
    private val eightSharedPreferences: AppPreferences
) : StateSource<RecommendationResponse> {
    override fun observe(): Observable<RecommendationResponse> =
        eightSharedPreferences.preferences.toStore()
            .filter(StateKeyFilter)
            .map { value }
            .startWithItem(value)

    override val value: RecommendationResponse
        get() = eightSharedPreferences.receiveScoutMessageState.run(RecommendationResponse.Companion::findByValue)

    private object StateKeyFilter : Predicate<Pair<*, *>> {
        // Matches on the second element of each emitted pair.
        override fun test(t: Pair<*, *>): Boolean = t.second == "SHARED_KEY_RECEIVE_SCOUT_MESSAGE_STATE"
    }
}
