/*
 * Builds an action through d.a with the given name, applies the value, the situation if present
 * and the connection state, then runs it with the callback.
 */
package app.actions

import com.urbanairship.actions.d

internal object DefaultActionRunner : ActionRunner {
    override fun execute(name: String, value: jb.f?, situation: Int?, connectionState: ConnectionState?, resultCallback: ActionCallback?) {
        d.a(name)
            .apply {
                c(value)
                if (situation != null) e = situation
                connectionState?.applyTo(this)
            }
            .b(resultCallback)
    }
}
