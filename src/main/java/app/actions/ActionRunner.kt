/*
 * Defines a runner that executes one named action, plus two helpers that feed it a map of actions.
 * One helper fires every action with no callback and does not wait; the other suspends on each
 * action until its callback resumes the coroutine.
 */
package app.actions

import androidx.annotation.RestrictTo
import kotlinx.coroutines.suspendCancellableCoroutine

public interface ActionRunner {
    public fun execute(name: String, value: jb.f?, situation: Int?, connectionState: ConnectionState?, resultCallback: ActionCallback?)
}

public fun ActionRunner.run(actions: HashMap<String, jb.f>, situation: Int? = null) {
    // Actions run in the HashMap's iteration order, not in insertion order.
    for ((name, value) in actions) {
        execute(name, value, situation, null, null)
    }
}

/**
 * Runs the actions one after another, waiting for each result before starting the next one.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public suspend fun ActionRunner.runSuspending(
    actions: HashMap<String, jb.f>,
    situation: Int?,
    connectionState: ConnectionState?,
) {
    for ((name, value) in actions) {
        // The loop moves on only when ContinuationResumer reports a result; cancelling the caller
        // ends the wait.
        suspendCancellableCoroutine<ActivityModule> { continuation ->
            execute(name, value, situation, connectionState, ContinuationResumer(continuation))
        }
    }
}
