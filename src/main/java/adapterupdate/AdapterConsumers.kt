package adapterupdate

import androidx.recyclerview.widget.RecyclerView
import app.observable.list.AdapterNotifier

// The adapter notifier of app.observable.list in the forms that the callers of this package use.

fun toAdapterConsumer(adapter: RecyclerView.Adapter<*>): AdapterNotifier = AdapterNotifier(adapter)

/** Hands each list change of a store to the adapter's notify calls. */
object AdapterUpdates {
    fun consumer(adapter: RecyclerView.Adapter<*>): AdapterNotifier = AdapterNotifier(adapter)
}

/** AdapterUpdates under the name some callers use. */
object AdapterUpdater {
    fun forAdapter(adapter: RecyclerView.Adapter<*>): AdapterNotifier = AdapterNotifier(adapter)
}
