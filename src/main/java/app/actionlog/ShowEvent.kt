package app.actionlog

import net.dorviria.domain.actionlog.ActionId

/**
 * Singleton event with a fixed action id. Any ShowEvent counts as equal, and the hash is constant
 * to match.
 */
object ShowEvent : ActionLog(ActionId(1002001241031001)) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is ShowEvent
    }

    override fun hashCode(): Int = 1495094180

    override fun toString(): String = "Show"
}
