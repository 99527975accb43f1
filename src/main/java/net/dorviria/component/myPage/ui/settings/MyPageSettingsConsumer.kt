/*
 * Hands each list change to the settings adapter through toAdapterConsumer.
 */
package net.dorviria.component.myPage.ui.settings

import io.reactivex.rxjava3.functions.Consumer
import app.observable.list.ObservableList
import observable.toAdapterConsumer

class MyPageSettingsConsumer<T : ObservableList.ListChange>(
    private val adapter: MyPageSettingsAdapter
) : Consumer<T> {
    override fun accept(t: T) {
        // A fresh adapter consumer is built on every call; nothing is kept between changes.
        toAdapterConsumer(adapter).accept(t)
    }
}
