/*
 * Sends every use-case event to the presenter's view as a move to the contacts screen, ignoring
 * the event itself.
 */
package net.dorviria.component.upload_card.ui.fenbeRa

import io.reactivex.rxjava3.functions.Consumer
import usecase.UseCase

internal class ContactsClickConsumer(
    private val presenter: FenbeRaPresenter
) : Consumer<UseCase.UseCaseEvent>  {

    override fun accept(event: UseCase.UseCaseEvent) {
        presenter.actions.gotoContacts()
    }
}
