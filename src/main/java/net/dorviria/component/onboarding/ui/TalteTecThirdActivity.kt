/*
 * Runs the third step of first-profile setup, where the user may enter a gender and a birthday
 * through dialogs before finishing. onCreate records the step, builds a ThirdProfilePresenter that
 * opens those dialogs, and wires the send button. Pressing send either saves gender and birthday
 * first or, when neither was entered, goes straight to loading the user's cards. Any successful
 * card load finishes setup, which shows a completion popup or goes home depending on the
 * CreateCardMode. Dialog results come back through the listener callbacks, keyed by dialog tag,
 * and Rx subscriptions are released in onDestroy.
 */
package net.dorviria.component.onboarding.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.Toolbar

import app.core.common.bindTo
import app.core.common.ui.dispose.AutoDisposable
import app.core.common.ui.dispose.AutoDisposeDelegate
import app.core.domain.gender.Gender
import app.core.domain.gender.GenderKind
import app.core.domain.model.ExecutionMode
import app.core.domain.profile.setting.CreateCardMode
import app.core.domain.profile.setting.FirstProfileProgress
import app.core.domain.usecase.execute
import app.core.domain.usecase.executeWith
import app.core.extension.rx.getEventObservable
import app.core.extension.rx.isSucceeded
import app.core.extension.rx.succeededEvents
import app.core.feature.navigation.ActivityIntentResolver
import app.core.feature.ui.dialog.DialogHelper
import app.core.feature.ui.profile.ThirdProfilePresenter
import app.core.feature.usecase.profile.card.LoadMyCardsUseCase
import app.core.feature.usecase.profile.card.UpdateBirthdayAndGenderUseCase
import app.core.feature.usecase.profile.progress.UpdateFirstProfileProgressUseCase
import app.core.util.AirshipUtil
import app.core.util.log.ActionLogger
import app.core.value.ValueUpdate

import dagger.android.support.DaggerAppCompatActivity

import java.util.Calendar
import java.util.Date

import javax.inject.Inject

import net.dorviria.R
import net.dorviria.common.ui.dialogs.AlertDialogFragment
import net.dorviria.common.ui.dialogs.PopupDialogFragment
import net.dorviria.common.ui.dialogs.SpinnerDatePickerDialogFragment
import net.dorviria.domain.session.SessionManager

