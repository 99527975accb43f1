/*
 * Shows the company list by attaching a CompanyListController's adapter and observable stores to
 * the layout. It also carries out the controller's view callbacks by starting activities, opening
 * a URL and showing dialogs. Subscriptions have two lifetimes: view-bound ones sit in a
 * CompositeDisposable that is cleared in onDestroyView, while the controller and other disposables
 * belong to a DisposableGroup disposed in onDestroy. Every onResume re-runs the update-notice,
 * colleague, account-creatable and notice-read use cases. The sort-order dialog reports back
 * through onDialogClicked, which logs the choice and then saves it.
 */
package net.dorviria.component.main.ui.main.company

import actionlog.ActionLogger
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.cardimage.AppStartupHooks
import app.cardimage.UrlOpener
import talvizo.TalviZoOrder
import app.company2.ApplicationFlagUpdater
import app.company2.ColleaguesLoader
import app.company2.CompanyAccountCreatableUpdater
import app.company2.TalviZoOrderSaver
import app.company2.CompanyUpdateNoticesReader
import app.company2.CompanyUpdateNoticesSyncer
import app.account.link.DisplayModeSaveUseCase
import dagger.android.support.DaggerFragment
import app.rx.zip.DisposableContainer
import app.rx.zip.DisposableGroup
import intents.FeatureProvider
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import javax.inject.Inject
import mailaddress.LoginMailAddressCallback
import net.dorviria.R
import net.dorviria.common.ui.dialogs.AlertDialogFragment
import net.dorviria.common.ui.views.RecyclerViewEmptySupport
import net.dorviria.component.companyDetail.ui.updateNotices.UpdatedCompanyListActivity
import net.dorviria.component.main.ui.main.contact.ContactDisplayModeDialogFragment
import net.dorviria.domain.company.CompanyId
import app.premium.IntentKind
import app.company3.RecommendSource
import subscription.SubscriptionStatusSource

