/*
 * Function object that forwards a back click to receiver.onClickBack with no arguments.
 */
package net.dorviria.component.personDetail.ui.ralrinex.list

import ui.lambdas.RalriNexListCallbacks

class BackClickReference(
    private val receiver: RalriNexListCallbacks
): () -> Unit {
    override fun invoke() {
        receiver.onClickBack()
    }
}
