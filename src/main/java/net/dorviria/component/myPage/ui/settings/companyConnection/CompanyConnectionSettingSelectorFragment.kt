/*
 * Shows two rows, active and inactive, for a company connection and puts a check icon on the row
 * that matches the current status. onCreateView inflates the layout and rebinds both rows on every
 * store emission. Tapping the unchecked row sends the other status through
 * CompanyConnectionUpdater, and the host activity closes when that update appears on the executor.
 * The subscription is released in onDestroyView.
 */
package net.dorviria.component.myPage.ui.settings.companyConnection

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.viewitem.CompanyConnectionViewItem
import dagger.android.support.DaggerFragment
import usecase.UseCaseExecutor
import app.rx.zip.DisposableContainer
import app.rx.zip.DisposableGroup
import javax.inject.Inject
import net.dorviria.R
import observable.store.StateSource
import app.profile.CompanyConnectionUpdater

class CompanyConnectionSettingSelectorFragment : DaggerFragment(),
    DisposableContainer by DisposableGroup() {

    @Inject
    lateinit var companyConnectionStore: StateSource<CompanyConnectionViewItem>

    @Inject
    lateinit var updateStatus: CompanyConnectionUpdater

    @Inject
    lateinit var useCaseDispatcher: UseCaseExecutor

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment manager adds the view to the container
        // itself.
        return inflater.inflate(R.layout.fragment_company_connection_setting_selector, container, false)
            .also { view ->
                companyConnectionStore.observe().subscribe { bind(view, it) }
                    .autoDispose()
            }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Disposing here ties the store subscription to the view, since each onCreateView adds a
        // new subscription.
        dispose()
    }

    /**
     * Runs on every emission, so both icons and both click listeners are reset each time. For
     * example, with ACTIVE the active row is checked and does nothing when tapped, while tapping
     * the inactive row deactivates.
     */
    private fun bind(view: View, item: CompanyConnectionViewItem) {
        val active = view.findViewById<TextView>(R.id.active)
        val inactive = view.findViewById<TextView>(R.id.inactive)
        when (item.status) {
            CompanyConnectionViewItem.ConnectionStatus.INACTIVE -> {
                active.unCheck()
                active.setOnClickListener { activateStatus(item) }
                inactive.check()
                // The empty listener replaces any listener from an earlier ACTIVE bind, so tapping
                // the row that is already selected does nothing.
                inactive.setOnClickListener { }
            }
            CompanyConnectionViewItem.ConnectionStatus.ACTIVE -> {
                active.check()
                active.setOnClickListener { }
                inactive.unCheck()
                inactive.setOnClickListener { deactivateStatus(item) }
            }
            else -> throw IllegalStateException()
        }
    }

    private fun activateStatus(item: CompanyConnectionViewItem) {
        // The updater takes the status as an Int, so the enum's value is converted. It runs through the
        // executor, whose event closes the selector.
        updateStatus.subscribe(item.id, CompanyConnectionViewItem.ConnectionStatus.ACTIVE.value.toInt())
    }

    private fun deactivateStatus(item: CompanyConnectionViewItem) {
        // Mirrors activateStatus, sending the INACTIVE value converted to Int.
        updateStatus.subscribe(item.id, CompanyConnectionViewItem.ConnectionStatus.INACTIVE.value.toInt())
    }

    private fun TextView.check() {
        // The icon goes in the end (right) drawable slot; 0 leaves the other slots empty.
        setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.check_setting_icon, 0)
    }

    private fun TextView.unCheck() {
        setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
    }

    companion object {
        /** The inactive row's click while the connection is active. */
        @JvmStatic
        fun deactivateStatus(fragment: CompanyConnectionSettingSelectorFragment, item: CompanyConnectionViewItem, view: View) =
            fragment.deactivateStatus(item)
    }
}
