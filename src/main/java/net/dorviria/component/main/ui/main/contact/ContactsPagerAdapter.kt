/*
 * Builds one fragment per ContactMenuItem in contactsPagesStore's current list and redraws all
 * pages whenever that list emits. Each page's id is its enum ordinal, so FragmentStateAdapter
 * keeps a page's saved state tied to its menu item rather than to its position.
 */
package net.dorviria.component.main.ui.main.contact

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.contact.ContactMenuItem
import app.contact.PersonTypeProvider
import net.dorviria.component.main.ui.main.company.CompanyFragment
import app.rx.zip.DisposableContainer
import app.rx.zip.DisposableGroup

class ContactsPagerAdapter(
    fragment: ContactsFragment,
    private val contactsPagesStore: PersonTypeProvider
) : FragmentStateAdapter(fragment), DisposableContainer by DisposableGroup() {

    init {
        contactsPagesStore.observe()
            .subscribe {
                notifyDataSetChanged()
            }.autoDispose()
    }

    override fun containsItem(itemId: Long): Boolean {
        // Must agree with getItemId. For example, if the list no longer holds COMPANY, then
        // COMPANY's ordinal is not found and its fragment is removed.
        return contactsPagesStore.value.map { it.ordinal.toLong() }
            .any { it == itemId }
    }

    override fun getItemCount(): Int {
        return contactsPagesStore.value.size
    }

    override fun getItemId(position: Int): Long {
        // Reads the live list, so a position at or past its size throws.
        return contactsPagesStore.value[position].ordinal.toLong()
    }

    /**
     * Each createFragment call builds a new page fragment, as FragmentStateAdapter requires.
     */
    override fun createFragment(position: Int): Fragment {
        // Used as an expression, this when must cover every ContactMenuItem value, so a new enum
        // value will not compile until it gets a branch here.
        return when (contactsPagesStore.value[position]) {
            ContactMenuItem.EXCHANGED_PERSON -> ContactFragment()
            ContactMenuItem.SHARED_PERSON -> SharedContactsFragment()
            ContactMenuItem.COMPANY -> CompanyFragment()
        }
    }
}
