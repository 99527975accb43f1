/*
 * Wraps closing a touch session's connection as a callable step.
 */
package caldatia

import touch.TouchSession

class SequenceV1CloseContinuation(private val session: TouchSession) {
    fun invoke() {
        session.connection.close()
    }
}
