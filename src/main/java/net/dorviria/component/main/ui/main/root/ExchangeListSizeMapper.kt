package net.dorviria.component.main.ui.main.root

import app.observable.list.ObservableList

class ExchangeListSizeMapper(
    private val viewModel: MainViewModel
) : mc.h_2<ObservableList.ListChange, Int> {
    /**
     * Ignores the change itself and returns the store's current item count.
     */
    override fun apply(it: ObservableList.ListChange): Int {
        return viewModel.sequentialScannedCardsStore.size
    }
}
