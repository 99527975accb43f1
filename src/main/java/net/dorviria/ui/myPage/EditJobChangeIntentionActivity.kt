/*
 * Lets the user edit their job change intention: it shows the stored status, offers a
 * single-choice status dialog and sends the choice to the status use case. A successful status
 * update either opens the timing picker or sets the timing to UNKNOWN. A successful timing update
 * logs an action code when a launch type was passed in, then posts a toast and closes the screen.
 * Every Rx subscription is registered with autoDispose and released together in onDestroy.
 */
package net.dorviria.ui.myPage

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.MenuItem
import android.widget.TextView

import net.dorviria.navigation.intent.ActivityIntentResolver
import net.dorviria.util.ext.ViewHelper
import net.dorviria.data.usecase.AccountActions
import net.dorviria.data.usecase.UpdateJobChangeIntentionStatusUseCase
import net.dorviria.data.usecase.UpdateJobChangeIntentionTimingUseCase
import net.dorviria.data.store.JobChangeIntentionStatusHolder
import net.dorviria.shared.ShowToastRunnable
import net.dorviria.shared.log.ActionLogger
import net.dorviria.shared.tracking.ScreenTracker
import net.dorviria.base.domain.entity.JobChangeIntentionStatus
import net.dorviria.base.domain.entity.JobChangeIntentionTiming
import net.dorviria.base.presentation.disposable.AutoDisposable
import net.dorviria.base.presentation.disposable.AutoDisposeDelegate

import dagger.android.support.DaggerAppCompatActivity

import javax.inject.Inject

import net.dorviria.R
import net.dorviria.common.ui.dialogs.AlertDialogFragment

import io.reactivex.rxjava3.functions.Consumer

/**
 * Serves as the click listener for both dialogs, which it tells apart by their fragment tags.
 */
class EditJobChangeIntentionActivity : DaggerAppCompatActivity(), AlertDialogFragment.DialogClickListener, AutoDisposable by AutoDisposeDelegate(), ScreenTracker {

    @Inject lateinit var activityIntentResolver: ActivityIntentResolver
    @Inject lateinit var jobChangeIntentionStatusStore: JobChangeIntentionStatusHolder
    @Inject lateinit var updateJobChangeIntentionStatusUseCase: UpdateJobChangeIntentionStatusUseCase
    @Inject lateinit var updateJobChangeIntentionTimingUseCase: UpdateJobChangeIntentionTimingUseCase
    @Inject lateinit var actionLogger: ActionLogger

    /**
     * Lazy, so it is only looked up on first use, after setContentView has run in onCreate.
     */
    private val statusText by lazy { findViewById<TextView>(R.id.activity_edit_job_change_intention_status)}
    /**
     * Null when started through createIntent, because that intent carries no extra and the safe
     * cast then yields null.
     */
    private val launchPersonalAreaType: LaunchPersonalAreaType? by lazy { intent.getSerializableExtra(RECEIVE_KEY_FROM_PERSONAL_AREA) as? LaunchPersonalAreaType }

    override fun onDestroy() {
        super.onDestroy()
        // Releases every subscription that onCreate registered with autoDispose.
        dispose()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_edit_job_change_intention)
        setSupportActionBar(findViewById(R.id.tool_bar))
        ViewHelper.setupActionBar(supportActionBar, true, R.string.profile_item_background_career_info_editing_screen_status_navigationbar_title)

        // firstElement takes only the first emitted model, so the label is filled once and does
        // not refresh if the store changes later.
        jobChangeIntentionStatusStore.getModel()
                .firstElement()
                .subscribe(Consumer {
                    statusText.text = it.toText(this)
                })
                .autoDispose()

        statusText.setOnClickListener {
            openStatusPicker()
        }

        // Only successful events of the NewCardRequested type pass, and their status chooses the
        // next step.
        ViewHelper.asEventStream(updateJobChangeIntentionStatusUseCase)
                .filter { ViewHelper.isSuccess(it) }
                .ofType(AccountActions.Event.NewCardRequested::class.java)
                .subscribe(Consumer {
                    // For example, choosing ACTIVE opens the timing dialog, while any status other
                    // than ACTIVE or JUST_INTEND saves UNKNOWN directly and skips the dialog.
                    when (it.status) {
                        JobChangeIntentionStatus.ACTIVE, JobChangeIntentionStatus.JUST_INTEND -> openTimingPicker()
                        else -> setTiming(JobChangeIntentionTiming.UNKNOWN)
                    }
                })
                .autoDispose()

