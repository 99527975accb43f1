/*
 * Each invocation emits exactly one value, transform applied to the stored preferences, and
 * suspends until the collector accepts it.
 */
package app.util4

import android.content.SharedPreferences
import app.preferences.PreferencesFunctionInvoker
import kotlinx.coroutines.flow.FlowCollector

// 設定値を変換して collector に emit するラムダ
class PreferenceStreamLambda(private val transform: PreferencesFunctionInvoker,
                             private val preferences: SharedPreferences) {
    suspend operator fun invoke(collector: FlowCollector<Any?>) {
        collector.emit(transform(preferences))
    }
}
