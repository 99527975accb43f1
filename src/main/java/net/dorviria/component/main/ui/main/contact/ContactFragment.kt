/*
 * Shows the contact list screen and wires its views to the injected presenter, which supplies the
 * adapter, sort order, premium promotion flags and dialog requests. onAttach registers the
 * presenter with this fragment's disposable container, and onViewCreated hands every subscription
 * and observer cleanup to the presenter through add. onDestroyView calls dispose on that
 * container. The presenter calls back through the SharedContactsActions overrides to open dialogs
 * or start an activity. The sort order dialog reports back through onDialogClicked, which logs the
 * choice and saves it with the sort order use case.
 */
package net.dorviria.component.main.ui.main.contact

import android.content.Context
import android.database.DataSetObserver
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ListView
import android.widget.TextView
import androidx.compose.runtime.internal.StabilityInferred
import app.account.link.DisplayModeSaveUseCase
import app.account.link.SharedSortOrderUseCase
import app.actionlog.ActionLogger
import app.binding.ContactListAttachHooks
import app.binding.EducationalDateClickListener
import app.cardimage.AppStartupHooks
import app.cardimage.doOnGlobalLayout
import app.contact.ContactSortOrder
import app.premium.IntentKind
import app.rx.zip.DisposableContainer
import app.rx.zip.DisposableGroup
import app.rx.zip.observeOnMain
import com.jakewharton.rxrelay3.PublishRelay
import dagger.android.support.DaggerFragment
import intents.FeatureProvider
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import javax.inject.Inject
import net.dorviria.R
import net.dorviria.common.ui.dialogs.AlertDialogFragment
import subscription.SubscriptionStatusSource

/**
 * Acts as the presenter's action target and as the sort order dialog's callback receiver, and
 * keeps disposables through the delegated DisposableGroup.
 */
