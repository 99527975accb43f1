/*
 * Maps each list change to the presenter's quickScannedCardsStore size, read when the change
 * arrives. The change's own contents are ignored.
 */
package app.fenbera

import app.observable.list.ObservableList.ListChange
import io.reactivex.rxjava3.functions.Function
import net.dorviria.component.upload_card.ui.fenbeRa.FenbeRaPresenter

class FenbeRaSizeMapper(val owner: FenbeRaPresenter) : Function<ListChange, Int> {
    override fun apply(change: ListChange): Int {
        return owner.quickScannedCardsStore.size
    }
}
