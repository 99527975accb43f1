/*
 * Onboarding screen that shows the stored country, lets the user choose one from a single-choice
 * dialog, and reacts to results that the shared use-case dispatcher reports. The country label and
 * next button are redrawn from a merged stream of country-list and country-code changes. A
 * successful save of the country marks the tutorial as required and then opens IntroduceActivity.
 * Back and Up either resign a temporary user or ask a signed-in user to confirm logout, and
 * success of either returns to the top screen. Two flags stop duplicate resign or logout requests,
 * and every subscription goes into one group that is disposed in onDestroy.
 */
package net.dorviria.component.onboarding.ui

import actionlog.ActionLogger
import app.actionlog.logEvent2
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import androidx.activity.addCallback
import androidx.appcompat.widget.Toolbar
import app.background.LogoutUseCase
import app.cardimage.AppStartupHooks
import app.cardimage.AppUiUtils
import app.country2.CountryCodeList
import app.country2.CountryRepository
import app.country3.CountryCodeStore
import app.country3.CountryInfoRepository
import app.country3.FetchCountriesUseCase
import dagger.android.support.DaggerAppCompatActivity
import app.rx.zip.DisposableContainer
import app.rx.zip.DisposableGroup
import intents.ChatRoomNavigator
import intents.FeatureProvider
import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.rx3.asFlow
import kotlinx.coroutines.rx3.asObservable
import app.listeners.PostListClickListener
import mycard.UserStatusFlags
import net.dorviria.R
import net.dorviria.common.domain.usecase.onboarding.ResignUseCase
import net.dorviria.common.ui.dialogs.AlertDialogFragment
import net.dorviria.domain.actionlog.ActionId
import app.onboarding3.SelectCountryNextClickListener
import tutorial.TutorialCompletionMarker
import usecase.ProgressType
import usecase.UseCase
import usecase.UseCaseExecutor

/**
 * add() and dispose() come from the delegated DisposableGroup, so all subscriptions made in
 * onCreate live in one group. Both dialogs report through the DialogCallbacks methods and are told
 * apart by their tag.
 */
class SelectCountryActivity : DaggerAppCompatActivity(), DisposableContainer by DisposableGroup(), AlertDialogFragment.DialogCallbacks {
    /**
     * These lazy view lookups work only after setContentView has run in onCreate.
     */
    internal val countryTextView: TextView by lazy { findViewById<TextView>(R.id.select_country_country_text) }
    internal val nextButton: View by lazy { findViewById<View>(R.id.select_country_next) }

    @Inject
    lateinit var userStatusStore: UserStatusFlags

    @Inject
    lateinit var countryCodeStore: CountryCodeList

    @Inject
    lateinit var countriesStore: CountryRepository

    @Inject
    lateinit var airshipUtil: AppStartupHooks

    @Inject
    lateinit var activityIntentResolver: FeatureProvider

    @Inject
    lateinit var serviceIntentResolver: ChatRoomNavigator

    // ActionLogger
    @Inject
    lateinit var actionLogger: ActionLogger

    @Inject
    lateinit var loadAvailableCountriesUseCase: FetchCountriesUseCase

    @Inject
    lateinit var saveCountryUseCase: CountryInfoRepository

    @Inject
    lateinit var logoutUseCase: LogoutUseCase

    @Inject
    lateinit var resignUseCase: ResignUseCase

    @Inject
    lateinit var updateCurrentCountryCodeUseCase: CountryCodeStore

    @Inject
    lateinit var requireEightTutorialUseCase: TutorialCompletionMarker

    @Inject
    lateinit var useCaseDispatcher: UseCaseExecutor

