/*
 * A RecyclerView adapter that shows the entries of a SelectPeopleToLabelListener store as
 * checkable user rows. The item count and each row's model come straight from the store. From
 * construction onward, the store's change stream drives adapter notifications through
 * AdapterUpdater. Binding is delegated to the LabellingDependencies binder, along with a
 * ToggleResultCallback built for the row's position.
 */
package net.dorviria.component.label.ui

import adapterupdate.AdapterUpdater
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.rx.zip.DisposableContainer
import app.rx.zip.DisposableGroup
import app.createpost.click.LabellingDependencies
import app.createpost.click.ToggleResultCallback
import app.label.ui.SelectPeopleToLabelListener
import net.dorviria.R
import io.reactivex.rxjava3.internal.functions.Functions

class LabellingPeopleAdapter(
    context: Context,
    internal val store: SelectPeopleToLabelListener,
    private val binder: LabellingDependencies
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(),
    DisposableContainer by DisposableGroup() {
    private val inflater = LayoutInflater.from(context)

    /**
     * The subscription is held by this adapter's DisposableGroup, so updates stop only when the
     * adapter is disposed.
     */
    init {
        store.observeChanges()
            .subscribe(AdapterUpdater.forAdapter(this), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION)
            .autoDispose()
    }

    override fun getItemCount(): Int = store.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = inflater.inflate(R.layout.list_item_checkable_user, parent, false)
        return LabellingPeopleItemViewHolder(view)
    }

    /**
     * The position is fixed into the callback at bind time. The holder cast always holds, because
     * onCreateViewHolder creates only LabellingPeopleItemViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val model = store[position]
        val callback = ToggleResultCallback(binder, position)
        // The callback cast assumes ToggleResultCallback is a (Boolean) -> Unit. If it is not,
        // binding throws ClassCastException.
        binder.binder.bind(holder as LabellingPeopleItemViewHolder, model, callback as (Boolean) -> Unit)
    }
}
