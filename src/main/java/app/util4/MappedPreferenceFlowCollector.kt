/*
 * Ignores what each incoming change pair contains and emits transform applied to the constructor's
 * preferences. Every change therefore yields one freshly computed value, even when that value
 * equals the previous one.
 */
package app.util4

import android.content.SharedPreferences
import app.preferences.PreferencesFunctionInvoker
import kotlinx.coroutines.flow.FlowCollector

class MappedPreferenceFlowCollector(private val collector: FlowCollector<Any?>,
                                    private val transform: PreferencesFunctionInvoker,
                                    private val preferences: SharedPreferences): FlowCollector<Pair<SharedPreferences, String>> {
    override suspend fun emit(value: Pair<SharedPreferences, String>) {
        collector.emit(transform(preferences))
    }
}
