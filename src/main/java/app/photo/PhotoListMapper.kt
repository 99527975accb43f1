/*
 * Ignores the queried list and maps each delivery to a new DataSetChanged, telling observers the
 * whole list may have changed.
 */
package app.photo

import app.observable.list.ObservableList
import io.reactivex.rxjava3.functions.Function
import net.dorviria.datasource.sqlite.PhotoData

internal object PhotoListMapper : Function<List<PhotoData>, Any?> {
    override fun apply(value: List<PhotoData>): Any? {
        return ObservableList.ListChange.DataSetChanged()
    }
}
