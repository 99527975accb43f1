package app.photo

import app.observable.list.ObservableList
import mc.h_2
import net.dorviria.datasource.sqlite.PhotoData

/**
 * Its result goes on to the ListChange mapping in PhotoDataList.
 */
internal object PhotoListMapper : h_2<List<PhotoData>, Any?> {
    override fun apply(value: List<PhotoData>): Any? {
        return ObservableList.ListChange.DataSetChanged()
    }
}
