/*
 * Lists countries for selection, with the user's current country split out from the rest. Two
 * Section views over CountryRepository filter by the user's country code, which is read once at
 * construction. ItemStore combines the two sections, and its updates are forwarded to the adapter
 * through notify(). Each bound row shows a check only for the current country and reports taps to
 * the CountrySelectListener.
 */
package net.dorviria.component.myPage.ui.settings

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.core.domain.country.CountryRepository
import app.core.domain.store.list.ItemStore
import app.core.domain.store.list.Section
import app.core.domain.store.list.SectionIterator
import app.core.domain.user.UserStatusStore
import app.core.domain.view.notify
import net.dorviria.ui.extension.ViewHelper
import app.core.util.rx.dispose.AutoDisposable
import app.core.util.rx.dispose.AutoDisposeDelegate
import io.reactivex.rxjava3.core.Observable
import net.dorviria.R

class SelectCountryAdapter(
    private val countriesStore: CountryRepository,
    userStatusStore: UserStatusStore,
    private val action: SelectCountryViewHolder.CountrySelectListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), AutoDisposable by AutoDisposeDelegate() {

    data class CountryItem(
        val name: String,
        val code: String,
        val isSelected: Boolean
    )

    /**
     * Captured once, so a later change of the user's country is not seen by either section until a
     * new adapter is built.
     */
    private val userCountryCode: String = userStatusStore.value.countryCode

    private val selectedSection: Section<CountryItem> = object : Section<CountryItem> {

        override fun updates(): Observable<Section.PersonChangedEvent> {
            return countriesStore.updates()
        }

        // Every get and getSize call filters the whole repository again, so each call makes a full
        // pass; for user code "JP" over US, JP and FR, this section holds only JP.
        override fun get(index: Int): CountryItem {
            return countriesStore.filter { it.code == userCountryCode }[index].let {
                CountryItem(it.name, it.code, it.code == userCountryCode)
            }
        }

        // Zero when no country has the user's code, which leaves this section empty.
        override fun getSize(): Int = countriesStore.filter { it.code == userCountryCode }.size

        override fun iterator(): Iterator<CountryItem> {
            return SectionIterator(this)
        }
    }

    private val unselectedSection: Section<CountryItem> = object : Section<CountryItem> {

        override fun updates(): Observable<Section.PersonChangedEvent> {
            return countriesStore.updates()
        }

        override fun get(index: Int): CountryItem {
            // isSelected is computed as above but is always false here, since this filter excludes
            // the user's code; for "JP" over US, JP and FR, this section holds US then FR.
            return countriesStore.filter { it.code != userCountryCode }[index].let {
                CountryItem(it.name, it.code, it.code == userCountryCode)
            }
        }

        override fun getSize(): Int = countriesStore.filter { it.code != userCountryCode }.size

        override fun iterator(): Iterator<CountryItem> {
            return SectionIterator(this)
        }
    }

    /**
     * The section holding the user's country is listed first, followed by all other countries.
     */
    private val sections = ItemStore(listOf(selectedSection, unselectedSection))

    init {
        countriesStore.updates()
            .subscribe()
            .autoDispose()
        // Section changes are forwarded through notify(); both subscriptions are held by the
        // AutoDisposeDelegate.
        sections.updates()
            .subscribe(notify())
            .autoDispose()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return SelectCountryViewHolder(parent, action)
    }

    override fun getItemCount(): Int {
        return sections.getSize()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // onCreateViewHolder only ever creates SelectCountryViewHolder, so any other holder type
        // is rejected.
        if (holder !is SelectCountryViewHolder) throw IllegalArgumentException()
        val item = sections[position]
        holder.nameText.text = item.name
        // The drawable is set or cleared on every bind because holders are reused; without the
        // else branch, a recycled row could keep a stale check.
        if (item.isSelected) {
            ViewHelper.setCompoundDrawable(holder.nameText, R.drawable.check_setting_icon)
        } else {
            ViewHelper.clearCompoundDrawables(holder.nameText)
        }
        // Reassigned on each bind so the listener captures this row's current item, not the item
        // the holder showed before.
        holder.nameText.setOnClickListener { holder.action.selectCountry(item) }
    }
}
