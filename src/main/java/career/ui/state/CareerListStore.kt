/*
 * Names an ObservableList of CareerListEvent rows for the career list, adding no members of its
 * own.
 */
package career.ui.state

import app.observable.list.ObservableList

interface CareerListStore: ObservableList<CareerListEvent>
