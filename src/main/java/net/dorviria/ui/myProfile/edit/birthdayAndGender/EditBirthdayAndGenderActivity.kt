/*
 * Lets the user edit their own birthday and gender. onCreate builds a ProfileFormBinder from
 * values read through meInfoRepository.realmManager and registers it with the DisposableGroup
 * delegate. It also subscribes to the use case executor's events, so a success from either update
 * use case posts a short toast. Dialog callbacks push each picked value into the binder's subject,
 * log an action, then start the matching update use case, whose success leads back to that toast.
 * onDestroy calls dispose() for what was registered through addChild and autoDispose.
 */
package net.dorviria.ui.myProfile.edit.birthdayAndGender

import actionlog.ActionLogger
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.MenuItem
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import app.card.BirthdayUpdateUseCase
import dagger.android.support.DaggerAppCompatActivity
import app.rx.zip.DisposableContainer
import app.rx.zip.DisposableGroup
import app.profile.form.ProfileFormBinder
import cards.GenderUpdater
import intents.FeatureProvider
import java.util.Calendar
import java.util.Date
import javax.inject.Inject
import app.card2.MeInfoRepository
import app.card2.ReadNullableField
import app.card2.ReadPersonKind
import app.cardscan.photo.RealmResultsCallback
import net.dorviria.R
import net.dorviria.common.ui.dialogs.AlertDialogFragment
import net.dorviria.common.ui.dialogs.AlertDialogHelper
import net.dorviria.common.ui.dialogs.SpinnerDatePickerDialogFragment
import net.dorviria.ui.splash.SplashActivity
import option.Options
import app.preferences.AppPreferences
import profile.GenderChoice
import screen.Screen
import usecase.ProgressType
import usecase.UseCase
import usecase.UseCaseExecutor
import app.cardimage.IconColor
import app.cardimage.ShowToastRunnable
import app.cardimage.ViewUtils
import io.reactivex.rxjava3.internal.functions.Functions
import io.reactivex.rxjava3.internal.operators.flowable.FlowableInternalHelper
import io.reactivex.rxjava3.internal.subscribers.LambdaSubscriber
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Predicate

/**
 * 自分のプロフィールの誕生日・性別編集画面。
 */
