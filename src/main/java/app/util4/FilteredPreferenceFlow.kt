/*
 * Narrows a stream of (preferences, key) change pairs to a single key. Each collect call collects
 * the source through a FilteredPreferenceFlowCollector, which drops every other key.
 */
package app.util4

import android.content.SharedPreferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FilteredPreferenceFlow constructor(private val source: Flow<Pair<SharedPreferences, String>>,
                                         private val key: String) : Flow<Pair<SharedPreferences, String>> {
    override suspend fun collect(collector: FlowCollector<Pair<SharedPreferences, String>>) {
        source.collect(FilteredPreferenceFlowCollector(collector, key))
    }
}
