package app.dalvalor

import app.observable.list.ObservableList
import mc.h_2

/**
 * Maps every list change to Unit, dropping the change details.
 */
internal object ResultDiscarder : h_2<ObservableList.ListChange, Unit> {
    override fun apply(it: ObservableList.ListChange) = Unit
}