class TalteTecThirdActivity :
    DaggerAppCompatActivity(),
    SpinnerDatePickerDialogFragment.DatePickedListener,
    AlertDialogFragment.DialogClickListener,
    AutoDisposable by AutoDisposeDelegate() {

    companion object {
        const val RECEIVE_KEY_MODE = "RECEIVE_KEY_MODE"

        /**
         * The mode is required: createCardMode reads it back with getSerializableExtra and casts
         * it without a null check.
         */
        @JvmStatic
        fun newIntent(context: Context, mode: CreateCardMode): Intent = Intent(context, TalteTecThirdActivity::class.java)
            .apply {
                putExtra(RECEIVE_KEY_MODE, mode)
            }

        /**
         * These tags are used to show the gender selector and the finish popup, and are matched
         * again in onDialogClicked and onDialogCancelled.
         */
        const val DIALOG_KEY_GENDER_SELECTOR = "DIALOG_KEY_SELECT_GENDER"
        const val DIALOG_KEY_FIRST_PROFILE_FINISH_POPUP = "DIALOG_KEY_FIRST_PROFILE_FINISH_POPUP"
    }

    @Inject
    lateinit var sessionManager: SessionManager

    @Inject
    lateinit var activityIntentResolver: ActivityIntentResolver

    @Inject
    lateinit var updateBirthdayAndGenderUseCase: UpdateBirthdayAndGenderUseCase

    @Inject
    lateinit var loadMyCardsUseCase: LoadMyCardsUseCase

    @Inject
    lateinit var updateFirstProfileProgressUseCase: UpdateFirstProfileProgressUseCase

    @Inject
    lateinit var airshipUtils: AirshipUtil

    @Inject
    lateinit var actionLogger: ActionLogger

    private val sendActionButton by lazy {
        findViewById<View>(R.id.sendActionButton)
    }
    /**
     * This is first read in onCreate to build the progress record, so the intent extra must be
     * present from the start.
     */
    private val createCardMode by lazy {
        intent.getSerializableExtra(RECEIVE_KEY_MODE) as CreateCardMode
    }

    private lateinit var presenter: ThirdProfilePresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_first_profile_setting_third)
        setSupportActionBar(findViewById<Toolbar>(R.id.tool_bar))
        // Marks that the user reached the THIRD step in this mode; finishProfileSetting clears it
        // with null once setup completes.
        val progress = FirstProfileProgress(FirstProfileProgress.ProgressStep.THIRD, createCardMode)
        updateFirstProfileProgressUseCase.update(progress)

        // The presenter starts with GenderKind.UNKNOWN and ValueUpdate.Unchanged; the two lambdas
        // open the pickers when the gender or birthday field is used.
        presenter = ThirdProfilePresenter(
            findViewById<TextView>(R.id.gender_text),
            findViewById<TextView>(R.id.birthday_text),
            GenderKind.UNKNOWN,
            ValueUpdate.Unchanged,
            { openDatePicker(it) },
            { openGenderSelector(it) }
        )
        addChild(presenter)

        // The update is skipped only when both fields are untouched. For example, picking just a
        // gender leaves the birthday Unchanged but the gender set, so changeGenderAndBirthday
        // still runs.
        sendActionButton.setOnClickListener {
            actionLogger.logStringRes(R.string.action_log_first_profile_setting_gender_birthday_register)
            val birthday = presenter.birthday.Y()!!
            if (birthday is ValueUpdate.Unchanged) {
                if (presenter.gender.Y()!!.isUnSet()) {
                    // 未入力の場合は更新せずにカードを読み込む
                    loadMyCardsUseCase.execute(ExecutionMode.DELAYED)
                    return@setOnClickListener
                }
            }
            // どちらかに入力がある場合(初期値以外の場合)は、登録処理を行う
            changeGenderAndBirthday()
        }

        // 性別・生年月日更新完了
        updateBirthdayAndGenderUseCase.getEventObservable()
            .succeededEvents()
            .subscribe {
                // A successful update leads into the same card load as the skip path, so both
                // paths end at the subscriber below.
                loadMyCardsUseCase.execute(ExecutionMode.DELAYED)
            }
            .also { autoDispose(it) }

        // カードのロードが完了したらプロフィール設定を完了する
        loadMyCardsUseCase.getEventObservable()
            .toObservable()
            .bindTo(this)
            .filter { it.isSucceeded() }
            .subscribe {
                // This runs on every successful card-load event, whichever path started the load.
                finishProfileSetting()
            }.also { autoDispose(it) }
    }

    /**
     * A null bundle is ignored. Missing keys fall back to 1980, month 0 and day 1, and month is
     * zero-based as Calendar expects, so year 1990, month 4, day 15 gives 15 May 1990 at 00:00:00.
     */
    override fun onDatePickerDialogClicked(key: String?, data: Bundle?, which: Int) {
        if (data == null) {
            return
        }

        val year = data.getInt("year", 1980)
        val month = data.getInt("month", 0)
        val day = data.getInt("day", 1)

        val cal = Calendar.getInstance()
        cal.set(year, month, day, 0, 0, 0)

        // 未来日付エラー
        if (Calendar.getInstance().before(cal)) {
            DialogHelper.showAlertDialog(
                supportFragmentManager,
                null,
                R.string.v8_dialog_title_error_string,
                R.string.v8_activity_others_profile_edit_date_error,
                ""
            )
            return
        }

        // 正常
        actionLogger.logStringRes(R.string.action_log_first_profile_setting_birthday)
        // Wrapping the date in Changed makes the send button take the update path.
        presenter.birthday.b(ValueUpdate.Changed(cal.time))
    }

    /**
     * Cancelling leaves the previously chosen birthday in place.
     */
    override fun onDatePickerDialogCancelled(key: String?, data: Bundle?) {
    }

    override fun onDialogClicked(key: String?, data: Bundle?, which: Int, isChecked: Boolean) {
        when (key) {
            DIALOG_KEY_GENDER_SELECTOR -> {
                // which is the chosen row index; an index that Gender.fromIndex does not map to
                // anything is ignored without logging.
                Gender.fromIndex(which)?.also {
                    actionLogger.logStringRes(R.string.action_log_first_profile_setting_gender)
                    presenter.gender.b(it)
                }
            }
            // Pressing OK on the finish popup goes home, and onDialogCancelled does the same when
            // the popup is dismissed, so the user leaves this screen either way.
            DIALOG_KEY_FIRST_PROFILE_FINISH_POPUP -> startHomeActivity()
        }
    }

    override fun onDialogCancelled(key: String?, data: Bundle?) {
        if (key == DIALOG_KEY_FIRST_PROFILE_FINISH_POPUP) {
            startHomeActivity()
        }
    }

    /**
     * Back is swallowed so the user cannot leave this step; all other keys get the default
     * handling.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // 戻るキーを無効にするためtrueを返す
        if (event.keyCode == KeyEvent.KEYCODE_BACK) {
            return true
        }

        return super.onKeyDown(keyCode, event)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the subscriptions registered with autoDispose in onCreate.
        dispose()
    }

    private fun openDatePicker(selectedDate: Date) {
        val dateDialog = SpinnerDatePickerDialogFragment.newInstance(selectedDate, true)
        dateDialog.show(supportFragmentManager, "")
    }

    /**
     * checkedItem preselects the current gender by its index, and the row the user picks comes
     * back as which in onDialogClicked under DIALOG_KEY_GENDER_SELECTOR.
     */
    private fun openGenderSelector(currentGender: Gender) {
        val genderArray = resources.getStringArray(R.array.v8_activity_edit_birthday_and_gender_gender_array)
        val builder = AlertDialogFragment.Builder()
        builder.isSingleChoice = true
        val index = currentGender.index
        builder.items = genderArray
        builder.checkedItem = index
        builder.themeResId = R.style.Theme_Eight_AlertDialog_SingleChoice
        builder.build().show(supportFragmentManager, DIALOG_KEY_GENDER_SELECTOR)
    }

    /**
     * Sends the birthday's valueOrNull together with the presenter's gender; success is observed
     * in onCreate, which then loads the cards.
     */
    private fun changeGenderAndBirthday() = updateBirthdayAndGenderUseCase.executeWith(presenter.birthday.Y()?.valueOrNull(), presenter.gender.Y()!!.gender, ExecutionMode.DELAYED)

    private fun finishProfileSetting() {
        airshipUtils.saveToken("registration_complete")
        // Clears the progress stored in onCreate before leaving setup.
        updateFirstProfileProgressUseCase.update(null)
        when (createCardMode) {
            CreateCardMode.SMARTCAPTURE,
            CreateCardMode.CAPTURE,
            CreateCardMode.SHARE -> showFirstProfileFinishPopup()
            // インポートの場合は完了ダイアログを表示せずホームへ
            CreateCardMode.IMPORT -> startHomeActivity()
        }
    }

    private fun showFirstProfileFinishPopup() {
        // IMPORT never reaches this method because finishProfileSetting sends it home directly;
        // the throwing branch only keeps the when exhaustive. CAPTURE and SHARE share the
        // normal-capture layout.
        val popup = when (createCardMode) {
            CreateCardMode.CAPTURE -> R.layout.dialog_fragment_after_first_pofile_normal_capture
            CreateCardMode.SMARTCAPTURE -> R.layout.dialog_fragment_after_first_pofile_smart_capture
            CreateCardMode.IMPORT -> throw IllegalStateException()
            CreateCardMode.SHARE -> R.layout.dialog_fragment_after_first_pofile_normal_capture
        }.let {
            PopupDialogFragment.newInstance(it, R.id.dialog_after_first_profile_ok_button)
        }

        popup.show(supportFragmentManager, DIALOG_KEY_FIRST_PROFILE_FINISH_POPUP)
    }

    private fun startHomeActivity() {
        // The session is started before home is launched, and finish removes this screen from the
        // back stack.
        sessionManager.startSession()
        startActivity(activityIntentResolver.home().createIntent())
        finish()
    }
}
