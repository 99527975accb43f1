/*
 * A headless menu fragment: on its first creation it waits until both the action list and the card
 * id have emitted, then shows a cancelable list dialog of action labels that reports back to
 * itself. A tapped row is mapped back to its action by index. Delete and edit open their screens
 * and close the fragment at once. Share and unshare start use cases whose result streams are
 * subscribed in onCreate, and those subscribers show a toast on success and close the fragment on
 * success or error. Every subscription joins the delegated DisposableGroup and is released in
 * onDestroy.
 */
package net.dorviria.component.personDetail.ui.friend

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import career.model.AuthAction
import career.model.ProfileScope
import app.person2.CardIdSource
import dagger.android.support.DaggerFragment
import app.rx.zip.DisposableContainer
import app.rx.zip.DisposableGroup
import disposable.toLiveData
import intents.FeatureProvider
import app.billing.DuplicateServiceErrorHandler
import net.dorviria.R
import net.dorviria.common.ui.dialogs.AlertDialogFragment
import net.dorviria.component.personDetail.ui.detail.actions.PersonDetailDeleteCardFragment
import net.dorviria.component.personDetail.ui.editCardInfo.EditCardInfoActivity
import net.dorviria.domain.person.PersonId
import app.persondetail.ActionListFlow
import app.persondetail.PersonAction
import app.chat.wiring.PersonFetchSource
import app.chat.wiring.TeamPersonDataSource
import usecase.UseCase
import util.toStateSource
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.internal.functions.Functions
import io.reactivex.rxjava3.internal.operators.flowable.FlowableInternalHelper
import io.reactivex.rxjava3.internal.subscribers.LambdaSubscriber

/**
 * フレンド詳細のメニュー項目をダイアログで表示する Fragment.
 */
class FriendCardDetailMenuFragment : DaggerFragment(), AlertDialogFragment.DialogCallbacks, DisposableContainer by DisposableGroup() {

    /**
     * All lateinit fields must be assigned before onCreate, which reads them; reading one earlier
     * throws UninitializedPropertyAccessException.
     */
    lateinit var activityIntentResolver: FeatureProvider

    /**
     * Id passed to both the share and the unshare use case.
     */
    lateinit var personId: PersonId

    lateinit var sharePersonUseCase: TeamPersonDataSource

    lateinit var unSharePersonUseCase: PersonFetchSource

    lateinit var friendCardIdStore: CardIdSource

    /**
     * Its current value is indexed by the dialog's row position, so its order must match the
     * labels built in displayDFragment.
     */
    lateinit var friendCardDetailMenuItemsStore: ActionListFlow

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Skipped when state is restored, so a recreated fragment does not build a second dialog.
        if (savedInstanceState == null) {
            val menuItemsObserver = io.reactivex.rxjava3.functions.Consumer<List<PersonAction>> { items -> displayDFragment(items) }
            // combineLatest emits only after both stores have emitted and keeps just the action
            // list; firstElement takes one emission, so the dialog is shown once.
            toLiveData(
                    this,
                    Observable.combineLatest(friendCardDetailMenuItemsStore.observe(), friendCardIdStore.observe()) { t1, _ -> t1 }
                ).firstElement().subscribe(menuItemsObserver).autoDispose()
        }
        // Requests unbounded items; stream errors go to Functions.ON_ERROR_MISSING, which hands
        // them to RxJavaPlugins, while events other than success or error are ignored.
        val shareObserver = LambdaSubscriber<UseCase.UseCaseEvent>({
            when (it) {
                is UseCase.UseCaseEvent.SuccessEvent<*> -> {
                    requireContext().let { context ->
                        DuplicateServiceErrorHandler.showMessage(
                            context,
                            context.getString(R.string.people_details_card_date_eightuser_company_premium_share_toast),
                            Handler(Looper.getMainLooper())
                        )
                    }
                    finish()
                }
                is UseCase.UseCaseEvent.ErrorEvent -> {
                    finish()
                }
                else -> {
                    /* ignore */
                }
            }
        }, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, FlowableInternalHelper.RequestMax.INSTANCE)
        // Subscribed here, before any dialog tap can trigger the use case, so the share result is
        // always observed.
        sharePersonUseCase.toStateSource().subscribe(shareObserver)
        shareObserver.autoDispose()

        val unShareObserver = LambdaSubscriber<UseCase.UseCaseEvent>({ state ->
            when (state) {
                is UseCase.UseCaseEvent.SuccessEvent<*> -> {
                    requireContext().let { context ->
                        DuplicateServiceErrorHandler.showMessage(
                            context,
                            context.getString(R.string.people_details_card_date_eightuser_company_premium_not_shared_toast),
                            Handler(Looper.getMainLooper())
                        )
                    }
                    finish()
                }
                is UseCase.UseCaseEvent.ErrorEvent -> {
                    finish()
                }
                else -> {
                    /* ignore */
                }
            }
        }, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, FlowableInternalHelper.RequestMax.INSTANCE)
        // Same pattern as sharing, with the not-shared toast.
        unSharePersonUseCase.toStateSource().subscribe(unShareObserver)
        unShareObserver.autoDispose()
    }

    private fun displayDFragment(items: List<PersonAction>) {
        // Labels keep list order, so row 0 of the dialog is items[0].
        val itemNames = items.map { getString(it.resourceId) }.toTypedArray()
        AlertDialogFragment.Builder().apply {
            cancelable = true
            this.items = itemNames
        }.build().apply {
            // Targeting this fragment routes the dialog's click and cancel callbacks to the
            // methods below.
            setTargetFragment(this@FriendCardDetailMenuFragment, 0)
            show(this@FriendCardDetailMenuFragment.parentFragmentManager, "")
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        dispose()
    }

    /**
     * Dismissing the dialog without a choice just removes this fragment.
     */
    override fun onDialogCancelled(tag: String?, params: Bundle?) {
        finish()
    }

    override fun onDialogClicked(tag: String?, params: Bundle?, which: Int, checked: Boolean) {
        // For example, if the list is [EDIT, DELETE], a tap on row 1 resolves to DELETE.
        when (friendCardDetailMenuItemsStore.value[which]) {
            PersonAction.DELETE -> {
                PersonDetailDeleteCardFragment.show(parentFragmentManager)
                finish()
            }
            PersonAction.EDIT -> {
                startActivity(
                    EditCardInfoActivity.createIntent(
                        requireContext(),
                        friendCardIdStore.value,
                        ProfileScope.FRIEND,
                        AuthAction.NONE
                    )
                )
                finish()
            }
            // Share and unshare do not finish here; the subscribers set up in onCreate close the
            // fragment when the result arrives.
            PersonAction.SHARE -> sharePersonUseCase.subscribe(personId)
            PersonAction.NOT_SHARE -> unSharePersonUseCase.subscribe(personId)
        }
    }

    private fun finish() {
        // commitAllowingStateLoss lets removal run even after state has been saved, at the cost of
        // the removal possibly not surviving a restore.
        parentFragmentManager.beginTransaction()
            .remove(this)
            .commitAllowingStateLoss()
    }

    companion object
}
