/*
 * Drives a screen that creates a new educational record or edits an existing one, depending on
 * whether the launching intent carries a record id. The injected RecordEditor holds the record
 * being edited and is shared with the NordaTorView presenter. The presenter reports field taps
 * back here, and this activity opens the school-kind list and the two date pickers. Picked values
 * go back through the presenter's store. Every store change refreshes the done menu item, which
 * canSave enables. Pressing done then either runs the update use case or opens a save dialog whose
 * choice picks among the save, add and post use cases.
 */
package net.dorviria.ui.myProfile.edit.educationalRecords

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import dagger.android.support.DaggerAppCompatActivity
import app.cardimage.AppUiUtils
import app.cardimage.ShowToastRunnable
import util.resultEvents
import util.successEvent
import intents.FeatureProvider
import java.util.Calendar
import java.util.Date
import javax.inject.Inject
import kotlin.properties.Delegates
import net.dorviria.R
import net.dorviria.common.ui.dialogs.AlertDialogFragment
import net.dorviria.common.ui.dialogs.AlertDialogHelper
import net.dorviria.common.ui.dialogs.SpinnerDatePickerDialogFragment
import education.NordaTor
import education.EditingNordaTor
import education.RecordEditor
import education.SchoolKind
import education.SchoolSuggestions
import app.nordator.AddNordaTorUseCase
import app.nordator.DeleteEducationalRecordsUseCase
import app.nordator.SaveNordaTorUseCase
import app.nordator.UpdateNordaTorUseCase
import usecase.ProgressType
import app.rx.zip.DisposableContainer
import app.rx.zip.DisposableGroup
import disposable.bindToLifecycle
import mycard.UserStatusFlags
import usecase.UseCaseExecutor

/**
 * Implements the presenter, date-picker and alert-dialog callbacks. Through DisposableGroup
 * delegation, subscriptions marked autoDispose and the presenter added with addChild are tied to
 * this container, and onDestroy disposes it.
 */
