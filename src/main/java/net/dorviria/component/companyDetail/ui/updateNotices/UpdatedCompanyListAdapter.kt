/*
 * Adapts the injected RealmResultsAdapter to a RecyclerView. The item count and each row's fields
 * are read straight from the store on demand, so the adapter keeps no copy. On construction it
 * subscribes to the store's changes and forwards them to itself through toAdapterConsumer. That
 * subscription lives in the adapter's own disposable group until the group is disposed.
 */
package net.dorviria.component.companyDetail.ui.updateNotices

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.company3.CompanyAction
import app.observable.list.toAdapterConsumer
import app.rx.zip.DisposableContainer
import app.rx.zip.DisposableGroup
import company.item.CompanyActionBinder
import contactsync.RealmResultsAdapter
import javax.inject.Inject
import io.reactivex.rxjava3.internal.functions.Functions

class UpdatedCompanyListAdapter @Inject internal constructor(
    private val updatedCompanyListStore: RealmResultsAdapter,
    private val companyItemBinder: CompanyActionBinder
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), DisposableContainer by DisposableGroup() {

    init {
        updatedCompanyListStore.observeChanges().subscribe(toAdapterConsumer(this), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION)
            .autoDispose()
    }

    override fun getItemCount(): Int = updatedCompanyListStore.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        UpdatedCompanyViewHolder(parent)

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder builds only UpdatedCompanyViewHolder, whatever
        // the view type.
        viewHolder as UpdatedCompanyViewHolder

        val item = updatedCompanyListStore.get(position)
        val companyId = item.companyId
        val actionId = item.actionId

        // The shared binder fills the icon, the title and the action, while the subtitle belongs
        // to this screen and is set on the next line.
        companyItemBinder.bindContent(viewHolder, companyId, item.name, item.logoIcon, actionId)
        viewHolder.subtitleView.text = item.message
    }
}
