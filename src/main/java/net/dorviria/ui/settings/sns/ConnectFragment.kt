/*
 * Settings screen for connecting or disconnecting a Nikkei social account. The Nikkei button is
 * visible only while userStatusStore reports Nikkei enabled, observed from onCreateView. onResume
 * loads the user's social accounts and keeps the Nikkei one in mNikkeiAccount. That field drives
 * the toggle state and what a tap does: with no account it opens the Nikkei login screen for a
 * result; with one it asks for confirmation and then deletes the account. mTaskProcessing ignores
 * further taps while a login or dialog is pending. After a successful connect or disconnect, the
 * feed is reset to the default post filter.
 */
package net.dorviria.ui.settings.sns

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ToggleButton
import accountsync.AccountSwitchUseCase
import app.actionlog.ActionLogSink
import app.cardimage.ToastHelper
import com.android.volley.RequestQueue
import csv.SocialAccountsLoader
import feed.sort.SetFeedSortOrderHandler
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.internal.functions.Functions
import javax.inject.Inject
import mycard.SocialAccount
import mycard.UserStatus
import mycard.UserStatusFlags
import net.dorviria.common.ui.dialogs.AlertDialogFragment
import net.dorviria.common.ui.dialogs.AlertDialogHelper
import net.dorviria.domain.usecase.NikkeiUseCase
import net.dorviria.ui.nikkei.NikkeiWebViewActivity
import net.dorviria.ui.settings.EightSettingsBaseFragment
import net.dorviria.R
import post.filter.PostFilter
import usecase.IgnoringErrorHandler
import usecase.SilentErrorHandler
import usecase.UseCaseExecutor

open class ConnectFragment : EightSettingsBaseFragment(), AlertDialogFragment.DialogCallbacks, View.OnClickListener {

    companion object {
        private val DIALOG_TAG_RELEASE_NIKKEI = "DIALOG_TAG_RELEASE_NIKKEI"
        /**
         * Matches the login screen's result in onActivityResult.
         */
        private val REQUEST_CODE_NIKKEI_ACCOUNT = 1002
    }

    /**
     * Holds the visibility subscription made in onCreateView; cleared in onDestroyView.
     */
    private val compositeDisposable = CompositeDisposable()

    override fun getTitle(): String {
        return getString(R.string.v8_fragment_connect_title_string)
    }

    @Inject
    lateinit var userStatusStore: UserStatusFlags

    @Inject
    lateinit var loadMySocialAccountsUseCase: SocialAccountsLoader
    @Inject
    lateinit var deleteSocialAccountUseCase: AccountSwitchUseCase
    @Inject
    lateinit var mNikkeiUseCase: NikkeiUseCase
    @Inject
    lateinit var actionLogger: ActionLogSink

    @Inject
    lateinit var setFeedSortOrderAndRefreshUseCase: SetFeedSortOrderHandler

    /**
     * Identity object used as the Volley request tag; onDestroy cancels all requests carrying it.
     */
    private val mRequestTag = Any()
    @Inject
    lateinit var mRequestQueue: RequestQueue
    /**
     * True while a login screen or confirmation dialog is pending; onClick returns early while it
     * is set.
     */
    private var mTaskProcessing = false

    /**
     * Null means no Nikkei account is known; set by each successful getSocialAccount load.
     */
    private var mNikkeiAccount: SocialAccount? = null

