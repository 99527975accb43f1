/*
 * Runs once Airship is ready and prepares the automation engine. It first restores the engine's
 * paused flag from stored preferences. It then marks startup as in progress and launches it in the
 * engine's own scope. Finally it registers an EventPostItemContentBinder listener, queues a
 * ChatEventHub built around that same listener, and calls refresh, so the pause state is set
 * before startup or the listener begins.
 */
package automation

import android.content.Context
import com.urbanairship.AirshipComponent
import com.urbanairship.PreferenceDataStore
import com.urbanairship.UAirship
import engine.AutomationEngine
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

internal class AutomationPauseObserver
constructor(
    context: Context,
    dataStore: PreferenceDataStore,
    val automation: SkillTaggingsRepository,
) : AirshipComponent(context, dataStore) {

    override fun onAirshipReady(airship: UAirship) {
        val engine = automation.engine
        // The stored flag is read while holding the lock on the automation object; when nothing is
        // stored, the configured pausedByDefault option is used.
        val paused = synchronized(automation) {
            automation.dataStore.getBoolean(
                "com.urbanairship.iam.paused",
                automation.config.options().pausedByDefault
            )
        }
        engine.pausedState.update { paused }

        // 标记启动进行中并在引擎作用域内执行启动
        val startingEngine = automation.engine
        // The state is set to IN_PROGRESS before the coroutine is launched, so it already reads as
        // in progress before runStartup starts running asynchronously.
        startingEngine.startState.value = AutomationEngine.StartState.IN_PROGRESS
        startingEngine.scope.launch { startingEngine.runStartup() }

        val listener = EventPostItemContentBinder(automation)
        automation.registry.register(listener)
        automation.pending.add(ChatEventHub(automation, listener))
        automation.refresh()
    }
}
