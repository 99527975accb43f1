package adapters

import androidx.recyclerview.widget.RecyclerView
import app.observable.list.AdapterNotifier

// The adapter notifier of app.observable.list in the forms that the callers of this package use.

fun toAdapterConsumer(adapter: RecyclerView.Adapter<*>): AdapterNotifier = AdapterNotifier(adapter)

@JvmName("toAdapterConsumerOf")
fun RecyclerView.Adapter<*>.toAdapterConsumer(): AdapterNotifier = AdapterNotifier(this)
