/*
 * Shows the contacts screen as a ViewPager2 whose pages come from ContactsPagerAdapter, with
 * search and tag buttons above it that open other activities. Users cannot swipe between pages, so
 * the page changes only when contactsDisplayModeIndexStore emits a new index. The index
 * subscription and the adapter's own subscriptions are joined into this fragment's
 * DisposableGroup, and all of them are disposed together in onDestroyView.
 */
package net.dorviria.component.main.ui.main.contact

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager2.widget.ViewPager2
import app.account.link.DisplayModeSaveUseCase
import app.actionlog.ActionLogSink
import airship.AirshipTag
import app.cardimage.AppStartupHooks
import app.contact.ContactMenuItem
import app.contact.ContactMenuItemSource
import app.contact.ContactMenuSelection
import app.contact.PersonTypeProvider
import dagger.android.support.DaggerFragment
import intents.FeatureProvider
import javax.inject.Inject
import net.dorviria.component.main.databinding.FragmentContactsBinding
import net.dorviria.component.search.ui.SearchPersonActivity
import app.rx.zip.DisposableContainer
import app.rx.zip.DisposableGroup

class ContactsFragment : DaggerFragment(), DisposableContainer by DisposableGroup() {

    @Inject
    lateinit var setContactDisplayModeUseCase: DisplayModeSaveUseCase

    private lateinit var viewPager: ViewPager2

    @Inject
    lateinit var airshipUtil: AppStartupHooks

    @Inject
    lateinit var contactsDisplayModeIndexStore: ContactMenuSelection

    @Inject
    lateinit var contactsPagesStore: PersonTypeProvider

    @Inject
    lateinit var contactDisplayModeStore: ContactMenuItemSource

    @Inject
    lateinit var actionLogger: ActionLogSink

    @Inject
    lateinit var activityIntentResolver: FeatureProvider

    private var _binding: FragmentContactsBinding? = null
    /**
     * Throws a NullPointerException if read before onCreateView or after onDestroyView, because
     * _binding is null outside that span.
     */
    private val binding get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflates with attachToRoot false because the fragment manager adds the returned root to
        // the container itself.
        _binding = FragmentContactsBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
        // Disposes the index subscription and the adapter's page-list subscription, so neither
        // runs against a destroyed view.
        dispose()
    }

    override fun onResume() {
        super.onResume()
        actionLogger.logIndex(999002122)
        // The current display mode picks the handleDeepLink tag: CONTACTS for EXCHANGED_PERSON,
        // COMPANY for COMPANY, and no call for SHARED_PERSON.
        when (contactDisplayModeStore.value) {
            ContactMenuItem.EXCHANGED_PERSON -> {
                airshipUtil.handleDeepLink(AirshipTag.CONTACTS)
            }
            ContactMenuItem.SHARED_PERSON -> {
            }
            ContactMenuItem.COMPANY -> {
                airshipUtil.handleDeepLink(AirshipTag.COMPANY)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.searchArea.setOnClickListener {
            airshipUtil.saveToken("search_contacts")
            actionLogger.logIndex(999003001)
            activityIntentResolver.newsFeature.context.let {
                startActivity(Intent(it, SearchPersonActivity::class.java))
            }
        }

        binding.tagButton.setOnClickListener {
            actionLogger.logIndex(999003002)
            startActivity(activityIntentResolver.flowFeature.createTagSearchIntent())
        }

        viewPager = binding.contactsViewPager
        // With input disabled, the only way the page changes is through the setCurrentItem calls
        // below.
        viewPager.isUserInputEnabled = false

        val adapter = ContactsPagerAdapter(this, contactsPagesStore)
        viewPager.adapter = adapter
        // Adds the adapter as a child so its subscription to the page list is disposed together
        // with this fragment's subscriptions.
        addChild(adapter)
        // Shows the stored page at once, with no scroll animation, before any emission arrives.
        viewPager.setCurrentItem(contactsDisplayModeIndexStore.value.index, false)

        contactsDisplayModeIndexStore.observe()
            .subscribe({ status ->
                viewPager.setCurrentItem(status.index, false)
                // A non-null forcedMode is also passed to the display-mode save use case. A null
                // forcedMode only moves the pager.
                status.forcedMode?.let {
                    setContactDisplayModeUseCase.subscribe(it)
                }
            }).autoDispose()
    }
}