class EditBirthdayAndGenderActivity : DaggerAppCompatActivity(), DisposableContainer by DisposableGroup(),
    SpinnerDatePickerDialogFragment.Callbacks, Screen, AlertDialogFragment.DialogCallbacks {
    /**
     * These tags route AlertDialogFragment results in onDialogClicked, so each dialog has to be
     * shown under the matching tag; a result with any other tag is ignored.
     */
    companion object {
        private const val DIALOG_KEY_GENDER_SELECTOR = "DIALOG_KEY_SELECT_GENDER"
        private const val DIALOG_KEY_FIRST_PROFILE_FINISH_POPUP = "DIALOG_KEY_FIRST_PROFILE_FINISH_POPUP"

        @JvmStatic
        fun createIntent(context: Context) = Intent(context, EditBirthdayAndGenderActivity::class.java)
    }

    @Inject lateinit var sharedPreferences: AppPreferences
    @Inject lateinit var actionLogger: ActionLogger
    @Inject lateinit var useCaseDispatcher: UseCaseExecutor
    @Inject lateinit var activityIntentResolver: FeatureProvider
    @Inject lateinit var meInfoRepository: MeInfoRepository
    @Inject lateinit var updateGenderUseCase: GenderUpdater
    @Inject lateinit var updateBirthdayUseCase: BirthdayUpdateUseCase

    lateinit var presenter: ProfileFormBinder
    /**
     * Holds this activity so lambdas and scope blocks such as the builder's apply can name it as a
     * Context.
     */
    private val context = this

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_edit_birthday_and_gender)
        val toolbar: Toolbar? = findViewById(R.id.tool_bar)
        setSupportActionBar(toolbar)

        val genderText: TextView = findViewById(R.id.gender_text)
        val birthdayText: TextView = findViewById(R.id.birthday_text)
        presenter = ProfileFormBinder(
            genderText, birthdayText,
            meInfoRepository.realmManager.read(ReadPersonKind),
            Options.ofNullable(meInfoRepository.realmManager.read(ReadNullableField)),
            RealmResultsCallback(this, 4),
            { selectedGender -> openGenderSelector(selectedGender) }
        )
        addChild(presenter)

        supportActionBar?.let { actionBar ->
            ViewUtils.setupActionBar(
                actionBar,
                actionBar.themedContext.getString(R.string.v8_activity_edit_birthday_and_gender_title),
                IconColor.DEFAULT
            )
        }
        // A LambdaSubscriber is built directly so the same object can be subscribed and then
        // passed to autoDispose. It requests Long.MAX_VALUE on subscribe and does nothing on
        // completion, and ON_ERROR_MISSING sends any stream error to RxJava's global error
        // handler.
        val observer = LambdaSubscriber(Consumer<UseCase.UseCaseEvent> { event ->
            if (event.useCase == updateGenderUseCase) {
                val message = getString(R.string.v8_activity_edit_birthday_and_gender_updated_gender)
                // Posting to the main looper keeps the toast on the UI thread whichever thread
                // delivers the event.
                Handler(Looper.getMainLooper()).post(ShowToastRunnable(context, message, Toast.LENGTH_SHORT))
            } else if (event.useCase == updateBirthdayUseCase) {
                val message = getString(R.string.v8_activity_edit_birthday_and_gender_updated_birthday)
                Handler(Looper.getMainLooper()).post(ShowToastRunnable(context, message, Toast.LENGTH_SHORT))
            }
        }, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, FlowableInternalHelper.RequestMax.INSTANCE)
        // Only SuccessEvent instances get past the filter, so failures never produce a toast.
        useCaseDispatcher.events()
            .filter(UpdateResultFilter)
            .subscribe(observer)
        observer.autoDispose()
    }

    private object UpdateResultFilter : Predicate<UseCase.UseCaseEvent> {
        /**
         * The star projection accepts a success event of any result type.
         */
        override fun test(t: UseCase.UseCaseEvent) = t is UseCase.UseCaseEvent.SuccessEvent<*>
    }

    override fun onDatePickerDialogCancelled(tag: String?, args: Bundle?) {
        return
    }

    override fun onDatePickerDialogClicked(tag: String?, args: Bundle, which: Int) {
        args?.run {
            // Missing keys fall back to year 1980, month 0 and day 1. Calendar months are
            // zero-based, so year 2000, month 1, day 15 becomes 15 February 2000 at 00:00:00 local
            // time.
            val year = getInt("year", 1980)
            val month = getInt("month")
            val day = getInt("day", 1)

            val selectedBirthday = Calendar.getInstance().apply {
                set(year, month, day, 0, 0, 0)
            }
            // now.before(birthday) is true only for a date after the current moment, and such a
            // date gets an error dialog with nothing saved. Today at 00:00:00 is earlier than now,
            // so picking today is accepted.
            if (Calendar.getInstance().before(selectedBirthday)) {
                AlertDialogHelper.showTitleMessage(
                    this@EditBirthdayAndGenderActivity.supportFragmentManager,
                    null,
                    R.string.v8_dialog_title_error_string,
                    R.string.v8_activity_others_profile_edit_date_error,
                    ""
                )
                return
            }
            // The binder gets the new date before the update starts rather than waiting for the
            // use case result; success is then reported by the toast subscription in onCreate.
            presenter.birthdaySubject.onNext(Options.ofNullable(selectedBirthday.time))
            actionLogger.logStringRes(R.string.action_log_profile_update_birthday)
            updateBirthdayUseCase.subscribeWithDefaults(selectedBirthday.time, ProgressType.DELAYED)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        dispose()
    }

    override fun onDialogCancelled(tag: String?, args: Bundle?) {
        return
    }

    override fun onDialogClicked(tag: String?, args: Bundle?, which: Int, checked: Boolean) {
        when (tag) {
            DIALOG_KEY_GENDER_SELECTOR -> {
                // `which` is the chosen list position, matched against GenderChoice.index. If no entry
                // matches, nothing happens. requireNotNull throws if the matched entry has a null
                // gender.
                val selectedGender = GenderChoice.entries.find { it.index == which }
                if (selectedGender != null) {
                    presenter.genderSubject.onNext(selectedGender)
                    actionLogger.logStringRes(R.string.action_log_profile_update_gender)
                    updateGenderUseCase.subscribeWithDefaults(
                        requireNotNull(selectedGender.gender),
                        ProgressType.DELAYED
                    )
                }
            }
            DIALOG_KEY_FIRST_PROFILE_FINISH_POPUP -> {
                // Only the positive button leaves this screen; any other button does nothing here.
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    startHomeActivity()
                }
            }
        }
    }

    internal fun openDatePicker(defaultVal: Date) {
        // The empty tag matches neither dialog key; the result arrives in
        // onDatePickerDialogClicked, which does not check the tag.
        SpinnerDatePickerDialogFragment.newInstance(defaultVal, true, null).show(supportFragmentManager, "")
    }

    private fun openGenderSelector(current: GenderChoice) {
        val genderList = context.resources.getStringArray(R.array.v8_activity_edit_birthday_and_gender_gender_array)
        val dialogBuilder = AlertDialogFragment.Builder().apply {
            cancelable = true
            // Preselects by GenderChoice.index, so the string array order must match those indices.
            setSingleChoiceItems(genderList, current.index)
        }
        dialogBuilder.build().show(supportFragmentManager, DIALOG_KEY_GENDER_SELECTOR)
    }

    private fun startHomeActivity() {
        // Starts SplashActivity and finishes this activity, so it does not stay on the back stack.
        startActivity(SplashActivity.newIntent(this))
        finish()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The up arrow just closes the screen; there is nothing left to save, since each pick
            // is submitted as soon as it is made.
            android.R.id.home -> {
                finish()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }
}
