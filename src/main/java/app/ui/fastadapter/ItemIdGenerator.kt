/*
 * Holds an atomic counter whose first value, -2, sits one below RecyclerView.NO_ID (-1).
 */
package app.ui.fastadapter

import androidx.recyclerview.widget.RecyclerView
import com.mikepenz.fastadapter.IIdentifyable
import java.util.concurrent.atomic.AtomicLong

class ItemIdGenerator<Identifiable : IIdentifyable> : b8.e_2<Any?> {
    // Starts below RecyclerView.NO_ID.
    private val counter = AtomicLong((RecyclerView.NO_ID - 1))
}
