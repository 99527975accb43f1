package net.dorviria.component.personDetail.ui.ralrinex.list

import ui.lambdas.RalriNexListCallbacks
import net.dorviria.domain.ralrinex.RalriNexId

/**
 * Passes the selected memo id unchanged to receiver.onClickEditRalriNex.
 */
class RalriNexItemSelectedReference(
    private val receiver: RalriNexListCallbacks
): (RalriNexId) -> Unit {
    override fun invoke(p1: RalriNexId) {
        receiver.onClickEditRalriNex(p1)
    }
}
