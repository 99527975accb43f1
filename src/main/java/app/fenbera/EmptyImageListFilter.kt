/*
 * Predicate that ignores the event's content and passes only while the view model's
 * scannedCardsStore is empty when tested.
 */
package app.fenbera

import io.reactivex.rxjava3.functions.Predicate
import net.dorviria.component.upload_card.ui.fenbeRa.FenbeRaShareSettingViewModel
import usecase.UseCase

internal class EmptyImageListFilter(val owner: FenbeRaShareSettingViewModel) : Predicate<UseCase.UseCaseEvent> {
    override fun test(event: UseCase.UseCaseEvent): Boolean {
        return owner.scannedCardsStore.size == 0
    }
}
