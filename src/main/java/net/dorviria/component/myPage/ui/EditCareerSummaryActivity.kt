/*
 * Runs a screen for editing a career summary, driven by an injected CareerSummaryPresenter that
 * exposes a summary store, a currentId and a boolean visibility subject. onCreate wires Rx
 * streams: the first non-empty stored summary goes to UiActionHandler with the input field, later
 * text edits go to CommentOptionHandler, and each change of the visibility flag rebuilds the
 * options menu. The done item, the back button and the home arrow branch on that flag and on
 * currentId into a confirmation dialog, whose clicks return through onDialogClicked, or into a
 * direct update or finish. Success events from the update use case, subscribed once in onCreate,
 * log, show a toast and close the screen. Subscriptions registered with autoDispose are released
 * in onDestroy.
 */
package net.dorviria.component.myPage.ui

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.activity.addCallback
import androidx.appcompat.widget.Toolbar
import actionlog.ActionLogger
import app.mypage.MyPageClickListener
import app.mypage.NonEmptyTextFilter
import app.mypage.UiActionHandler
import com.jakewharton.rxbinding4.widget.textChanges
import dagger.android.support.DaggerAppCompatActivity
import app.rx.zip.DisposableGroup
import entrypoint.EntryPoint
import app.cardimage.ShowToastRunnable
import extensions.isSuccess
import extensions.setActionBarTitleRes
import extensions.toStateSource
import intents.FeatureProvider
import javax.inject.Inject
import net.dorviria.R
import net.dorviria.common.ui.dialogs.AlertDialogFragment
import net.dorviria.common.ui.dialogs.AlertDialogHelper
import option.Option
import app.card.CareerSummaryUpdateUseCase
import app.rx.zip.DisposableContainer
import app.injection2.CommentOptionHandler
import usecase.ProgressType
import usecase.UseCase

/**
 * dispose() in onDestroy comes from delegating DisposableContainer to a DisposableGroup.
 */
