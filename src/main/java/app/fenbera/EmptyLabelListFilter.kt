/*
 * Predicate that passes an event only while the presenter's quickScannedCardsStore has size zero.
 * The event itself is never read.
 */
package app.fenbera

import io.reactivex.rxjava3.functions.Predicate
import net.dorviria.component.upload_card.ui.fenbeRa.FenbeRaPresenter
import usecase.UseCase

class EmptyLabelListFilter(val owner: FenbeRaPresenter) : Predicate<UseCase.UseCaseEvent> {
    override fun test(event: UseCase.UseCaseEvent): Boolean {
        return owner.quickScannedCardsStore.size == 0
    }
}
