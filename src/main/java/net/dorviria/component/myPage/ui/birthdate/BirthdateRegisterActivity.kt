/*
 * The store holds the editing date: the picker callback writes to it through the saver, and
 * onCreate renders each value it emits. Clicks go through the companion functions, which
 * handleClick also dispatches to by view id. Finishing hangs on a subscription to the register use
 * case's success events, so onSubmitClick only starts the registration.
 */
package net.dorviria.component.myPage.ui.birthdate

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import app.actionlog2.ActionLogger
import app.background.HomeTabChangeUseCase
import app.birthdate.BirthDateSaver
import app.birthdate2.BirthDateInteractor
import birthdateusecase.RecordBirthDateEditDialogEventUseCase
import dagger.android.support.DaggerAppCompatActivity
import io.reactivex.rxjava3.disposables.CompositeDisposable
import java.util.Calendar
import javax.inject.Inject
import net.dorviria.R
import net.dorviria.common.domain.usecase.myPage.birthdate.RegisterEditingBirthDateUseCase
import net.dorviria.common.ui.dialogs.DatePickerDialogFragment
import usecase.ProgressType
import util.successEvents
import util.toStateSource

/**
 * Registers the user's birth date: the date is picked in a date picker and kept as the editing
 * value, and the register button sends it. The screen closes once the registration succeeds.
 */
class BirthdateRegisterActivity : DaggerAppCompatActivity(), DatePickerDialogFragment.Callbacks {

    /**
     * Its current value seeds the picker, and its stream drives the date text.
     */
    @Inject
    lateinit var store: BirthDateInteractor

    @Inject
    lateinit var registerEditingBirthDateUseCase: RegisterEditingBirthDateUseCase

    /**
     * Receives each date picked in the dialog and makes it the editing value.
     */
    @Inject
    lateinit var updateEditingBirthDateUseCase: BirthDateSaver

    @Inject
    lateinit var homeTabChangeUseCase: HomeTabChangeUseCase

    @Inject
    lateinit var recordBirthDateEditDialogEventUseCase: RecordBirthDateEditDialogEventUseCase

    @Inject
    lateinit var actionLogger: ActionLogger

    /**
     * Holds both onCreate subscriptions; disposing them in onDestroy stops updates to a finished
     * activity.
     */
    private val disposables = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_birthdate_register)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        val dateText = findViewById<TextView>(R.id.birthdate_text_content)
        dateText.setOnClickListener { onBirthdateClick(this, it) }
        findViewById<View>(R.id.register_button).setOnClickListener { onSubmitClick(this, it) }

        // Every emitted value re-renders the text with this activity as context, so a new pick
        // shows at once.
        disposables.add(store.observe().subscribe { dateText.text = it.displayText.render(this) })
        // Only success events finish the screen; a failed registration leaves it open.
        disposables.add(
            registerEditingBirthDateUseCase.toStateSource().successEvents().subscribe { finish() }
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        disposables.dispose()
    }

    override fun onDatePickerDialogClicked(fragmentTag: String?, bundle: Bundle?, which: Int) {
        // A callback without a bundle leaves the editing date unchanged.
        bundle ?: return
        val date = Calendar.getInstance().apply {
            // Clearing first drops the current time of day, so the date is midnight of the picked
            // day in the default time zone; Calendar takes the month zero-based, e.g. 1990, 0, 15
            // gives 15 January 1990.
            clear()
            set(
                bundle.getInt(DatePickerDialogFragment.YEAR),
                bundle.getInt(DatePickerDialogFragment.MONTH),
                bundle.getInt(DatePickerDialogFragment.DAY)
            )
        }.time
        updateEditingBirthDateUseCase.subscribe(date)
    }

    /**
     * A cancel keeps whatever editing date was there.
     */
    override fun onDatePickerDialogCancelled(fragmentTag: String?, bundle: Bundle?) {}

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    companion object {
        private const val DIALOG_KEY_BIRTHDATE = "DIALOG_KEY_BIRTHDATE"

        /** Opens the date picker on the editing date (or the default date when none is set yet). */
        @JvmStatic
        fun onBirthdateClick(activity: BirthdateRegisterActivity, view: View) {
            // The event is recorded before the picker is shown.
            activity.recordBirthDateEditDialogEventUseCase.execute()
            DatePickerDialogFragment.newInstance(activity.store.value.date)
                .show(activity.supportFragmentManager, DIALOG_KEY_BIRTHDATE)
        }

        @JvmStatic
        fun onSubmitClick(activity: BirthdateRegisterActivity, view: View) {
            // Finishing is left to the success subscription made in onCreate.
            activity.registerEditingBirthDateUseCase.subscribeWithProgress(ProgressType.DELAYED)
        }

        @JvmStatic
        fun handleClick(activity: BirthdateRegisterActivity, view: View) {
            // Views with other ids do nothing.
            when (view.id) {
                R.id.birthdate_text_content -> onBirthdateClick(activity, view)
                R.id.register_button -> onSubmitClick(activity, view)
            }
        }
    }
}
