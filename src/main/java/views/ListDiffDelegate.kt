/*
 * Property delegate for an adapter's list: each assignment diffs the old list against the new one
 * with DiffUtil and sends only the changes to the adapter.
 */
package views

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import net.dorviria.common.util.DiffCallback

class ListDiffDelegate<R, T>(
    val adapter: RecyclerView.Adapter<*>,
    val diffCallback: DiffCallback<T>,
    var list: List<T>
): ReadWriteProperty<Any?, List<T>> {

    override fun getValue(thisRef: Any?, property: KProperty<*>): List<T> {
        return list
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: List<T>) {
        updateList(property, value)
    }

    fun updateList(property: KProperty<*>, value: List<T>) {
        val old = list
        diffCallback.compareLists(old, value)
        val diffResult: DiffUtil.DiffResult = DiffUtil.calculateDiff(diffCallback)
        // Swapped before dispatch so adapter callbacks that read the list see the new items.
        list = value
        diffResult.dispatchUpdatesTo(adapter)
    }
}
