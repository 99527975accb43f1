/*
 * Shows the colleagues held in a CompanyEmployeeList as rows of a RecyclerView. Each row is
 * inflated from list_item_user_16dp into a CompanyDetailColleaguesViewHolder and filled by
 * UserListItemBinder2, which also receives eventSenderActionSource. The adapter subscribes to the
 * store's change stream in its constructor and passes each change to the consumer made by
 * toAdapterConsumer. It keeps that subscription in a DisposableGroup, and the DisposableContainer
 * methods hand off to that group, so the owner disposes it through the adapter.
 */
package net.dorviria.component.companyDetail.ui

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import adapters.toAdapterConsumer
import employee.cache.CompanyEmployeeList
import app.rx.zip.DisposableContainer
import app.rx.zip.DisposableGroup
import net.dorviria.R
import net.dorviria.domain.actionlog.ActionId
import option.NoneOption
import option.Option
import app.ui.aldanor.UserListItemBinder2
import viewutil.inflateView
import io.reactivex.rxjava3.internal.functions.Functions
import io.reactivex.rxjava3.disposables.Disposable

class CompanyDetailColleaguesAdapter (
    private val colleaguesStore: CompanyEmployeeList,
    private val itemViewBinder: UserListItemBinder2
): RecyclerView.Adapter<CompanyDetailColleaguesViewHolder>(), DisposableContainer {
    private val disposables = DisposableGroup()

    /**
     * Because this is Integer.MAX_VALUE, getItemCount always returns the store size; a smaller cap
     * such as 10 would show 10 rows for a store of 30.
     */
    private val maxItemCount = Integer.MAX_VALUE
    /**
     * The action logged when a row is tapped; ColleaguesActivity sets it.
     */
    var eventSenderActionSource: Option<ActionId> = NoneOption

    /**
     * Subscribing here means changes arrive from construction onward; errors go to
     * ON_ERROR_MISSING rather than being handled here.
     */
    init {
        disposables.addDisposable(
            colleaguesStore.observeChanges()
                .subscribe(this.toAdapterConsumer(), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION)
        )
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): CompanyDetailColleaguesViewHolder {
        return CompanyDetailColleaguesViewHolder(
            viewGroup.inflateView(R.layout.list_item_user_16dp, false)
        )
    }

    override fun getItemCount(): Int {
        return Math.min(colleaguesStore.size, maxItemCount)
    }

    override fun onBindViewHolder(holder: CompanyDetailColleaguesViewHolder, position: Int) {
        // The position indexes colleaguesStore.list directly, so the list must hold at least as
        // many entries as getItemCount reported; the action is read at bind time, so a later
        // change only reaches rows bound afterwards.
        itemViewBinder.bind(holder, colleaguesStore.list[position], eventSenderActionSource)
    }

    override fun addChild(child: DisposableContainer) = disposables.addChild(child)

    override fun add(disposable: Disposable, disposeOnStop: String?) {
        disposables.add(disposable, disposeOnStop)
    }

    override fun dispose(disposeOnStop: String?) {
        disposables.dispose(disposeOnStop)
    }

}