class EditCareerSummaryActivity : DaggerAppCompatActivity(),
    AlertDialogFragment.DialogCallbacks,
    CareerSummaryPresenter.CareerSummaryActions,
    DisposableContainer by DisposableGroup() {

    @Inject
    lateinit var binder: CareerSummaryPresenter

    @Inject
    lateinit var updateCareerSummaryUseCase: CareerSummaryUpdateUseCase

    @Inject
    lateinit var actionLogger: ActionLogger

    @Inject
    lateinit var activityIntentResolver: FeatureProvider

    /**
     * Read once, on first use. All three factory methods in the companion put an EntryPoint under
     * this key.
     */
    private val launchFrom: EntryPoint by lazy {
        intent.getSerializableExtra(RECEIVE_KEY_LAUNCH_FROM) as EntryPoint
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        addChild(binder)
        setContentView(R.layout.activity_edit_career_summary)
        val toolBar = findViewById<Toolbar>(R.id.tool_bar)
        setSupportActionBar(toolBar)

        val content = findViewById<View>(android.R.id.content)

        // subscriptions below are owned by the binder
        with(binder) {
            // input edittext
            val editText = content.findViewById<EditText>(R.id.edit_career_summary)
            // take(1) keeps only the first value that passes NonEmptyTextFilter, so later store
            // emissions are ignored by this subscription.
            summaryStore.observe().filter(NonEmptyTextFilter).take(1)
                .subscribe(UiActionHandler(editText, 0))
                .autoDispose()

            // skipInitialValue drops the current text that textChanges emits on subscribe, so only
            // changes made after this point reach the handler.
            editText.textChanges().skipInitialValue()
                .subscribe(CommentOptionHandler(binder, 2))
                .autoDispose()

            // button
            val exampleButton = content.findViewById<TextView>(R.id.exampleButton)
            exampleButton.setOnClickListener(MyPageClickListener(binder, 0))
        }

        // distinctUntilChanged stops equal repeated values from rebuilding the menu. Each real
        // change makes onPrepareOptionsMenu read the flag again.
        binder.visibilitySubject.distinctUntilChanged()
            .subscribe {
                // re-creates the options menu
                invalidateOptionsMenu()
            }.autoDispose()

        supportActionBar.setActionBarTitleRes(true, R.string.profile_item_background_career_info_editing_screen_navigationbar_title)

        // This uses the same branching as the home arrow in onOptionsItemSelected. A flag of
        // exactly true asks before leaving. False, or no value yet, logs the close and finishes.
        onBackPressedDispatcher.addCallback(this) {
            if ((binder.visibilitySubject.value == true)) {
                showCancelDialog()
            } else {
                sendActionIdWhenCloseButtonClicked()
                finish()
            }
        }

        // Only successful events pass the filter. This subscription must exist before
        // updateCareerSummary runs, because results are delivered only here.
        updateCareerSummaryUseCase.toStateSource()
            .filter { it.isSuccess() }
            .subscribe { useCaseEvent ->
                actionLogger.logStringRes(intent.getIntExtra(RECEIVE_UPDATE_ACTION_LOG, R.string.action_log_profile_update_career_summary))
                // The success value is cast to Boolean and selects the toast text. Any other value
                // type would throw here.
                val isWithPost = (useCaseEvent as UseCase.UseCaseEvent.SuccessEvent<*>).value as Boolean
                val toastMessage = getString(
                    if (isWithPost) {
                        R.string.profile_item_background_career_summary_editing_with_post_toast
                    } else {
                        R.string.profile_item_background_career_summary_editing_without_post_toast
                    }
                )
                // Posting to the main looper shows the toast on the UI thread, whatever thread
                // emitted the event.
                Handler(Looper.getMainLooper()).post(ShowToastRunnable(this, toastMessage, Toast.LENGTH_SHORT))

                // For example, an intent from createIntentFromNewPersonalArea logs 999024013 here.
                // Any entry point other than the two listed logs nothing.
                when (launchFrom) {
                    EntryPoint.PERSONAL_AREA_UPDATE_CAREER_SUMMARY_INTENTION -> {
                        actionLogger.logIndex(999024017)
                    }
                    EntryPoint.PERSONAL_AREA_NEW_CAREER_SUMMARY_INTENTION -> {
                        actionLogger.logIndex(999024013)
                    }
                    else -> {}
                }
                finish()
            }.autoDispose()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_edit_done, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        val item = menu.findItem(R.id.menu_done)
        // The safe call tolerates a menu without menu_done. The item is enabled only while the
        // flag is exactly true.
        item?.isEnabled = (binder.visibilitySubject.value == true)
        return super.onPrepareOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val itemId = item.itemId
        if (itemId == R.id.menu_done) {
            done()
        } else if (itemId == android.R.id.home) {
            // This mirrors the back callback, so back and the home arrow behave alike.
            if ((binder.visibilitySubject.value == true)) {
                showCancelDialog()
            } else {
                sendActionIdWhenCloseButtonClicked()
                finish()
            }
        }
        // The super result is returned even when one of the branches above handled the item.
        return super.onOptionsItemSelected(item)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposing releases every subscription registered with autoDispose, so none of them keeps
        // running after destruction.
        dispose()
    }

    private fun done() {
        // An empty currentId skips the dialog and updates without posting. Otherwise a
        // three-button dialog is shown, and onDialogClicked acts on the choice.
        if (binder.currentId.isEmpty()) {
            updateCareerSummary(isWithPost = false)
        } else {
            val dialog = AlertDialogFragment.Builder().apply {
                titleId = R.string.profile_item_background_career_summary_editing_post_confirm_dialog_title
                messageId = R.string.profile_item_background_career_summary_editing_post_confirm_dialog_description
                positiveTextId = R.string.profile_item_background_career_summary_editing_post_confirm_dialog_button_1
                negativeTextId = R.string.profile_item_background_career_summary_editing_post_confirm_dialog_button_2
                neutralTextId = R.string.profile_item_background_career_summary_editing_post_confirm_dialog_button_3
            }
            dialog.build().show(supportFragmentManager, DIALOG_TAG_POST_UPDATE)
        }
    }

    /**
     * Under the post-update tag, positive updates with posting, negative updates without posting,
     * and neutral only logs and leaves the screen open.
     */
    override fun onDialogClicked(dialogTag: String?, data: Bundle?, which: Int, isChecked: Boolean) {
        when (dialogTag) {
            DIALOG_TAG_POST_UPDATE -> {
                // 更新してタイムラインに投稿する
                when (which) {
                    DialogInterface.BUTTON_POSITIVE -> {
                        actionLogger.logStringRes(R.string.action_log_profile_career_summary_tap_with_post)
                        updateCareerSummary(isWithPost = true)
                    }
                    DialogInterface.BUTTON_NEUTRAL -> {
                        // キャンセル
                        actionLogger.logStringRes(R.string.action_log_profile_career_summary_tap_cancel)
                    }
                    DialogInterface.BUTTON_NEGATIVE -> {
                        // そのまま更新する
                        actionLogger.logStringRes(R.string.action_log_profile_career_summary_tap_only_update)
                        updateCareerSummary(isWithPost = false)
                    }
                }
            }
            // Only the negative button logs and finishes. Any other button does nothing here.
            DIALOG_TAG_CANCEL -> {
                if (which == DialogInterface.BUTTON_NEGATIVE) {
                    sendActionIdWhenCloseButtonClicked()
                    finish()
                }
            }
        }
    }

    /**
     * Dismissing either dialog without a button press leaves the screen unchanged and triggers no
     * update.
     */
    override fun onDialogCancelled(dialogTag: String?, data: Bundle?) {}

    /**
     * The click result comes back to onDialogClicked under DIALOG_TAG_CANCEL.
     */
    private fun showCancelDialog() {
        AlertDialogHelper.showAlert(
            supportFragmentManager,
            null,
            R.string.common_action_confirmation,
            R.string.profile_item_background_career_info_editing_screen_cancel_alert,
            R.string.common_action_cancel,
            R.string.common_action_close,
            DIALOG_TAG_CANCEL,
            null
        )
    }

    /**
     * This implements CareerSummaryActions. It logs the tap, then starts a web view intent built
     * by the feature provider for the example URL and title.
     */
    override fun openExample() {
        actionLogger.logStringRes(R.string.action_log_profile_career_summary_tap_example)
        val intent = activityIntentResolver.qrFeature.createWebViewIntent(
            getString(R.string.profile_item_background_career_summary_example_navigationbar_title),
            getString(R.string.url_career_summary_example),
            false
        )
        startActivity(intent)
    }

    private fun updateCareerSummary(isWithPost: Boolean) {
        // Nothing is returned here. The outcome arrives through the toStateSource subscription
        // made in onCreate.
        updateCareerSummaryUseCase.subscribe(binder.currentId, isWithPost, ProgressType.DELAYED, true)
    }

    /**
     * Back, home and the cancel dialog all share this. For example, an update-intention entry logs
     * 999024018. Other entry points log nothing.
     */
    private fun sendActionIdWhenCloseButtonClicked() {
        when (launchFrom) {
            EntryPoint.PERSONAL_AREA_UPDATE_CAREER_SUMMARY_INTENTION -> {
                actionLogger.logIndex(999024018)
            }
            EntryPoint.PERSONAL_AREA_NEW_CAREER_SUMMARY_INTENTION -> {
                actionLogger.logIndex(999024014)
            }
            else -> {}
        }
    }

    companion object {
        /**
         * Optional extra holding a string resource id to log on successful update.
         */
        private const val RECEIVE_UPDATE_ACTION_LOG = "RECEIVE_ACTION_LOG"
        private const val DIALOG_TAG_POST_UPDATE = "DIALOG_TAG_POST_UPDATE"
        private const val DIALOG_TAG_CANCEL = "DIALOG_TAG_CANCEL"
        private const val RECEIVE_KEY_LAUNCH_FROM = "RECEIVE_KEY_LAUNCH_FROM"

        /**
         * actionLogId.orNull() stores a null extra for an empty Option, which later makes the
         * success log use its default resource.
         */
        @JvmStatic
        fun newIntent(
            context: Context,
            launchFrom: EntryPoint,
            actionLogId: Option<Int>
        ): Intent = Intent(context, EditCareerSummaryActivity::class.java)
            .putExtra(RECEIVE_UPDATE_ACTION_LOG, actionLogId.orNull())
            .putExtra(RECEIVE_KEY_LAUNCH_FROM, launchFrom)

        /**
         * Sets only the entry point. The update log uses the default resource.
         */
        @JvmStatic
        fun createIntentFromNewPersonalArea(context: Context): Intent = Intent(context, EditCareerSummaryActivity::class.java)
            .putExtra(RECEIVE_KEY_LAUNCH_FROM, EntryPoint.PERSONAL_AREA_NEW_CAREER_SUMMARY_INTENTION)

        @JvmStatic
        fun createIntentFromUpdatePersonalArea(context: Context): Intent = Intent(context, EditCareerSummaryActivity::class.java)
            .putExtra(RECEIVE_KEY_LAUNCH_FROM, EntryPoint.PERSONAL_AREA_UPDATE_CAREER_SUMMARY_INTENTION)
    }
}
