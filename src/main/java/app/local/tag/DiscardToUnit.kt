/*
 * Maps every person event to Unit, so only the emission itself counts.
 */
package app.local.tag

import io.reactivex.rxjava3.functions.Function
import app.db.PersonEvent

object DiscardToUnit : Function<PersonEvent, Unit> {
    override fun apply(it: PersonEvent) {
        // Intentionally empty
    }
}
