/*
 * Passes a (preferences, key) pair on to the wrapped collector only when its key equals the stored
 * key, and drops every other pair without emitting.
 */
package app.util4

import android.content.SharedPreferences
import kotlinx.coroutines.flow.FlowCollector

class FilteredPreferenceFlowCollector(private val collector: FlowCollector<Pair<SharedPreferences, String>>,
                                      private val key: String): FlowCollector<Pair<SharedPreferences, String>> {
    override suspend fun emit(value: Pair<SharedPreferences, String>) {
        if (value.second == key) collector.emit(value)
    }
}
