/*
 * Shows a TabItemSource as RecyclerView rows. Each store entry is either a person or a section
 * footer. getItemViewType turns the entry into an int, and onCreateViewHolder turns that int back
 * into the matching layout and holder. onBindViewHolder fills person rows only. The adapter
 * subscribes to store changes when it is built and forwards them to itself. That subscription sits
 * in a DisposableGroup, which the add, dispose and addChild overrides expose to the owner.
 */
package net.dorviria.component.search.ui.results.colleagues

import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView
import app.rx.zip.DisposableContainer
import app.rx.zip.DisposableGroup
import app.search.colleagues.BinderHolder
import net.dorviria.R
import net.dorviria.domain.actionlog.ActionId
import observable.toAdapterConsumer
import option.Options
import app.search.section.PersonListEntry
import tabs.TabItemSource
import app.cardimage.AppUiUtils
import io.reactivex.rxjava3.internal.functions.Functions
import io.reactivex.rxjava3.disposables.Disposable

@StabilityInferred(parameters = 0)
class SearchResultForColleaguesAdapter(
    private val store: TabItemSource,
    private val personBinder: BinderHolder,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), DisposableContainer {

    /**
     * getItemViewType returns these ints and onCreateViewHolder looks them up. They must stay
     * distinct, because find stops at the first match.
     */
    enum class ViewType(val value: Int) {
        SHARED_PERSON(value = 0),
        SHARED_PERSON_SECTION_FOOTER(value = 1),
    }

    private val disposables = DisposableGroup()

    init {
        // The subscription starts at construction, so change events reach the adapter even before
        // it is attached to a list. It lives until the group is disposed.
        val d = store.observeChanges()
            .subscribe(this.toAdapterConsumer(), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION)
        disposables.putDisposable(d)
    }

    override fun add(disposable: Disposable, key: String?) {
        disposables.add(disposable, key)
    }

    override fun dispose(key: String?) {
        disposables.dispose(key)
    }
    override fun addChild(child: DisposableContainer) = disposables.addChild(child)

    override fun getItemCount(): Int = store.size

    /**
     * The when covers both PersonListEntry cases with no else branch. For example, a footer at
     * position 3 yields 1.
     */
    override fun getItemViewType(position: Int): Int {
        val item = store[position]
        val viewType = when (item) {
            is PersonListEntry.Person -> ViewType.SHARED_PERSON
            is PersonListEntry.PersonSectionFooter -> ViewType.SHARED_PERSON_SECTION_FOOTER
        }
        return viewType.value
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = store[position]
        when (item) {
            is PersonListEntry.Person -> {
                // The cast holds because getItemViewType gave SHARED_PERSON for this same
                // position, so onCreateViewHolder built this holder type.
                val holder = holder as SearchResultListItemSharedPersonViewHolder
                // The shared binder fills the common user-list views, and the ActionId travels in
                // the Options.
                personBinder.binder.bind(holder, item, Options.of(ActionId(999015006)))
                // Reading .value does the lazy findViewById on the first bind of this holder and
                // reuses the result on later binds.
                holder.descriptionView.value.text = item.lastContactedPersonName.render(holder.descriptionView.value.context)
                holder.lastContactedAtView.value.text = item.lastContactedAt
            }

            is PersonListEntry.PersonSectionFooter -> Unit
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // An int with no ViewType throws here. For example, 2 fails because only 0 and 1 exist.
        val viewType =
            ViewType.entries.find { it.value == viewType } ?: throw IllegalArgumentException(
                "Unexpected view-type ($viewType) is given."
            )
        return when (viewType) {
            ViewType.SHARED_PERSON -> {
                // attachToRoot is false because RecyclerView adds the row to the parent itself.
                val view = AppUiUtils.inflateView(
                    parent,
                    R.layout.list_item_company_shared_person,
                    attachToRoot = false
                )
                SearchResultListItemSharedPersonViewHolder(view)
            }

            ViewType.SHARED_PERSON_SECTION_FOOTER -> {
                val view = AppUiUtils.inflateView(
                    parent,
                    R.layout.list_item_person_section_footer,
                    attachToRoot = false
                )
                SearchResultListItemSharedPersonSectionFooterViewHolder(view)
            }
        }
    }
}
