package app.observable.list

import androidx.recyclerview.widget.RecyclerView

/** toAdapterConsumer in the form some callers use: the adapter as the argument. */
@JvmName("adapterConsumerOf")
fun toAdapterConsumer(adapter: RecyclerView.Adapter<*>): AdapterNotifier = adapter.toAdapterConsumer()