@StabilityInferred(parameters = 0)
class ContactFragment :
    DaggerFragment(),
    DisposableContainer by DisposableGroup(),
    SharedContactsPresenter.SharedContactsActions,
    AlertDialogFragment.DialogCallbacks {

    /**
     * Presenter that onViewCreated reads from and registers subscriptions with; it is attached as
     * a child in onAttach, so it must be injected before that call.
     */
    @Inject
    lateinit var binder: SharedContactsPresenter

    @Inject
    lateinit var actionLogger: ActionLogger

    @Inject
    lateinit var setContactDisplayModeUseCase: DisplayModeSaveUseCase

    @Inject
    lateinit var setContactSortOrderUseCase: SharedSortOrderUseCase

    @Inject
    lateinit var premiumStatusStore: SubscriptionStatusSource

    @Inject
    lateinit var airshipUtil: AppStartupHooks

    @Inject
    lateinit var intentResolver: FeatureProvider

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Runs after super.onAttach, which performs the Dagger injection, so binder is set by this
        // point.
        addChild(binder)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The view is not attached here because the fragment manager adds it to the container
        // itself.
        return inflater.inflate(R.layout.fragment_contact, container, /* attachToRoot =*/ false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Disposes the container that onAttach attached the presenter to, ending work started in
        // onViewCreated.
        dispose()
    }

    /**
     * Cancelling leaves the current sort order unchanged.
     */
    override fun onDialogCancelled(tag: String?, args: Bundle?) {}
    override fun onDialogClicked(tag: String?, args: Bundle?, which: Int, isNegative: Boolean) {
        when (tag) {
            // The dialog lists items with order.value as the checked index, so the chosen index is
            // turned back into an order through the same value, e.g. which = 2 becomes
            // ContactSortOrder.fromValue(2).
            DIALOG_TAG_SELECT_PERSON_SORT_ORDER -> selectPersonOrder(ContactSortOrder.fromValue(which))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binder.add(binder.removeBySyncStore.observe().subscribe { })

        // ダイアログを出すボタンをセット
        view.findViewById<View>(R.id.show_dialog_area)
            .setOnClickListener { binder.showContactDisplayModeDialog() }

        // ソートの項目を選択して表示するボタンの準備
        view.findViewById<TextView>(R.id.sort_order_button)
            .also { button ->
                binder.add(binder.sortOrderStore.observe().subscribe { button.setText(it.displayNameResId) })
                button.setOnClickListener { v -> binder.showSetPersonSortOrderDialog(v) }
            }

        binder.add(
            binder.sortOrderStore.observe().subscribe {
                // A second subscription to the same store, so each new order both relabels the
                // button and reorders the list.
                binder.setupOrder(it)
            }
        )

        // 名刺がない時の表示
        val empty = view.findViewById<View>(R.id.empty_view).also {
            it.findViewById<TextView>(R.id.empty_text)
                .setText(R.string.contact_request_list_no_user)
            it.findViewById<ImageView>(R.id.empty_image)
                .setImageResource(R.drawable.icon_empty_card)
        }

        // 名刺リスト
        view.findViewById<ListView>(R.id.contacts).also {
            // The list shows the empty view whenever the adapter has no items.
            it.emptyView = empty
            it.adapter = binder.personListAdapter
            it.addOnAttachStateChangeListener(ContactListAttachHooks(binder))
        }

        val hasFooterObservable = PublishRelay.create<Boolean>()
        view.findViewById<ListView>(R.id.contacts)
            .apply {
                // canScrollVertically(1) is true while more rows lie below, so each scroll emits
                // whether the bottom has not yet been reached.
                setOnScrollChangeListener { _, _, _, _, _ ->
                    hasFooterObservable.accept(canScrollVertically(1))
                }
            }
            .also { listView ->
                val hasFooterWithPremiumObservable = Observable.combineLatest(
                    hasFooterObservable.startWithItem(true),
                    binder.canShowPremiumPromotion
                ) { hasFooter: Boolean, canShowPremium: Boolean ->
                    !hasFooter && canShowPremium
                }.distinctUntilChanged()
                // The footer is shown only when the list cannot scroll further down and promotion
                // is allowed. startWithItem(true) keeps it hidden until the first scroll. For
                // example, at the bottom with promotion allowed, the inputs false and true give
                // true. distinctUntilChanged drops repeats from each scroll event.
                binder.add(
                    hasFooterWithPremiumObservable.observeOnMain()
                        .subscribe { shouldShowFooter ->
                            binder.setFooterVisibility(
                                view,
                                shouldShowFooter
                            )
                        })
            }

        val contactList = view.findViewById<ListView>(R.id.contacts)
        val contactListUpdateObservableForList = contactList
            .let {

                val contactListUpdateObservableForList = PublishRelay.create<Int>()

                // Emits the card count after layout and on every adapter change, so both the first
                // render and later data updates are counted.
                it.doOnGlobalLayout {
                    contactListUpdateObservableForList.accept(binder.numberOfCardsInList(it))
                }

                val adapter = it.adapter
                val dataSetObserver = object : DataSetObserver() {
                    override fun onChanged() {
                        contactListUpdateObservableForList.accept(binder.numberOfCardsInList(it))
                    }
                }
                adapter.registerDataSetObserver(dataSetObserver)
                // Unregisters the observer when the presenter's disposables are disposed, so the
                // adapter stops pushing into this view.
                binder.add(Disposable.fromAction { adapter.unregisterDataSetObserver(dataSetObserver) })

                contactListUpdateObservableForList
            }

        // combineLatest waits until both sources have emitted. With 5 cards and promotion allowed
        // it passes 5, and with promotion disallowed it passes 0.
        binder.add(
            Observable.combineLatest(
                contactListUpdateObservableForList,
                binder.canShowPremiumPromotion
            ) { numberOfCardsInList: Int, shouldShowPromotion: Boolean ->
                if (shouldShowPromotion) numberOfCardsInList else 0
            }
                .observeOnMain()
                .subscribe {
                    binder.onChangeSharedCardsSpace(contactList, it)
                }
        )

        view.findViewById<View>(R.id.premium_promotion_button)
            .setOnClickListener(EducationalDateClickListener(binder, 0))
    }

    override fun openPremiumPromoteActivity(url: String) {
        val intent = intentResolver.mailFeature.createIntent(
            url,
            IntentKind.OTHER
        )
        // requireActivity throws if the fragment is no longer attached.
        requireActivity().startActivity(intent)
    }

    override fun showContactDisplayModeDialog() {
        ContactDisplayModeDialogFragment()
            .show(parentFragmentManager, "")
    }

    override fun showSetPersonSortOrderDialog(order: ContactSortOrder) {
        // The target fragment and tag send the selection back to onDialogClicked here, where the
        // tag picks the handler.
        AlertDialogFragment.Builder()
            .setTitle(R.string.contact_sort_menu_title)
            .setSingleChoiceItems(
                resources.getStringArray(R.array.contact_sort_order_items),
                order.value
            )
            .setTargetFragment(this, 0)
            .build()
            .show(parentFragmentManager, DIALOG_TAG_SELECT_PERSON_SORT_ORDER)
    }

    private fun selectPersonOrder(order: ContactSortOrder) {
        when (order) {
            // Each order logs its own fixed index before it is saved.
            ContactSortOrder.EXCHANGED_DATE -> actionLogger.logIndex(999003003)
            ContactSortOrder.PERSON_NAME -> actionLogger.logIndex(999003004)
            ContactSortOrder.COMPANY_NAME -> actionLogger.logIndex(999003008)
        }
        // Saves the order, and the sort order store subscriptions in onViewCreated then update the
        // button label and the list.
        setContactSortOrderUseCase.subscribe(order)
    }

    companion object {
        private const val DIALOG_TAG_CONTACT_DISPLAY_MODE = "DIALOG_TAG_CONTACT_DISPLAY_MODE"
        private const val FRAGMENT_TAG_LOAD_WAIT = "FRAGMENT_TAG_LOAD_WAIT"

        /**
         * Must match the tag checked in onDialogClicked, or the selection is ignored.
         */
        private const val DIALOG_TAG_SELECT_PERSON_SORT_ORDER = "DIALOG_TAG_SELECT_PERSON_SORT_ORDER"
    }
}