        ViewHelper.asEventStream(updateJobChangeIntentionTimingUseCase)
                .filter { ViewHelper.isSuccess(it) }
                .subscribe(Consumer {
                    // Logging happens only for the two personal-area launch types, each with its
                    // own fixed code; a null launch type logs nothing.
                    launchPersonalAreaType?.let { logType ->
                        actionLogger.log(
                                when (logType) {
                                    LaunchPersonalAreaType.NEW_JOB_CHANGE_INTENTION -> 999024007
                                    LaunchPersonalAreaType.UPDATE_JOB_CHANGE_INTENTION -> 999024010
                                }
                        )
                    }

                    val text = getString(R.string.profile_item_background_career_info_editing_screen_status_toast)
                    // The toast is posted to the main looper before finish() so it can still
                    // appear after this activity closes.
                    Handler(Looper.getMainLooper()).post(ShowToastRunnable(this, text))
                    finish()
                })
                .autoDispose()
    }

    private fun openStatusPicker() {
        val statusTexts = JobChangeIntentionStatus.allStatuses().map { it.toText(this) }.toTypedArray()
        // Compares display texts rather than enum values; the result is -1 when the stored status
        // matches no entry.
        val selected = statusTexts.indexOfFirst { it == jobChangeIntentionStatusStore.value.toText(this) }
        AlertDialogFragment.Builder()
                .setSingleChoice(true)
                .setItems(statusTexts)
                .setSelectedItem(selected)
                .setDialogTheme(R.style.Theme_Eight_AlertDialog_SingleChoice)
                .build()
                .show(supportFragmentManager, DIALOG_KEY_STATUS)
    }

    private fun openTimingPicker() {
        JobChangeIntentionTimingPickerFragment().show(supportFragmentManager, DIALOG_KEY_TIMING)
    }

    private fun setTiming(timing: JobChangeIntentionTiming) {
        updateJobChangeIntentionTimingUseCase.execute(timing)
    }

    /**
     * The status tag's buttonWhich is read as a list index, while the timing tag's buttonWhich is
     * checked against the positive button.
     */
    override fun onDialogClicked(dialogTag: String?, args: Bundle?, buttonWhich: Int, isCheckBoxChecked: Boolean) {
        when (dialogTag) {
            DIALOG_KEY_STATUS -> {
                // Relies on allStatuses() returning the same order that openStatusPicker used to
                // build the dialog items.
                val status: JobChangeIntentionStatus = JobChangeIntentionStatus.allStatuses()[buttonWhich]
                updateJobChangeIntentionStatusUseCase.execute(status)
            }
            DIALOG_KEY_TIMING -> {
                if (buttonWhich == DialogInterface.BUTTON_POSITIVE && args != null) {
                    // The picked timing is read from the dialog's result bundle, and nothing is
                    // saved if that bundle is null.
                    setTiming(args.getSerializable("KEY_SELECTED_TIMING") as JobChangeIntentionTiming)
                }
            }
        }
    }

    override fun onDialogCancelled(dialogTag: String?, args: Bundle?) {
        // NOP
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The toolbar's up arrow closes the screen without saving anything further.
            android.R.id.home -> {
                finish()
                return true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * The dialog tags given to show() are the ones onDialogClicked matches against, so renaming
     * one breaks routing for that dialog.
     */
    companion object {
        const val DIALOG_KEY_TIMING = "DIALOG_KEY_TIMING"
        const val DIALOG_KEY_STATUS = "DIALOG_KEY_STATUS"
        const val RECEIVE_KEY_FROM_PERSONAL_AREA = "RECEIVE_KEY_FROM_PERSONAL_AREA"

        @JvmStatic
        fun createIntent(context: Context) = Intent(context, EditJobChangeIntentionActivity::class.java)

        @JvmStatic
        fun createIntentFromNewPersonalArea(context: Context): Intent {
            val intent = Intent(context, EditJobChangeIntentionActivity::class.java)
            // The extra makes the timing-update success path log the code for a new job change
            // intention.
            intent.putExtra(RECEIVE_KEY_FROM_PERSONAL_AREA, LaunchPersonalAreaType.NEW_JOB_CHANGE_INTENTION)
            return intent
        }

        @JvmStatic
        fun createIntentFromUpdatePersonalArea(context: Context): Intent {
            val intent = Intent(context, EditJobChangeIntentionActivity::class.java)
            // The extra selects the update log code instead of the new-entry one.
            intent.putExtra(RECEIVE_KEY_FROM_PERSONAL_AREA, LaunchPersonalAreaType.UPDATE_JOB_CHANGE_INTENTION)
            return intent
        }
    }

    /**
     * Sent as a Serializable intent extra, which enum classes are by default.
     */
    enum class LaunchPersonalAreaType {
        NEW_JOB_CHANGE_INTENTION,
        UPDATE_JOB_CHANGE_INTENTION
    }
}