class EditNordaTorActivity
    : DaggerAppCompatActivity(),
    NordaTorView.Callbacks,
    SpinnerDatePickerDialogFragment.Callbacks,
    AlertDialogFragment.DialogCallbacks,
    DisposableContainer by DisposableGroup() {

    companion object {
        private val RECEIVE_KEY_RECORD_ID = "RECORD_ID"

        @JvmStatic
        fun newIntentForCreate(context: Context): Intent = Intent(context, EditNordaTorActivity::class.java)

        @JvmStatic
        fun newIntentForEdit(context: Context, recordId: String): Intent = Intent(context, EditNordaTorActivity::class.java).apply {
            // Only the edit intent carries the id. A null recordId is what puts the screen in
            // create mode, which decides the title, whether a record is loaded and what the done
            // button does.
            putExtra(RECEIVE_KEY_RECORD_ID, recordId)
        }
    }

    // These tags are given to each dialog on show, and the dialog callbacks below switch on them
    // to tell the results apart.
    private val TAG_EDIT_DONE = "TAG_EDIT_DONE"
    private val TAG_UPDATE_POST = "TAG_UPDATE_POST"
    private val TAG_SCHOOL_KIND = "TAG_SCHOOL_KIND"
    private val TAG_DATE_FROM = "TAG_DATE_FROM"
    private val TAG_DATE_TO = "TAG_DATE_TO"

    @Inject
    lateinit var editNordaTorStore: RecordEditor

    @Inject
    lateinit var schoolSuggestionStore: SchoolSuggestions

    @Inject
    lateinit var userStatusStore: UserStatusFlags

    @Inject
    lateinit var useCaseDispatcher: UseCaseExecutor

    @Inject
    lateinit var myPageAddNordaTorUseCase: SaveNordaTorUseCase

    @Inject
    lateinit var addNordaTorUseCase: AddNordaTorUseCase

    @Inject
    lateinit var updateNordaTorUseCase: UpdateNordaTorUseCase

    @Inject
    lateinit var postNordaTorUpdateUseCase: DeleteEducationalRecordsUseCase

    @Inject
    lateinit var activityIntentResolver: FeatureProvider

    private val recordId: String? by lazy {
        intent.getStringExtra(RECEIVE_KEY_RECORD_ID)
    }

    private var presenter: NordaTorView by Delegates.notNull()

    // Computed once, on first use, from the user's status country compared with the JAPAN locale's
    // country code.
    internal val isJapan: Boolean by lazy {
        userStatusStore.value.country == java.util.Locale.JAPAN.country
    }

    // In Japan a record with an unknown school kind can never be saved. Otherwise the school must
    // be non-empty and both dates set. For example, a record with a school name and a start date
    // but no end date returns false, so done stays disabled.
    private fun canSave(record: NordaTor): Boolean {
        if (isJapan && SchoolKind.fromParam(record.kind) == SchoolKind.UNKNOWN) {
            return false
        }
        return record.school.isNotEmpty()
                && record.dateFrom != null
                && record.dateTo != null
    }

    // DATE_FROM_TO is the only case handled, and it shows the period message with an empty second
    // text.
    override fun notifyError(errorType: NordaTorView.InputError) {
        when (errorType) {
            NordaTorView.InputError.DATE_FROM_TO -> {
                AlertDialogHelper.showMessage(
                    this.supportFragmentManager,
                    R.string.profile_item_educational_background_editing_screen_period_dialog,
                    ""
                )
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_edit_educational_record)

        setSupportActionBar(findViewById<Toolbar>(R.id.tool_bar))
        val rootView = findViewById<View>(android.R.id.content)

        val actionBarTitleId = if (recordId == null) {
            R.string.profile_item_educational_background_add_screen_title
        } else {
            R.string.profile_item_educational_background_editing_screen_title
        }
        // The true argument is passed together with the add or edit title chosen from recordId.
        AppUiUtils.setActionBarTitleRes(supportActionBar, true, actionBarTitleId)

        // The presenter gets the same editor and suggestion stores used here, so its edits and
        // this activity's reads see one record.
        presenter = NordaTorView(
            rootView,
            editNordaTorStore,
            schoolSuggestionStore,
            isJapan,
            this
        )
        addChild(presenter)

        // Loads the record into the store in edit mode only; in create mode the store is used as
        // it already stands.
        recordId?.let { editNordaTorStore.loadRecord(it) }

        // A successful update closes the screen without setting a result, unlike a successful
        // post.
        updateNordaTorUseCase.resultEvents().successEvent()
            .subscribe { finish() }
            .autoDispose()

        // After a successful feed post, the toast is posted to the main looper, then RESULT_OK is
        // set and the screen closes.
        bindToLifecycle(this, postNordaTorUpdateUseCase.resultEvents().successEvent().toObservable())
            .subscribe {
                val message = getString(R.string.profile_item_educational_background_toast_posted)
                Handler(Looper.getMainLooper()).post(ShowToastRunnable(this, message, Toast.LENGTH_SHORT))
                this.setResult(Activity.RESULT_OK)
                this.finish()
            }
            .autoDispose()

        // Saves started from the done dialog report back here with the dialog choice passed to
        // subscribe as it.result.
        bindToLifecycle(this, myPageAddNordaTorUseCase.resultEvents().successEvent().toObservable())
            .subscribe {
                // Saved with the second choice of the done dialog: offer to post the update to the feed
                if ((it.result as Int) == 2) {
                    val dialog = AlertDialogFragment.Builder().apply {
                        titleId = R.string.profile_item_educational_background_done_feed_post_title_dialog
                        messageId = R.string.profile_item_educational_background_done_feed_post_guide_dialog
                        positiveTextId = R.string.profile_item_educational_background_done_feed_post_yes_dialog
                        negativeTextId = R.string.profile_item_educational_background_done_feed_post_no_dialog
                        cancelable = false
                    }.build()
                    dialog.show(supportFragmentManager, TAG_UPDATE_POST)
                }
            }
            .autoDispose()

        // Each store emission invalidates the menu, so onPrepareOptionsMenu runs canSave again and
        // the done item follows the current input.
        editNordaTorStore
            .observe()
            .subscribe {
                this.invalidateOptionsMenu()
            }
            .autoDispose()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The store is cleared only when the activity is finishing, so a recreation such as a
        // rotation keeps the edit in progress.
        dispose()
        if (isFinishing) {
            editNordaTorStore.clear()
        }
    }

    override fun editSchoolKind(kind: SchoolKind) {
        // Shows the school kinds as a list. The picked position comes back as which under
        // TAG_SCHOOL_KIND.
        AlertDialogFragment.Builder()
            .apply {
                this.cancelable = true
                this.itemsId = R.array.edit_educational_record_school_kinds
            }
            .build()
            .show(supportFragmentManager, TAG_SCHOOL_KIND)
    }

    override fun editDateFrom(date: Date) {
        // The start-date picker gets no upper limit.
        SpinnerDatePickerDialogFragment
            .newInstance(date, false, null)
            .let {
                supportFragmentManager
                    .beginTransaction()
                    .add(it, TAG_DATE_FROM)
                    .commit()
            }
    }

    override fun editDateTo(date: Date) {
        // The end-date limit is ten years from now, moved to December (month index 11) with
        // today's day kept. For example, a date in year Y gives a limit in December of Y plus ten.
        val maxDateMillis = Calendar.getInstance().run {
            add(Calendar.YEAR, 10)
            set(Calendar.MONTH, 11)
            timeInMillis
        }
        SpinnerDatePickerDialogFragment
            .newInstance(date, false, maxDateMillis)
            .let {
                supportFragmentManager
                    .beginTransaction()
                    .add(it, TAG_DATE_TO)
                    .commit()
            }
    }

    override fun onDialogClicked(tag: String?, data: Bundle?, which: Int, isChecked: Boolean) {
        when (tag) {
            TAG_UPDATE_POST -> {
                // Declining the post still ends with RESULT_OK. Accepting starts the post, and the
                // post subscription above finishes the screen.
                if (which == DialogInterface.BUTTON_NEGATIVE) {
                    setResult(Activity.RESULT_OK)
                    finish()
                } else if (which == DialogInterface.BUTTON_POSITIVE) {
                    // The store's value must be an EditingNordaTor here, or the cast
                    // throws. Its postedRecordIds are what gets posted.
                    val record = editNordaTorStore.value as EditingNordaTor
                    postNordaTorUpdateUseCase.subscribeWithDefaults(record.postedRecordIds, ProgressType.DELAYED)
                }
            }
            TAG_EDIT_DONE -> {
                // Choice 1 always saves. Choice 2 saves through the same use case only for an
                // authorized first-card status, and the result 2 then opens the post dialog.
                // Otherwise the record is added and the screen closes at once, without waiting for
                // a result.
                if (which == 1) {
                    myPageAddNordaTorUseCase.subscribe(editNordaTorStore.value, which)
                } else if (which == 2) {
                    val status = userStatusStore.value.firstMyCardEntryStatus
                    if (status.isAuthorized()) {
                        myPageAddNordaTorUseCase.subscribe(editNordaTorStore.value, which)
                    } else {
                        addNordaTorUseCase.subscribe(editNordaTorStore.value)
                        setResult(Activity.RESULT_OK)
                        finish()
                    }
                }
            }
            TAG_SCHOOL_KIND -> {
                // Matches the list position against each SchoolKind's index, and a position with
                // no kind throws. The kind is set on both the suggestion store and the record
                // store.
                val kind = SchoolKind.entries.firstOrNull { it.index == which }
                    ?: throw IllegalStateException("index is $which")
                presenter.schoolStore.kind = kind
                presenter.store.setSchoolKind(kind)
            }
        }
    }

    override fun onDialogCancelled(tag: String?, data: Bundle?) {
    }

    override fun onDatePickerDialogClicked(tag: String?, data: Bundle, which: Int) {
        val bundle = data ?: throw IllegalStateException()
        // The picker returns year and month only. They are paired and converted with
        // NordaTorView's toDate before comparing or storing.
        val year = bundle.getInt("year")
        val month = bundle.getInt("month")
        return when (tag) {
            TAG_DATE_FROM -> {
                val date = year to month
                val to = presenter.currentState().dateTo
                // A start after the current end is rejected with the period error and leaves the
                // stored start unchanged. For example, with an end in March, picking April of the
                // same year gives compareTo greater than zero.
                if (to != null && with(NordaTorView) { date.toDate() }.compareTo(to) > 0) {
                    presenter.actions.notifyError(NordaTorView.InputError.DATE_FROM_TO)
                    return
                }
                presenter.store.setDateFrom(with(NordaTorView) { date.toDate() })
            }
            TAG_DATE_TO -> {
                val date = year to month
                val from = presenter.currentState().dateFrom
                // This is the mirror check: an end before the current start is rejected, and the
                // stored end is kept.
                if (from != null && with(NordaTorView) { date.toDate() }.compareTo(from) < 0) {
                    presenter.actions.notifyError(NordaTorView.InputError.DATE_FROM_TO)
                    return
                }
                presenter.store.setDateTo(with(NordaTorView) { date.toDate() })
            }
            else -> throw IllegalStateException()
        }
    }

    override fun onDatePickerDialogCancelled(tag: String?, data: Bundle?) {
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_done, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onPrepareOptionsMenu(menu: Menu?): Boolean {
        menu?.findItem(R.id.menu_done)?.run {
            // Done is enabled only while the store's current record passes canSave.
            isEnabled = canSave(editNordaTorStore.value)
        }
        return super.onPrepareOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // Up navigation closes the screen without setting a result.
            android.R.id.home -> {
                finish()
                true
            }
            R.id.menu_done -> {
                val record = editNordaTorStore.value
                // In create mode the done dialog asks how to save, and its choice arrives under
                // TAG_EDIT_DONE. In edit mode the update runs at once, and its success
                // subscription closes the screen.
                if (recordId == null) {
                    EditNordaTorDoneDialogFragment()
                        .show(supportFragmentManager, TAG_EDIT_DONE)
                } else {
                    updateNordaTorUseCase.subscribe(record)
                }
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }
}
