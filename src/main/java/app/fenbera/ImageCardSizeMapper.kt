/*
 * Maps any list change to the view model's scannedCardsStore size at mapping time, so downstream
 * gets counts rather than changes.
 */
package app.fenbera

import app.observable.list.ObservableList.ListChange
import io.reactivex.rxjava3.functions.Function
import net.dorviria.component.upload_card.ui.fenbeRa.FenbeRaShareSettingViewModel

internal class ImageCardSizeMapper(val owner: FenbeRaShareSettingViewModel) : Function<ListChange, Int> {
    override fun apply(change: ListChange): Int {
        return owner.scannedCardsStore.size
    }
}
