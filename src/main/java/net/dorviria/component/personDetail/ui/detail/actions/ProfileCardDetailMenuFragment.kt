/*
 * Shows an alert dialog listing menu actions for a person's card and carries out the chosen one.
 * Items come from the fragment arguments, and the dialog uses this fragment as its target, so
 * clicks and cancels return through DialogCallbacks. Share and NotShare start a use case and keep
 * the fragment until its state stream reports success or error. The other choices open a fragment,
 * dialog or activity and remove this fragment at once. Rx subscriptions are collected in a
 * DisposableGroup and disposed in onDestroy.
 */
package net.dorviria.component.personDetail.ui.detail.actions

import app.actionlog.ActionLogSink
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import dagger.android.support.DaggerFragment
import app.rx.zip.DisposableContainer
import app.rx.zip.DisposableGroup
import intents.FeatureProvider
import javax.inject.Inject
import net.dorviria.R
import net.dorviria.common.ui.dialogs.AlertDialogFragment
import net.dorviria.domain.person.PersonId
import net.dorviria.domain.person.detail.ProfileCardDetailMenuItem
import net.dorviria.ui.spammerReport.SpammerReportActivity
import profile.PersonFlagProvider
import app.chat.wiring.PersonFetchSource
import app.chat.wiring.TeamPersonDataSource
import util.toStateSource
import app.billing.DuplicateServiceErrorHandler
import usecase.UseCase
import io.reactivex.rxjava3.disposables.Disposable

/**
 * プロフィールカード詳細のメニューのダイアログ
 */
internal class ProfileCardDetailMenuFragment : DaggerFragment(), AlertDialogFragment.DialogCallbacks, DisposableContainer {

    @Inject lateinit var actionLogger: ActionLogSink
    @Inject lateinit var personId: PersonId
    @Inject lateinit var canDeleteMyCardStore: PersonFlagProvider
    @Inject lateinit var activityIntentResolver: FeatureProvider

    @Inject lateinit var sharePersonUseCase: TeamPersonDataSource
    @Inject lateinit var unSharePersonUseCase: PersonFetchSource

    private val disposableGroup: DisposableGroup = DisposableGroup()
    /**
     * Read lazily from a parcelable array in the arguments. Missing arguments make requireNotNull
     * throw, and an element of another type fails the cast.
     */
    private val items: List<ProfileCardDetailMenuItem> by lazy { requireNotNull(arguments?.getParcelableArray(RECEIVE_KEY_ITEMS)).map { it as ProfileCardDetailMenuItem } }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            AlertDialogFragment.Builder().run {
                cancelable = true
                // Titles are mapped in the same order as items, so the index returned by a click
                // selects the matching item directly.
                this.items = this@ProfileCardDetailMenuFragment.items.map { getString(it.titleResId) }.toTypedArray()
                // Setting this fragment as target, with request code 0, sends the dialog's click
                // and cancel callbacks to onDialogClicked and onDialogCancelled.
                build().also { it.setTargetFragment(this@ProfileCardDetailMenuFragment, 0) }.show(parentFragmentManager, "")
            }
        }

        // Subscribed on every onCreate, including recreation from saved state. Success shows a
        // toast posted through a main-looper Handler and then closes the menu, and other event
        // types are ignored.
        sharePersonUseCase.toStateSource().subscribe { event ->
            if (event is UseCase.UseCaseEvent.SuccessEvent<*>) {
                DuplicateServiceErrorHandler.showMessage(requireContext(),
                    requireContext().getString(R.string.people_details_card_date_eightuser_company_premium_share_toast),
                    Handler(Looper.getMainLooper()))
                finish()
            } else if (event is UseCase.UseCaseEvent.ErrorEvent) {
                // エラー時もリトライせずに閉じる
                finish()
            }
        }.also { it.autoDispose() }

        // Mirrors the share subscription but shows the not-shared message.
        unSharePersonUseCase.toStateSource().subscribe { event ->
            if (event is UseCase.UseCaseEvent.SuccessEvent<*>) {
                DuplicateServiceErrorHandler.showMessage(requireContext(),
                    requireContext().getString(R.string.people_details_card_date_eightuser_company_premium_not_shared_toast),
                    Handler(Looper.getMainLooper()))
                finish()
            } else if (event is UseCase.UseCaseEvent.ErrorEvent) {
                // エラー時もリトライせずに閉じる
                finish()
            }
        }.also { it.autoDispose() }
    }

    override fun onDestroy() {
        super.onDestroy()

        // Disposes both use-case subscriptions, so events arriving after destruction no longer
        // call requireContext or finish.
        dispose()
    }

    override fun onDialogClicked(tag: String?, bundle: Bundle?, index: Int, isChecked: Boolean) {
        // The index comes straight from the dialog, and a value outside items would throw.
        val selectedItem = items[index]
        when (selectedItem) {
            ProfileCardDetailMenuItem.UpdateRequest -> {
                // The update-request fragment is added to the parent manager before this menu
                // removes itself.
                parentFragmentManager.beginTransaction()
                    .add(PersonDetailRequestCardUpdateFragment(), "")
                    .commit()
                finish()
            }
            ProfileCardDetailMenuItem.Delete -> {
                // A null value counts as false, so an unknown permission falls back to
                // PersonDetailDeleteCardFragment.
                val canDeleteMyCard: Boolean? = canDeleteMyCardStore.value
                if (canDeleteMyCard ?: false) {
                    PersonDetailDeleteCardDialogFragment()
                        .apply { arguments = Bundle().apply { putParcelable("ARG_PERSON_ID", personId) } }
                        .show(parentFragmentManager, "TAG_PERSON_DETAIL_DELETE_CARD_DIALOG")
                } else {
                    PersonDetailDeleteCardFragment.show(parentFragmentManager)
                }
                finish()
            }
            ProfileCardDetailMenuItem.Share -> {
                // There is no finish here; the menu closes only when the share state stream emits
                // success or error.
                sharePersonUseCase.subscribe(personId)
            }
            ProfileCardDetailMenuItem.NotShare -> {
                unSharePersonUseCase.subscribe(personId)
            }
            ProfileCardDetailMenuItem.Report -> {
                // The intent takes its context from the qrScanFeature and receives the raw value
                // of personId.
                startActivity(SpammerReportActivity.newIntentFromDisplayPersonInfo(activityIntentResolver.qrScanFeature.context, personId.value))
                finish()
            }
        }
    }

    override fun onDialogCancelled(tag: String?, bundle: Bundle?) {
        finish()
    }

    private fun finish() {
        // commitAllowingStateLoss lets removal go through even after state has been saved, for
        // example when a use-case event arrives late, where a plain commit would throw.
        parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
    }

    companion object {
        private const val RECEIVE_KEY_ITEMS = "RECEIVE_KEY_ITEMS"
    }

    /**
     * Each DisposableContainer member forwards to disposableGroup. The no-argument dispose passes
     * a null description.
     */
    override fun add(disposable: Disposable, key: String?) = disposableGroup.add(disposable, key)

    override fun Disposable.autoDispose(key: String?) = disposableGroup.putKeyedDisposable(this, key)

    override fun add(disposable: Disposable) = disposableGroup.addDisposable(disposable)

    override fun Disposable.autoDispose() = disposableGroup.putDisposable(this)

    override fun addChild(child: DisposableContainer) = disposableGroup.addChild(child)

    override fun dispose(description: String?) = disposableGroup.dispose(description)

    override fun dispose() = disposableGroup.dispose(null)
}
