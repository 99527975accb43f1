/*
 * Shows the received shared contacts. onViewCreated subscribes to the injected binder's card
 * count, sort order and list item streams on the main thread. It also sets the display-mode and
 * sort-order buttons to listeners built from the binder and attaches the binder's adapter to the
 * list view. onDestroyView disposes of what was subscribed. The fragment implements
 * SharedContactsBinderActions to open the display-mode and sort dialogs, and the sort dialog's
 * choice comes back through onDialogClicked, which logs it and passes it to the sort order use
 * case.
 */
package net.dorviria.component.main.ui.main.contact

import actionlog.ActionLogger
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import binding.ContactDisplayClickListener
import app.binding.LabelInjector
import app.binding.ResultMapper
import binding.SortOrderClickListener
import app.binding.ViewCountConsumer
import app.contact.ContactSortOrder
import dagger.android.support.DaggerFragment
import intents.FeatureProvider
import javax.inject.Inject
import net.dorviria.R
import net.dorviria.common.ui.dialogs.AlertDialogFragment
import net.dorviria.common.ui.views.RecyclerViewEmptySupport
import net.dorviria.domain.person.PersonId
import enums.UserRelation
import app.rx.zip.DisposableContainer
import app.rx.zip.DisposableGroup
import app.rx.observeOnMainObservable
import app.account.link.SortOrderUpdateUseCase
import app.ui.aldanor.UserListItemBinder2
import io.reactivex.rxjava3.internal.functions.Functions

/**
 * 受信済みのカードを表示する画面
 */
class SharedContactsFragment :
    DaggerFragment(),
    SharedContactsBinder.SharedContactsBinderActions,
    UserListItemBinder2.UserTapListener,
    AlertDialogFragment.DialogCallbacks,
    DisposableContainer by DisposableGroup() {

    /**
     * DaggerFragment injects this in onAttach, so it is ready before onViewCreated reads it.
     */
    @Inject
    lateinit var binder: SharedContactsBinder

    @Inject
    lateinit var activityIntentResolver: FeatureProvider
    
    @Inject
    lateinit var changeSharedContactsSortOrderUseCase: SortOrderUpdateUseCase

    @Inject
    lateinit var actionLogger: ActionLogger

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_shared_contacts, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Disposes of the subscriptions made in onViewCreated, so that a recreated view subscribes
        // afresh instead of adding to the old ones.
        dispose()
    }

    /**
     * 名刺カードタップ時に遷移する
     */
    override fun onTapUserListItem(personId: PersonId, personKind: UserRelation) {
        startActivity(
            activityIntentResolver.paymentFeature.newPersonIntent(
                personId,
                personKind,
                isShared = true
            )
        )
    }

    /**
     * 「表示方法」ボタンのクリック時に発火
     */
    override fun showContactDisplayModeDialog() {
        ContactDisplayModeDialogFragment().show(parentFragmentManager, "")
    }

    /**
     * 「並び順」ボタンのクリック時に発火
     */
    override fun showSetPersonSortOrderDialog(sortOrder: ContactSortOrder) {
        AlertDialogFragment.Builder().apply {
            titleId = R.string.contact_sort_menu_title
            setSingleChoiceItems(
                resources.getStringArray(R.array.shared_contact_sort_order_items),
                sortOrder.value
            )
            targetFragment = this@SharedContactsFragment
            requestCode = 0
        }.build().show(parentFragmentManager, DIALOG_TAG_SELECT_PERSON_SORT_ORDER)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binder) {
            cardCountStore.count
                .observeOnMainObservable()
                .subscribe(ViewCountConsumer(view, 0), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION)
                .autoDispose()

            with(view) {
                findViewById<View>(R.id.show_dialog_area).setOnClickListener(
                    ContactDisplayClickListener(
                        binder
                    )
                )

                with(findViewById<TextView>(R.id.sort_order_button)) {
                    sortOrderStore.orderFlow
                        .observeOnMainObservable()
                        .subscribe(ResultMapper(this, 0), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION)
                        .autoDispose()
                    setOnClickListener(
                        SortOrderClickListener(
                            binder
                        )
                    )
                }

                with(findViewById<RecyclerViewEmptySupport>(R.id.sharedContacts)) {
                    adapter = binder.adapter
                    setEmptyText(R.string.contact_request_shared_list_no_user)
                    setEmptyImage(R.drawable.icon_empty_card)
                    setEmptyThreshold(1)
                }
            }

            // Item updates reach a LabelInjector built on the binder, the same binder whose
            // adapter backs the list above.
            sharedContactListItemStore.items
                .observeOnMainObservable()
                .subscribe(LabelInjector(binder), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION)
                .autoDispose()
        }

        // Registers the binder, which is itself a disposable container, as a child of this
        // fragment's group.
        addChild(binder)
    }

    override fun onResume() {
        super.onResume()
        // Rebinding every row also rebinds a visible Loading row, which makes the adapter request
        // that page again.
        binder.adapter.notifyDataSetChanged()
    }

    override fun onDialogClicked(tag: String?, args: Bundle?, which: Int, isChecked: Boolean) {
        when (tag) {
            DIALOG_TAG_SELECT_PERSON_SORT_ORDER -> {
                // which is the chosen row index, and it maps back to an order through the same
                // value that was used for the checked item.
                with(ContactSortOrder.fromValue(which)) {
                    selectPersonOrder(this)
                }
            }
        }
    }

    /**
     * Cancelling leaves the current sort order unchanged.
     */
    override fun onDialogCancelled(tag: String?, args: Bundle?) {
    }

    private fun selectPersonOrder(sortOrder: ContactSortOrder) {
        // Each of the three handled orders logs its own fixed action index before the change is
        // requested.
        when (sortOrder) {
            ContactSortOrder.EXCHANGED_DATE -> actionLogger.logIndex(999003003)
            ContactSortOrder.PERSON_NAME -> actionLogger.logIndex(999003004)
            ContactSortOrder.COMPANY_NAME -> actionLogger.logIndex(999003008)
        }

        changeSharedContactsSortOrderUseCase.subscribe(sortOrder)
    }

    companion object {
        /**
         * The dialog's show call and onDialogClicked both use this tag, so the two must stay on
         * the same constant.
         */
        private const val DIALOG_TAG_SELECT_PERSON_SORT_ORDER = "DIALOG_TAG_SELECT_PERSON_SORT_ORDER"
    }
}
