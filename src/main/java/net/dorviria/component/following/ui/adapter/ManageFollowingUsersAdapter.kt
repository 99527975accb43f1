/*
 * Feeds a RecyclerView from a UserStore, with one row per person and a loading row for the next
 * page of results. A store subscription made at construction keeps the adapter in step with the
 * store and is held in a DisposableGroup built with nextPageBinder. Person rows are bound with the
 * icon, name, link status, company, department and title. Each person row gets a row click
 * listener and a follow button toggle. Binding the loading row requests that page, or marks
 * nextPage when a request is already running.
 */
package net.dorviria.component.following.ui.adapter

import android.view.ViewGroup
import android.widget.ImageButton
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView
import app.following.selection.ItemClickListener
import app.following.selection.PersonSelectClickListener
import app.following.selection.PersonSelectionState
import app.following.selection.UseCaseDisposables
import app.velririo.UserStore
import app.rx.zip.DisposableContainer
import app.rx.zip.DisposableGroup
import app.image4.Clearable
import app.search.result.SearchResultItem
import de.hdodenhof.circleimageview.CircleImageView
import net.dorviria.component.following.ui.viewHolder.FollowingUserListItemViewHolder
import net.dorviria.component.following.ui.viewHolder.NextPageLoadingItemViewHolder
import observablelist.toAdapterConsumer
import presentation.bindDepartmentTitle
import app.cardimage.setEndDrawable
import io.reactivex.rxjava3.internal.functions.Functions
import io.reactivex.rxjava3.disposables.Disposable

@StabilityInferred(parameters = 0)
class ManageFollowingUsersAdapter internal constructor(
    internal val store: UserStore,
    val userBinder: PersonSelectionState,
    internal val nextPageBinder: UseCaseDisposables
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), DisposableContainer {

    /**
     * Built with nextPageBinder; it also holds the store subscription and everything passed to
     * add, and dispose(key) releases entries by key.
     */
    val disposables = DisposableGroup(nextPageBinder)

    init {
        // Runs at construction, before nextPage is created, so every store change after this point
        // reaches the adapter.
        disposables.addDisposable(
            store.store.observeChanges().subscribe(toAdapterConsumer(this), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION)
        )
    }

    /**
     * Declared after disposables and init because it takes disposables; the predicate marks which
     * positions are loading rows.
     */
    private val nextPage = NextPageRebind(disposables, nextPageBinder.dataSource, this) { store[it] is SearchResultItem.NextPage }

    override fun add(disposable: Disposable, key: String?) {
        disposables.add(disposable, key)
    }

    override fun dispose(key: String?) {
        disposables.dispose(key)
    }

    override fun getItemViewType(position: Int) =
        when (store[position]) {
            is SearchResultItem.UserListItem -> UserListViewType.USER
            is SearchResultItem.NextPage -> UserListViewType.NEXT_PAGE_LOADING
        }.value

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Compares against ordinal, which equals value, so 0 gives USER, 1 gives NEXT_PAGE_LOADING
        // and anything else throws.
        val viewTypeEnum = UserListViewType.entries.firstOrNull { it.ordinal == viewType }
        return when (viewTypeEnum) {
            UserListViewType.USER -> FollowingUserListItemViewHolder(parent)
            UserListViewType.NEXT_PAGE_LOADING -> NextPageLoadingItemViewHolder(parent)
            else -> throw IllegalArgumentException("Unknown view type ($viewType) is given.")
        }
    }

    override fun getItemCount() = store.store.size

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        // Any holder type other than these two throws instead of being skipped.
        when (holder) {
            is FollowingUserListItemViewHolder -> {
                holder.bind(position)
            }

            is NextPageLoadingItemViewHolder -> {
                holder.bind(position)
            }

            else -> throw IllegalArgumentException("Unknown ViewHolder type (${holder.javaClass.simpleName}).")
        }
    }

    private fun FollowingUserListItemViewHolder.bind(position: Int) {
        // The holder was created for the USER view type, so a different item at this position ends
        // in error().
        val item = store[position] as? SearchResultItem.UserListItem
            ?: error("Must not be reached here.")

        (itemView.tag as? Clearable)?.clear()
        // The cast throws if avatarView is not a CircleImageView.
        userBinder.iconBinder.bindProfileIcon(
            avatarView as CircleImageView,
            item.userIcon,
            null
        )
        nameView.text = item.name
        // The end drawable comes from the link status icon's resource id.
        nameView.setEndDrawable(item.linkStatusIcon.iconResId)
        statusLabelView.text = item.companyName
        // Called with the holder as receiver, so department and title are written into this row's
        // views.
        bindDepartmentTitle(
            item.department,
            item.title
        )
        // The whole row and the follow button have separate listeners; only the button's listener
        // is given the adapter and position.
        itemView.setOnClickListener(ItemClickListener(0, userBinder, item))
        with(followButton) {
            setOnClickListener(
                PersonSelectClickListener(userBinder, item, this@ManageFollowingUsersAdapter, position)
            )
            // Inverted: the follow button is selected while the person id is absent from
            // selectedPersonIds, and becomes unselected once the id is added.
            isSelected = !userBinder.selectedPersonIds.value.contains(item.personId)
        }
    }

    /**
     * Binding the loading row is what requests page item.index; while a page is loading it asks
     * for none, and is bound again once that page has loaded.
     */
    private fun NextPageLoadingItemViewHolder.bind(position: Int) {
        // A holder of the loading type bound to a non-NextPage item ends in error().
        val item = store[position] as? SearchResultItem.NextPage
            ?: error("Must not be reached here.")
        val dataSource = nextPageBinder.dataSource
        // Only request the next page when this source is not already loading.
        if (!dataSource.executor.runningUseCases.contains(dataSource)) {
            val nextPageIndex = item.index
            dataSource(nextPageIndex)
        } else {
            // No page is requested while the source is running; the flag on nextPage is what leads
            // to this row being bound again.
            nextPage.missed = true
        }
    }

    enum class UserListViewType {
        USER,
        NEXT_PAGE_LOADING,
        ;

        /**
         * USER is 0 and NEXT_PAGE_LOADING is 1, which onCreateViewHolder matches against ordinal.
         */
        val value: Int = ordinal
    }
}