    /**
     * Set when a resign request starts and cleared only by a resign error, so further back presses
     * send no second request while one is running.
     */
    private var isAccountDeleting = false
    /**
     * Set when the logout dialog opens and cleared by "No", by cancelling the dialog, or by a
     * logout error.
     */
    private var logoutProcessing = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_select_country)
        setSupportActionBar(findViewById<Toolbar>(R.id.tool_bar))
        AppUiUtils.configureActionBarWithTitle(supportActionBar, true)

        // 保存済み国コードの状態に合わせてUIを変更する
        add(
            Observable.merge(countriesStore.observeChanges(), countryCodeStore.observe())
                .map { countryCodeStore.value }
                .subscribe { code ->
                    countryTextView.text = countriesStore.findCountry(code)?.name ?: getString(R.string.v8_activity_select_country_unselected)

                    // The listeners are rebuilt on every emission so that they hold the latest
                    // code.
                    countryTextView.setOnClickListener(PostListClickListener(2, this@SelectCountryActivity, code))

                    // An empty code, meaning none is stored, disables the button. If findCountry
                    // yields null for the code, the label shows the unselected text.
                    nextButton.isEnabled = code.isNotEmpty()
                    nextButton.setOnClickListener(SelectCountryNextClickListener(this, code))
                }
        )

        loadAvailableCountriesUseCase.subscribe(ProgressType.DELAYED)

        // Back never finishes this screen directly. It goes through the same resign-or-logout path
        // as the Up button.
        onBackPressedDispatcher.addCallback(this) {
            revertAccountStatus()
        }

        // 国の保存に成功したらチュートリアル要求を済ませてから次の画面へ進む
        add(
            useCaseDispatcher.events.filter { it.useCase == saveCountryUseCase }
                .asFlow()
                .onEach { if (it is UseCase.UseCaseEvent.SuccessEvent<*>) requireEightTutorialUseCase() }
                .asObservable()
                .subscribe { event ->
                    if (event is UseCase.UseCaseEvent.SuccessEvent<*>) {
                        // The tutorial requirement above runs only for a success, and the next
                        // screen opens only after that requirement has run.
                        openNextActivity()
                    }
                }
        )

        // A successful resign and a successful logout both lead to the same return to the top
        // screen.
        add(
            useCaseDispatcher.events.filter { event ->
                val isTargetUseCase = event.useCase == resignUseCase || event.useCase == logoutUseCase
                val isSuccessfulResult = event is UseCase.UseCaseEvent.SuccessEvent<*>
                isTargetUseCase && isSuccessfulResult
            }.subscribe { backToTop() }
        )

        // Clearing the flag after a resign error lets the next back press try again.
        add(
            useCaseDispatcher.events.filter { event ->
                val isTargetUseCase = event.useCase == resignUseCase
                val isFailureResult = event is UseCase.UseCaseEvent.ErrorEvent
                isTargetUseCase && isFailureResult
            }.subscribe { isAccountDeleting = false }
        )

        // Clearing the flag after a logout error lets the next back press show the dialog again.
        add(
            useCaseDispatcher.events.filter { event ->
                val isTargetUseCase = event.useCase == logoutUseCase
                val isFailureResult = event is UseCase.UseCaseEvent.ErrorEvent
                isTargetUseCase && isFailureResult
            }.subscribe { logoutProcessing = false }
        )
    }

    override fun onResume() {
        super.onResume()
        // Logs this action id each time the screen comes to the foreground, not only when it is
        // first created.
        actionLogger.logWithMap(ActionId(123000000), null)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val result: Boolean
        // The toolbar Up arrow is treated the same as back.
        if (item.itemId == android.R.id.home) {
            revertAccountStatus()
            result = true
        } else {
            result = super.onOptionsItemSelected(item)
        }
        return result
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposing stops every subscription made in onCreate, so no events reach this activity
        // after it is destroyed.
        dispose()
    }

    fun openCountryPicker(currentCountryCode: String?) {
        // Titles and the selected index are built from the same countriesStore order, so the
        // dialog position can be mapped back through countriesStore[which].
        val titles: List<String> = countriesStore.map { it.name }
        // This is -1 when no country matches, for example when the code is null.
        val selectedIndex: Int = countriesStore.indexOfFirst { it.code == currentCountryCode }

        val titleArray: Array<String> = titles.toTypedArray()

        val dialog = AlertDialogFragment.Builder().apply {
            cancelable = true
            setSingleChoiceItems(titleArray, selectedIndex)
        }.build()

        dialog.show(supportFragmentManager, DIALOG_KEY_COUNTRY_SELECTOR)
    }

    override fun onDialogClicked(tag: String?, dialogBundle: Bundle?, which: Int, rememberChecked: Boolean) {
        if (tag == DIALOG_KEY_COUNTRY_SELECTOR) {
            // This lookup depends on countriesStore keeping the same order between showing the
            // dialog and the click.
            val countryCode = countriesStore[which].code
            updateCurrentCountryCodeUseCase.executeWith(countryCode)
        } else if (tag == DIALOG_KEY_LOGOUT) {
            when (which) {
                // Any button other than the positive one clears the flag, so a later back press
                // asks again.
                DialogInterface.BUTTON_POSITIVE -> {
                    logoutUseCase.executeWithProgress(true, ProgressType.DELAYED)
                }
                else -> logoutProcessing = false
            }
        }
    }

    override fun onDialogCancelled(tag: String?, dialogBundle: Bundle?) {
        // Only the logout dialog needs its flag cleared on cancel. Cancelling the country picker
        // changes nothing.
        if (tag == DIALOG_KEY_LOGOUT) logoutProcessing = false
    }

    private fun openNextActivity() {
        startActivity(Intent(this, IntroduceActivity::class.java))
    }

    private fun backToTop() {
        actionLogger.logStringRes(R.string.action_log_introduce_back)
        logEvent2(this, "return_to_top")
        // With CLEAR_TOP, if the target activity is already in the task, the activities above it,
        // this one included, are finished.
        val intent = activityIntentResolver.qrScanFeature.createIntent().apply {
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        }
        startActivity(intent)
    }

    private fun checkLogout() {
        // This guard keeps repeated back presses from stacking more than one logout dialog.
        if (logoutProcessing) return
        logoutProcessing = true
        val dialog = AlertDialogFragment.Builder().apply {
            messageId = R.string.check_whether_logout
            positiveTextId = R.string.yes
            negativeTextId = R.string.no
        }.build()
        dialog.show(supportFragmentManager, DIALOG_KEY_LOGOUT)
    }

    private fun resignUser() {
        // This guard keeps repeated back presses from sending more than one resign request.
        if (isAccountDeleting) return
        isAccountDeleting = true
        resignUseCase.subscribeWithProgress("", "tmp", "tmp", ProgressType.DELAYED, true)
    }

    private fun revertAccountStatus() {
        // Temporary users are resigned without confirmation. All other users must confirm logout
        // first.
        if (userStatusStore.value.isTemporaryUser) {
            resignUser()
        } else {
            checkLogout()
        }
    }

    companion object {
        private const val DIALOG_KEY_COUNTRY_SELECTOR = "DIALOG_KEY_COUNTRY_SELECTOR"
        private const val DIALOG_KEY_LOGOUT = "DIALOG_KEY_LOGOUT"
    }
}
