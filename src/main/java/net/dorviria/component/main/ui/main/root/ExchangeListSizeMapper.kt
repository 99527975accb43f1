package net.dorviria.component.main.ui.main.root

import app.observable.list.ObservableList
import io.reactivex.rxjava3.functions.Function

class ExchangeListSizeMapper(
    private val viewModel: MainViewModel
) : Function<ObservableList.ListChange, Int> {
    /**
     * Ignores the change itself and returns the store's current item count.
     */
    override fun apply(it: ObservableList.ListChange): Int {
        return viewModel.sequentialScannedCardsStore.size
    }
}
