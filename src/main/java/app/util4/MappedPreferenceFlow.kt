/*
 * Turns changes to one preference key into a stream of derived values. Each matching change from
 * the filtered source makes transform run on the stored preferences, and the result is emitted
 * downstream.
 */
package app.util4

import android.content.SharedPreferences
import app.preferences.PreferencesFunctionInvoker
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MappedPreferenceFlow(private val filteredSource: FilteredPreferenceFlow,
                           private val transform: PreferencesFunctionInvoker,
                           private val preferences: SharedPreferences) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        filteredSource.collect(MappedPreferenceFlowCollector(collector, transform, preferences))
    }
}
