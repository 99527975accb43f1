/*
 * Shows the people in a CompanyPersonList as rows of a RecyclerView. Each row is inflated from
 * list_item_user_16dp into a CompanyDetailRelatedPersonViewHolder and filled by
 * UserListItemBinder2, which is passed actionId. Construction subscribes to the list's change
 * stream and passes each change to the consumer made by toAdapterConsumer. The subscription lives
 * in a DisposableGroup, and the DisposableContainer methods hand off to that group, so disposing
 * the adapter through them ends the subscription.
 */
package net.dorviria.component.companyDetail.ui

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import adapters.toAdapterConsumer
import app.rx.zip.DisposableContainer
import app.rx.zip.DisposableGroup
import net.dorviria.R
import net.dorviria.domain.actionlog.ActionId
import option.NoneOption
import option.Option
import company.personlist.CompanyPersonList
import app.ui.aldanor.UserListItemBinder2
import viewutil.inflateView
import io.reactivex.rxjava3.internal.functions.Functions
import io.reactivex.rxjava3.disposables.Disposable

class CompanyDetailRelatedPersonAdapter (
    private val relatedPersonStore: CompanyPersonList,
    private val itemViewBinder: UserListItemBinder2
): RecyclerView.Adapter<CompanyDetailRelatedPersonViewHolder>(), DisposableContainer {
    private val disposables = DisposableGroup()

    /**
     * With Integer.MAX_VALUE the cap never bites, so the row count equals items.size; lowering it
     * would hide the rows past the cap.
     */
    private val maxItemCount = Integer.MAX_VALUE
    /**
     * The action logged when a row is tapped; RelatedPersonActivity sets it before attaching the
     * adapter.
     */
    var actionId: Option<ActionId> = NoneOption

    /**
     * Subscribing in init means updates flow from construction; errors go to ON_ERROR_MISSING
     * instead of a handler here.
     */
    init {
        disposables.addDisposable(
            relatedPersonStore.observeChanges()
                .subscribe(this.toAdapterConsumer(), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION)
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CompanyDetailRelatedPersonViewHolder {
        return CompanyDetailRelatedPersonViewHolder(
            parent.inflateView(R.layout.list_item_user_16dp, false)
        )
    }

    override fun getItemCount(): Int {
        // The count comes from items.size, while rows are fetched with the list's get operator, so
        // both must agree on the positions that are valid.
        return Math.min(relatedPersonStore.items.size, maxItemCount)
    }

    /**
     * actionId is read at bind time, so setting it after rows are bound affects only rows bound
     * later.
     */
    override fun onBindViewHolder(holder: CompanyDetailRelatedPersonViewHolder, position: Int) {
        itemViewBinder.bind(
            holder,
            relatedPersonStore[position],
            actionId
        )
    }

    override fun addChild(child: DisposableContainer) = disposables.addChild(child)

    override fun add(disposable: Disposable, disposeOnStop: String?) {
        disposables.add(disposable, disposeOnStop)
    }

    override fun dispose(disposeOnStop: String?) {
        disposables.dispose(disposeOnStop)
    }

}
