/*
 * A click handler for memo ids that ignores every id it receives.
 */
package ui.lambdas

import net.dorviria.domain.ralrinex.RalriNexId

internal class RalriNexIdNoOpConsumer : Function1<RalriNexId, Unit> {
    override fun invoke(id: RalriNexId) {
        // Intentionally left blank.
    }
}
