/*
 * Shows the settings list from an observable store in a RecyclerView and turns each row tap into a
 * screen launch, a confirmation dialog or a background use case. Dialogs are shown with this
 * fragment as their target, and their answers come back through onDialogClicked and
 * onButtonClicked, which start logout, resign or all-sync. Each of those three first shows a
 * progress dialog under a fixed tag. Subscriptions set up in onCreate look that dialog up by tag
 * to dismiss it on failure or when the work ends, and on logout or resign success they restart the
 * app in a cleared task. All subscriptions and the adapter are collected by the
 * DisposableContainer delegate and disposed in onDestroy.
 */
package net.dorviria.component.myPage.ui.settings

import actionlog.ActionLogger
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView
import app.background.LogoutUseCase
import dagger.android.support.DaggerFragment
import usecase.filterSuccess
import usecase.observeState
import extensions.openUrl
import intents.ChatRoomNavigator
import intents.FeatureProvider
import mycard.UserStatusFlags
import net.dorviria.R
import net.dorviria.common.domain.usecase.AllSyncUseCase
import net.dorviria.common.domain.usecase.onboarding.ResignUseCase
import net.dorviria.common.ui.dialogs.AlertDialogFragment
import net.dorviria.common.ui.dialogs.FullScreenProgressDialogFragment
import net.dorviria.common.ui.dialogs.LogoutProgressDialogFragment
import net.dorviria.component.myPage.ui.settings.companyConnection.CompanyConnectionSettingActivity
import net.dorviria.component.myPage.ui.settings.loginMailAddress.LoginMailAddressSettingActivity
import net.dorviria.component.myPage.ui.settings.scoutMessage.ScoutMessageActivity
import net.dorviria.component.myPage.ui.settings.setUserId.SetUserIdActivity
import net.dorviria.component.myPage.ui.settings.settingCountry.SettingCountryActivity
import net.dorviria.ui.utils.SettingMultiSectionItemDecoration
import app.observable.list.ObservableList
import app.premium.IntentKind
import app.profile.UserStatusUpdater
import app.rx.zip.DisposableContainer
import app.rx.zip.DisposableGroup
import garrino.toLiveData
import app.sync2.ServiceRunningStatusRepository
import app.text.CountryDependentSettings
import usecase.ProgressType
import usecase.UseCase
import usecase.UseCaseExecutor
import app.viewitem.SettingsItem

/**
 * Implements both dialog callback interfaces so the dialogs that target this fragment can report
 * which button was pressed.
 */
