/*
 * Reacts to a finish click event by telling the view model's actions to finish.
 */
package net.dorviria.component.upload_card.ui.fenbeRa

import functions.Consumer2
import usecase.UseCase

internal class FinishClickConsumer<T : Any>(
    private val presenter: FenbeRaShareSettingViewModel
) : Consumer2<T> {

    override fun accept(item: T) {
        // An item of any other type makes this cast throw.
        item as UseCase.UseCaseEvent
        presenter.actions.finish()
    }
}