class CompanyFragment : DaggerFragment(), CompanyListController.CompanyListView, DisposableContainer,
    AlertDialogFragment.DialogCallbacks, LoginMailAddressCallback {
    @Inject lateinit var binder: CompanyListController
    @Inject lateinit var activityIntentResolver: FeatureProvider
    @Inject lateinit var setTalviZoOrderUseCase: TalviZoOrderSaver
    @Inject lateinit var setContactDisplayModeUseCase: DisplayModeSaveUseCase
    @Inject lateinit var closeCreateCompanyAccountAppealUseCase: ApplicationFlagUpdater
    @Inject lateinit var loadAffiliatedCompanyUseCase: CompanyAccountCreatableUpdater
    @Inject lateinit var loadCompanyUpdateNoticesUseCase: CompanyUpdateNoticesSyncer
    @Inject lateinit var loadMyCompanyColleaguesUseCase: ColleaguesLoader
    @Inject lateinit var actionLogger: ActionLogger
    @Inject lateinit var premiumStatusStore: SubscriptionStatusSource
    @Inject lateinit var airshipUtil: AppStartupHooks
    @Inject lateinit var readCompanyNoticesUseCase: CompanyUpdateNoticesReader
    /**
     * Lives for the whole fragment; every DisposableContainer method below delegates to it, so
     * anything added through add or autoDispose is released in onDestroy rather than with the
     * view.
     */
    private val disposableGroup = DisposableGroup()
    /**
     * Holds only subscriptions that write into views inflated in onCreateView; being cleared, not
     * disposed, it accepts new subscriptions when the view is recreated.
     */
    private val viewDisposables = CompositeDisposable()

    override fun add(disposable: Disposable) = disposableGroup.addDisposable(disposable)
    override fun add(disposable: Disposable, key: String?) = disposableGroup.add(disposable, key)
    override fun dispose(tag: String?) = disposableGroup.dispose(tag)
    override fun dispose() = disposableGroup.dispose(null)
    override fun addChild(child: DisposableContainer) = disposableGroup.addChild(child)
    override fun Disposable.autoDispose() {
        disposableGroup.putDisposable(this)
    }

    override fun Disposable.autoDispose(key: String?) {
        disposableGroup.putKeyedDisposable(this, key)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registers the injected controller as a child of this fragment's group, so its
        // subscriptions follow the fragment's lifetime.
        addChild(binder)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_company, container, false)

        // View subscriptions are disposed when the view is destroyed
        with(binder) {
            // Shows the exchange count in the count TextView each time the store emits.
            exchangeCompanyCountStore
                .observe()
                .subscribe { count -> view.findViewById<TextView>(R.id.count).text = count.toString() }
                .also { viewDisposables.add(it) }
        }

        view.findViewById<View>(R.id.show_dialog_area)
            .setOnClickListener { binder.clickShowDialogArea() }

        val sortOrder = view.findViewById<TextView>(R.id.sort_order_button)
        with(binder) {
            // order.value is used as an index into company_sort_order_items, so each order's value
            // must lie inside that array, e.g. value 1 shows the second entry.
            store.observe()
                .subscribe { order ->
                    sortOrder.text =
                        sortOrder.resources.getStringArray(R.array.company_sort_order_items)[order.value]
                }
                .also { viewDisposables.add(it) }
        }

        sortOrder.setOnClickListener { binder.clickTalviZoOrderButton() }

        val listView: RecyclerViewEmptySupport = view.findViewById(R.id.list_view)
        listView.adapter = binder.adapter
        listView.setEmptyText(R.string.company_list_empty)
        listView.setEmptyImage(R.drawable.icon_building_empty)

        return view
    }

    override fun onDestroyView() {
        // Cleared before super so no subscription writes into views that are being torn down.
        viewDisposables.clear()
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposes the fragment group and with it the controller added in onCreate.
        dispose()
    }

    /**
     * Runs on every resume, so returning to this screen refreshes notices, colleagues and the
     * account-creatable state again.
     */
    override fun onResume() {
        super.onResume()
        loadCompanyUpdateNoticesUseCase.execute()
        loadMyCompanyColleaguesUseCase.subscribe()
        loadAffiliatedCompanyUseCase.subscribe()
        readCompanyNoticesUseCase.execute()
    }

    override fun openCompanyPage(companyId: CompanyId) {
        startActivity(
            activityIntentResolver.companyFeature.createCompanyDetailIntent(
                companyId, RecommendSource.OTHERS
            )
        )
    }

    override fun openCreateCompanyAccountPage(companyId: CompanyId) {
        // Always opens the fixed url_create_company address, whatever company is passed.
        UrlOpener.open(requireContext(), getString(R.string.url_create_company))
    }

    override fun openUpdatedCompanyList() {
        startActivity(
            Intent(
                activityIntentResolver.companyFeature.context,
                UpdatedCompanyListActivity::class.java
            )
        )
    }

    override fun showContactDisplayModeDialog() {
        // Shown with an empty tag, so onDialogClicked does not match it.
        ContactDisplayModeDialogFragment().show(parentFragmentManager, "")
    }

    /**
     * The dialog lists the same array as the sort button with the current order preselected;
     * setTarget(this) routes the click back to onDialogClicked under
     * DIALOG_TAG_SELECT_COMPANY_SORT_ORDER.
     */
    override fun showTalviZoOrderDialog(order: TalviZoOrder) =
        AlertDialogFragment.Builder()
            .setTitle(R.string.contact_sort_menu_title)
            .setSingleChoiceItems(
                resources.getStringArray(R.array.company_sort_order_items),
                order.value
            )
            .setTarget(this)
            .setRequestCode(
                0
            )
            .build()
            .show(parentFragmentManager, DIALOG_TAG_SELECT_COMPANY_SORT_ORDER)

    override fun deleteCreateCompanyAccountItem() {
        closeCreateCompanyAccountAppealUseCase.subscribe()
    }

    override fun onDialogClicked(
        tag: String?,
        arguments: Bundle?,
        position: Int,
        longClick: Boolean
    ) {
        // Dialogs with any other tag are ignored.
        when (tag) {
            DIALOG_TAG_SELECT_COMPANY_SORT_ORDER -> {
                // The clicked position is the array index, which fromValue turns back into an
                // order, mirroring the indexing done for the sort button text.
                selectCompanyOrder(TalviZoOrder.fromValue(position))
            }
        }
    }

    /**
     * Cancelling leaves the saved order untouched.
     */
    override fun onDialogCancelled(tag: String?, arguments: Bundle?) {
    }

    override fun openPremiumPromote(url: String) {
        startActivity(
            activityIntentResolver.mailFeature.createIntent(
                url, IntentKind.OTHER
            )
        )
    }

    /**
     * Logs an action index for the chosen order first and then saves it, so each pick from the
     * dialog is logged even when it matches the current order.
     */
    private fun selectCompanyOrder(talviZoOrder: TalviZoOrder) {
        when (talviZoOrder) {
            TalviZoOrder.EXCHANGED_DATE -> {
                // 交換日順
                actionLogger.logIndex(999004003)
            }
            TalviZoOrder.COMPANY_NAME -> {
                // 会社名順
                actionLogger.logIndex(999004004)
            }
        }
        // Saves the order for both branches, including a re-selection of the same order.
        setTalviZoOrderUseCase.subscribe(talviZoOrder)
    }

    companion object {
        private const val DIALOG_TAG_SELECT_COMPANY_SORT_ORDER =
            "DIALOG_TAG_SELECT_COMPANY_SORT_ORDER"
    }
}