@StabilityInferred(parameters = 0)
class OtherSettingsFragment : DaggerFragment(), AlertDialogFragment.DialogCallbacks,
    CheckPremiumDialogFragment.OnButtonClickedListener, DisposableContainer by DisposableGroup() {

    companion object {
        /**
         * Shared by logout and resign: both show their progress dialog under this tag, and the
         * error handlers for both use cases look it up here.
         */
        private const val DIALOG_KEY_LOGOUT_PROGRESS = "DIALOG_KEY_LOGOUT_PROGRESS"
        /**
         * Besides the sync-end handler, onCreate checks this tag to remove a sync progress dialog
         * left over when the fragment is created again.
         */
        private const val DIALOG_KEY_ALL_SYNC_PROGRESS = "DIALOG_KEY_ALL_SYNC_PROGRESS"

        // AlertDialog のキー
        private const val DIALOG_KEY_SYNC = "DIALOG_KEY_SYNC"
        /**
         * These strings are the fragment tags passed to show(), and onDialogClicked routes on the
         * tag, not on the request code, since both delete dialogs use 111.
         */
        private const val DIALOG_KEY_CHECK_UNSENT_PHOTO = "DIALOG_KEY_CHECK_UNSENT_PHOTO"
        private const val DIALOG_KEY_CHECK_DELETE = "DIALOG_KEY_CHECK_DELETE"
        private const val DIALOG_TAG_CHECK_PREMIUM = "DIALOG_TAG_CHECK_PREMIUM"
    }

    /**
     * Row data for the adapter built in onCreateView. Like the other lateinit fields below, it
     * must be assigned before use, or reading it throws.
     */
    lateinit var store: ObservableList<SettingsItem>
    lateinit var countryDependentSettings: CountryDependentSettings
    lateinit var logoutUseCase: LogoutUseCase

    lateinit var allSyncUseCase: AllSyncUseCase
    /**
     * Called with false only after SetUserIdActivity returns RESULT_OK for request 10111.
     */
    lateinit var updateTemporaryUserFlagUseCase: UserStatusUpdater
    lateinit var resignUseCase: ResignUseCase
    lateinit var useCaseDispatcher: UseCaseExecutor
    /**
     * Supplies the mail-feature intent for the premium row and the QR-scan intent used to restart
     * after logout or resign.
     */
    lateinit var activityIntentResolver: FeatureProvider
    lateinit var serviceIntentResolver: ChatRoomNavigator
    lateinit var userStatusStore: UserStatusFlags
    lateinit var serviceRunningStatusRepository: ServiceRunningStatusRepository
    lateinit var actionLogger: ActionLogger

    /**
     * Object rows are matched by equality. Logout, VersionName and Resign carry data and are
     * matched with is, so their flags can steer the branch.
     */
    val action: SettingListAdapter.ItemClickListener =
        SettingListAdapter.ItemClickListener { item ->
            when (item) {
                SettingsItem.SettingsRow.SettingsTextRow.MailSettingsRow
                ->
                    startActivity(Intent(context, MailSettingsActivity::class.java))

                SettingsItem.SettingsRow.SettingsTextRow.NotificationSettingsRow
                ->
                    startActivity(
                        Intent(
                            context,
                            NotificationSettingActivity::class.java
                        )
                    )

                SettingsItem.SettingsRow.SettingsTextRow.LoginInfoRow
                ->
                    activity.let {
                        // Started for a result under request code 10111, which onActivityResult
                        // matches. The extra tells SetUserIdActivity it was opened from settings.
                        startActivityForResult(
                            Intent(it, SetUserIdActivity::class.java)
                                .putExtra(
                                    "RECEIVE_KEY_ORIGIN_TYPE",
                                    SetUserIdActivity.OriginType.SETTING
                                ),
                            10111
                        )
                    }

                SettingsItem.SettingsRow.SettingsTextRow.LoginInformationRow ->
                    startActivity(Intent(context, LoginMailAddressSettingActivity::class.java))

                SettingsItem.SettingsRow.SettingsTextRow.PasswordRow
                ->
                    startActivity(
                        Intent(
                            context,
                            SettingChangePasswordActivity::class.java
                        )
                    )

                SettingsItem.SettingsRow.SettingsTextRow.CountryOfUseRow
                ->
                    startActivity(Intent(context, SettingCountryActivity::class.java))

                SettingsItem.SettingsRow.SettingsTextRow.BusinessCytaTiaRow
                -> {
                    startActivity(
                        Intent(
                            context,
                            SettingReceiveInviteActivity::class.java
                        )
                    )
                }

                SettingsItem.SettingsRow.SettingsTextRow.IdentifierCodeRow
                ->
                    startActivity(
                        Intent(
                            context,
                            SettingStarterPackActivity::class.java
                        )
                    )

                SettingsItem.SettingsRow.SettingsTextRow.GetIdentifierCodeRow
                ->
                    startActivity(
                        Intent(
                            context,
                            SettingScanServiceActivity::class.java
                        )
                    )

                SettingsItem.SettingsRow.SettingsTextRow.AboutEightRow
                ->
                    startActivity(Intent(context, SettingAboutEightActivity::class.java))

                // Only asks for confirmation; the sync itself starts in onDialogClicked on the
                // positive button.
                SettingsItem.SettingsRow.SettingsTextRow.SyncNowRow
                ->
                    showSyncAlertDialog()

                // Opens the mail feature's intent with a null first argument, tagged as coming
                // from the setting list.
                SettingsItem.SettingsRow.SettingsTextRow.PremiumUnregisteredRow
                -> {
                    this.startActivity(
                        activityIntentResolver.mailFeature
                            .createIntent(null, IntentKind.SETTING_LIST)
                    )
                }

                SettingsItem.SettingsRow.SettingsTextRow.PremiumContractStatusRow
                -> {
                    this.startActivity(Intent(context, PremiumInfoActivity::class.java))
                }

                SettingsItem.SettingsRow.SettingsTextRow.CompanyRelationshipRow
                ->
                    startActivity(
                        Intent(
                            context,
                            CompanyConnectionSettingActivity::class.java
                        )
                    )

                SettingsItem.SettingsRow.SettingsTextRow.ReceiveScoutMessageRow
                -> startActivity(Intent(context, ScoutMessageActivity::class.java))

                SettingsItem.SettingsRow.SettingsTextRow.SecurityRow
                -> startActivity(Intent(context, SecurityActivity::class.java))

                is SettingsItem.SettingsRow.SettingsTextRow.Logout
                ->
                    if (item.hasUnsentFriendPhotoData) showDeletePhotoConfirmDialog() else logout()

                is SettingsItem.SettingsRow.VersionName -> {
                    // なにもしない
                }

                is SettingsItem.SettingsRow.Resign -> {
                    // Temporary users are handled in the app. For example, a temporary premium
                    // user first gets the premium check dialog, and a temporary non-premium user
                    // gets the delete confirmation. Any other user is sent to the resign URL in a
                    // browser.
                    if (item.isTemporaryUser) {
                        if (item.isPremium) {
                            showCheckPremiumDialog()
                        } else {
                            showDeleteConfirmDialog()
                        }
                    } else {
                        requireContext().openUrl(getString(R.string.url_resign))
                    }
                }
            }
        }

    /**
     * Handles the result from the login-info row. Any other request code falls through the when
     * and is ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            10111 ->
                if (resultCode == Activity.RESULT_OK) {
                    // A canceled or failed SetUserIdActivity leaves the updater uncalled.
                    updateTemporaryUserFlagUseCase.prepare(false)
                }
        }
    }

    /**
     * The progress dialog is shown before subscribing so the error handler registered in onCreate
     * can find it under DIALOG_KEY_LOGOUT_PROGRESS.
     */
    private fun logout() {
        LogoutProgressDialogFragment.show(parentFragmentManager, DIALOG_KEY_LOGOUT_PROGRESS, false)
        logoutUseCase.subscribe(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        val view = inflater.inflate(R.layout.fragment_settings, container, false)
        setHasOptionsMenu(true)

        view.findViewById<RecyclerView>(R.id.settingList).apply {
            addItemDecoration(SettingMultiSectionItemDecoration(requireContext()))
            // The adapter is registered as a child of the disposable group, so it is disposed
            // together with the subscriptions.
            adapter = SettingListAdapter(store, action).also { addChild(it) }
        }

        return view
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposal is tied to onDestroy rather than onDestroyView, matching the onCreate
        // subscriptions, which outlive the view.
        dispose()
    }

    override fun onDialogClicked(tag: String?, bundle: Bundle?, which: Int, checked: Boolean) {
        when (tag) {
            DIALOG_KEY_SYNC -> {
                // Requires an attached host, since getString and parentFragmentManager are used
                // next. A negative or neutral answer starts nothing.
                if (which == DialogInterface.BUTTON_POSITIVE && activity != null) {
                    val dialog = FullScreenProgressDialogFragment.create(
                        getString(R.string.sync_settings_loading_title)
                    )
                    dialog.show(parentFragmentManager, DIALOG_KEY_ALL_SYNC_PROGRESS)
                    // Nothing here dismisses the dialog. That happens in the dispatcher event
                    // handler set up in onCreate.
                    allSyncUseCase.subscribe()
                }
            }
            // The user chose to log out even though unsent photo data would be lost.
            DIALOG_KEY_CHECK_UNSENT_PHOTO -> {
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    logout()
                }
            }
            DIALOG_KEY_CHECK_DELETE -> {
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    // Reached from the delete confirmation for temporary non-premium users.
                    resignUser()
                }
            }
        }
    }

    /**
     * Canceling any of these dialogs takes no action.
     */
    override fun onDialogCancelled(tag: String?, bundle: Bundle?) {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On success the app restarts at the QR-scan screen with NEW_TASK and CLEAR_TASK, which
        // removes this task's back stack together with the progress dialog. On error only the
        // progress dialog is dismissed, leaving the user on this screen.
        with(logoutUseCase) {
            observeState().filterSuccess()
                .subscribe {
                    startActivity(
                        activityIntentResolver.qrScanFeature.createIntent().apply {
                            // Clearing the task means Back cannot return to the settings of the
                            // session that just ended.
                            flags = Intent.FLAG_ACTIVITY_NEW_TASK or
                                Intent.FLAG_ACTIVITY_CLEAR_TASK
                        }
                    )
                }
                .autoDispose()
            observeState().filter { it is UseCase.UseCaseEvent.ErrorEvent }.subscribe {
                (
                    parentFragmentManager
                        .findFragmentByTag(DIALOG_KEY_LOGOUT_PROGRESS) as?
                        LogoutProgressDialogFragment
                    )?.dismiss()
            }.autoDispose()
        }

        with(resignUseCase) {
            // Resign results are passed through toLiveData bound to this fragment before
            // subscribing, while the logout observers above subscribe to the stream directly.
            this@OtherSettingsFragment.toLiveData(observeState().filterSuccess().toObservable())
                .subscribe { resignFinish() }.autoDispose()
            // Uses the logout progress tag because resignUser shows its dialog under that same
            // key.
            this@OtherSettingsFragment.toLiveData(observeState().filter { it is UseCase.UseCaseEvent.ErrorEvent }.toObservable())
                .subscribe {
                    (
                        parentFragmentManager.findFragmentByTag(DIALOG_KEY_LOGOUT_PROGRESS) as?
                            LogoutProgressDialogFragment
                        )?.dismiss()
                }
                .autoDispose()
        }

        // Emits true once the all-sync use case is no longer running
        toLiveData(
            useCaseDispatcher.eventsOf(AllSyncUseCase::class)
                .map { it !is UseCase.UseCaseEvent.ExecutedEvent }
                .toObservable()
        )
            .filter { it }
            .subscribe {
                (
                    parentFragmentManager
                        .findFragmentByTag(DIALOG_KEY_ALL_SYNC_PROGRESS) as?
                        FullScreenProgressDialogFragment
                    )?.dismiss()
            }
            .autoDispose()

        // When the fragment is created again, the sync progress dialog may still be present in the
        // fragment manager. If the dispatcher has no running AllSyncUseCase, nothing would close
        // it, so it is dismissed here. The non-null cast relies on the lookup just above having
        // found a fragment.
        if (parentFragmentManager.findFragmentByTag(DIALOG_KEY_ALL_SYNC_PROGRESS) != null) {
            useCaseDispatcher.runningUseCases.find { it is AllSyncUseCase }
                ?: (parentFragmentManager.findFragmentByTag(DIALOG_KEY_ALL_SYNC_PROGRESS)
                    as FullScreenProgressDialogFragment).dismiss()
        }
    }

    /**
     * Reuses the logout progress dialog and its tag, so the resign error handler in onCreate can
     * dismiss it.
     */
    private fun resignUser() {
        LogoutProgressDialogFragment.show(parentFragmentManager, DIALOG_KEY_LOGOUT_PROGRESS, false)
        resignUseCase.subscribe("", "tmp", "tmp", ProgressType.ALL, true)
    }

    /**
     * Dismisses the progress dialog explicitly before the restart, then clears the task the same
     * way as after a logout.
     */
    private fun resignFinish() {
        (
            parentFragmentManager
                .findFragmentByTag(DIALOG_KEY_LOGOUT_PROGRESS) as?
                LogoutProgressDialogFragment
            )?.dismiss()
        startActivity(
            activityIntentResolver.qrScanFeature.createIntent().apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or
                    Intent.FLAG_ACTIVITY_CLEAR_TASK
            }
        )
    }

    private fun showCheckPremiumDialog() {
        CheckPremiumDialogFragment().apply {
            // The premium dialog reports back through onButtonClicked with
            // DIALOG_TAG_CHECK_PREMIUM; request code 1911 is not checked anywhere in this
            // fragment.
            setTargetFragment(
                this@OtherSettingsFragment,
                1911
            )
        }.show(parentFragmentManager, DIALOG_TAG_CHECK_PREMIUM)
    }

    private fun showDeleteConfirmDialog() {
        AlertDialogFragment.Builder().apply {
            titleId = R.string.v8_fragment_settings_dialog_title_delete_string
            messageId = R.string.v8_fragment_settings_dialog_title_message_string
            positiveTextId = R.string.v8_dialog_button_ok_string
            negativeTextId = R.string.v8_dialog_button_cancel_string
            targetFragment = this@OtherSettingsFragment
            // Shares request code 111 with the unsent-photo dialog, so only the tag tells them
            // apart in onDialogClicked.
            requestCode = 111
        }.build().show(parentFragmentManager, DIALOG_KEY_CHECK_DELETE)
    }

    private fun showDeletePhotoConfirmDialog() {
        AlertDialogFragment.Builder().apply {
            messageId = R.string.v8_fragment_settings_dialog_delete_unsent_photo
            positiveTextId = R.string.v8_fragment_settings_dialog_delete_unsent_photo_logout
            negativeTextId = R.string.v8_dialog_button_cancel_string
            targetFragment = this@OtherSettingsFragment
            requestCode = 111
        }.build().show(parentFragmentManager, DIALOG_KEY_CHECK_UNSENT_PHOTO)
    }

    private fun showSyncAlertDialog() {
        AlertDialogFragment.Builder().apply {
            titleId = R.string.v8_dialog_title_check_string
            messageId = R.string.v8_dialog_message_do_all_sync_string
            positiveTextId = R.string.v8_dialog_button_ok_string
            // Cancel is the neutral button. onDialogClicked acts only on BUTTON_POSITIVE, so
            // pressing it does nothing.
            neutralTextId = R.string.v8_dialog_button_cancel_string
            targetFragment = this@OtherSettingsFragment
            requestCode = 0
        }.build().show(parentFragmentManager, DIALOG_KEY_SYNC)
    }

    /**
     * For the premium check dialog, positive opens the premium cancellation page without
     * resigning, and neutral resigns anyway. Any other button or tag does nothing.
     */
    override fun onButtonClicked(tag: String?, bundle: Bundle?, which: Int) {
        if (tag == DIALOG_TAG_CHECK_PREMIUM) {
            when (which) {
                DialogInterface.BUTTON_POSITIVE -> {
                    // If the fragment is detached, activity is null and nothing opens.
                    activity?.openUrl(getString(R.string.url_premium_cancel))
                }
                DialogInterface.BUTTON_NEUTRAL -> {
                    resignUser()
                }
            }
        }
    }
}