    private lateinit var nikkeiButton: View
    private lateinit var nikkeiToggleText: ToggleButton

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only the Nikkei login result is handled. A cancelled login does nothing here; onResume
        // clears mTaskProcessing when the fragment comes back.
        when (requestCode) {
            REQUEST_CODE_NIKKEI_ACCOUNT -> {
                if (resultCode == Activity.RESULT_OK) {
                    actionLogger.logStringRes(R.string.action_log_fragment_connect_connected_nikkei)
                    setFeedSortOrderAndRefreshUseCase.subscribe(PostFilter.DefaultPostFilter)
                }
            }
        }
    }

    override fun onClick(view: View?) {
        if (mTaskProcessing) {
            return
        }

        when (view?.id) {
            R.id.nikkei_button -> {
                // An unauthorized user gets a dialog, and the method returns before
                // mTaskProcessing is set, so later taps still work.
                userStatusStore.value.firstMyCardEntryStatus.run {
                    if (!this.isAuthorized()) {
                        AlertDialogHelper.showUnauthorized(parentFragmentManager, this@ConnectFragment, "")
                        return
                    }
                }

                // Resets the toggle to the known account state, so it changes only when
                // getSocialAccount reloads the accounts.
                nikkeiToggleText.isChecked = mNikkeiAccount != null
                mTaskProcessing = true
                if (mNikkeiAccount == null) {
                    // Connect path; the outcome arrives in onActivityResult with
                    // REQUEST_CODE_NIKKEI_ACCOUNT.
                    val intent = NikkeiWebViewActivity.newIntentForLogin(activity)
                    startActivityForResult(intent, REQUEST_CODE_NIKKEI_ACCOUNT)
                } else {
                    // Disconnect path; the user's answer arrives in onDialogClicked or
                    // onDialogCancelled under DIALOG_TAG_RELEASE_NIKKEI.
                    AlertDialogHelper.showOkCancel(
                        parentFragmentManager,
                        this,
                        R.string.v8_dialog_title_check_string,
                        R.string.v8_fragment_connect_dialog_disconnect_nikkei_string,
                        DIALOG_TAG_RELEASE_NIKKEI,
                        null
                    )
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val root = inflater.inflate(R.layout.fragment_connect, container, false)
        nikkeiButton = root.findViewById(R.id.nikkei_button)
        nikkeiToggleText = root.findViewById(R.id.nikkei_button_text)

        setHasOptionsMenu(true)

        // The mapped value comes from userStatusStore.isNikkeiEnabled(), not from the emitted
        // status object.
        val disposable = userStatusStore
            .observe()
            .map { readUserStatus(it) }
            .subscribe({ onNikkeiVisibilityChanged(it) }, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION)
        compositeDisposable.add(disposable)

        return root
    }

    override fun onDestroy() {
        // 以後通信をキャンセル
        mRequestQueue.cancelAll(mRequestTag)

        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // clear rather than dispose keeps the container usable if the view is created again.
        compositeDisposable.clear()
    }

    override fun onDialogCancelled(tag: String?, bundle: Bundle?) {
        mTaskProcessing = false
    }

    override fun onDialogClicked(tag: String?, bundle: Bundle?, which: Int, longClicked: Boolean) {
        mTaskProcessing = false
        // Only the positive button on the release dialog deletes the account; any other answer
        // just clears the guard.
        if (which == DialogInterface.BUTTON_POSITIVE) {
            when (tag) {
                DIALOG_TAG_RELEASE_NIKKEI -> {
                    deleteSocialAccount(mNikkeiAccount)
                    mTaskProcessing = false
                }
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == android.R.id.home) {
            parentFragmentManager.popBackStack()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    override fun onResume() {
        super.onResume()

        // Clears the guard after returning from the login screen, then reloads accounts so the
        // toggle matches.
        mTaskProcessing = false

        getSocialAccount()
    }

    /**
     * prepare and call deleteSocialAccount.
     * @param account
     */
    private fun deleteSocialAccount(account: SocialAccount?) {
        // Only a Nikkei deletion shows the toast, calls createSubscription on mNikkeiUseCase and
        // resets the feed filter. Every successful deletion then reloads the accounts.
        val onSuccess: (Unit) -> Unit = {
            // アカウント削除が成功した
            if (account?.type == SocialAccount.Service.NIKKEI) {
                ToastHelper.showToast(activity, R.string.v8_toast_success_disconnect_nikkei_string)
                mNikkeiUseCase.createSubscription().subscribe()
                setFeedSortOrderAndRefreshUseCase.subscribe(PostFilter.DefaultPostFilter)
            }

            // 接続SNSを取得して描画する
            getSocialAccount()
        }
        // account must be non-null or account!! throws; deletion errors are handed to
        // SilentErrorHandler.
        deleteSocialAccountUseCase.executor.execute(
            deleteSocialAccountUseCase,
            deleteSocialAccountUseCase.switchAccount(account!!),
            onSuccess,
            SilentErrorHandler()
        )
    }

    /**
     * prepare and call getSocialAccount.
     */
    private fun getSocialAccount() {
        // Example: a map with no NIKKEI key sets mNikkeiAccount to null and unchecks the toggle.
        val onSuccess: (Map<SocialAccount.Service, SocialAccount>) -> Unit = {
            mNikkeiAccount = it[SocialAccount.Service.NIKKEI]
            nikkeiToggleText.isChecked = mNikkeiAccount != null
        }
        // Load errors are handed to IgnoringErrorHandler.
        loadMySocialAccountsUseCase.executor.execute(
            loadMySocialAccountsUseCase,
            loadMySocialAccountsUseCase.single,
            onSuccess,
            IgnoringErrorHandler()
        )
    }

    private fun readUserStatus(status: UserStatus): Boolean {
        return userStatusStore.isNikkeiEnabled()
    }

    /**
     * true shows the button and attaches the click listener. false or null hides it, but a
     * listener attached earlier stays on the view.
     */
    fun onNikkeiVisibilityChanged(visible: Boolean?) {
        if (visible == true) {
            nikkeiButton.visibility = View.VISIBLE
            nikkeiButton.setOnClickListener(this)
        } else {
            nikkeiButton.visibility = View.GONE
        }
    }
}
