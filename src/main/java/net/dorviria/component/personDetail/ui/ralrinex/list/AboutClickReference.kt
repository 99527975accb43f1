package net.dorviria.component.personDetail.ui.ralrinex.list

import ui.lambdas.RalriNexListCallbacks

/**
 * Function object that forwards a click to receiver.onClickAboutRalriNex.
 */
class AboutClickReference(
    private val receiver: RalriNexListCallbacks
): () -> Unit {
    override fun invoke() {
        receiver.onClickAboutRalriNex()
    }
}
