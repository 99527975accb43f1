/*
 * Lets the user edit their job description, prefilling the EditText with the first non-empty
 * stored value, capping its length and feeding every text change to a JobDescriptionWordCounter
 * built from the editor, the count view and the same limit. The done menu item follows the
 * editor's enabled flag: each distinct change invalidates the menu, and onPrepareOptionsMenu reads
 * the current value. Tapping done saves binder.jobDescription, and only a success event from the
 * save use case logs, shows a toast and closes the screen. Subscriptions made outside the editor's
 * block go to this activity's group and are disposed in onDestroy.
 */
package net.dorviria.component.myPage.ui

import actionlog.ActionLogger
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.InputFilter
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import app.card.JobDescriptionSaver
import dagger.android.support.DaggerAppCompatActivity
import app.rx.zip.DisposableContainer
import app.rx.zip.DisposableGroup
import javax.inject.Inject
import app.mypage.JobDescriptionEditor
import app.mypage.JobDescriptionWordCounter
import app.mypage.NonEmptyStringFilter
import app.mypage.TextValueExtractor
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Predicate
import net.dorviria.R
import app.cardimage.AppUiUtils
import app.cardimage.ShowToastRunnable
import util.asStateSource
import usecase.ProgressType
import usecase.UseCase
import app.util4.Preconditions
import io.reactivex.rxjava3.internal.functions.Functions
import com.jakewharton.rxbinding4.widget.textChanges

/**
 * DisposableContainer is delegated to a DisposableGroup owned by this activity, so autoDispose and
 * addChild calls outside the with block register here and are released by dispose().
 */
class EditJobDescriptionActivity : DaggerAppCompatActivity(), DisposableContainer by DisposableGroup() {
    @Inject
    lateinit var binder: JobDescriptionEditor

    @Inject
    lateinit var updateJobDescriptionUseCase: JobDescriptionSaver

    @Inject
    lateinit var actionLogger: ActionLogger

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_edit_job_description)

        setSupportActionBar(findViewById<Toolbar>(R.id.tool_bar))
        AppUiUtils.setActionBarTitleRes(
            supportActionBar,
            true,
            R.string.profile_item_job_description_edit_title_navigation_bar
        )

        val editTextContainerView = findViewById<View>(android.R.id.content)
        val countView = editTextContainerView.findViewById<TextView>(R.id.text_count)
        val editText = editTextContainerView.findViewById<EditText>(R.id.edit_text)
        val maxLength = editTextContainerView.context.resources
            .getInteger(R.integer.profile_item_job_description_edit_max_length)
        // Maps each stored value to text and drops empty strings, so an empty stored description
        // never clears the field.
        val storedDescription = binder.myJobDescriptionStore.observe()
            .map(TextValueExtractor)
            .filter(NonEmptyStringFilter)
        // The editor's subscriptions belong to the binder's own disposables
        with(binder.disposables) {
            // take(1) prefills only once, so later emissions from the store never overwrite what
            // the user is typing.
            storedDescription.take(1)
                .subscribe(Consumer<CharSequence> { editText.setText(it) }, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION)
                .autoDispose()
            editText.textChanges()
                .subscribe(
                    JobDescriptionWordCounter(binder, countView, editTextContainerView, maxLength),
                    Functions.ON_ERROR_MISSING,
                    Functions.EMPTY_ACTION
                )
                .autoDispose()
        }
        // The input cap uses the same maxLength passed to the counter, so the shown limit and the
        // enforced limit agree.
        editText.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(maxLength))
        addChild(binder)

        // Only SuccessEvent passes UpdateSuccessFilter; other use-case events are ignored by this
        // subscription.
        updateJobDescriptionUseCase.asStateSource()
            .filter(UpdateSuccessFilter)
            .subscribe(
                Consumer<UseCase.UseCaseEvent> {
                    actionLogger.logStringRes(R.string.action_log_activity_my_profile_update_job)
                    val text = getString(R.string.profile_item_job_description_edit_toast)
                    // Posting defers the toast to a later main-thread message, so finish() on the
                    // next line runs before it is shown.
                    Handler(Looper.getMainLooper()).post(ShowToastRunnable(this@EditJobDescriptionActivity, text, Toast.LENGTH_SHORT))
                    finish()
                },
                Functions.ON_ERROR_MISSING,
                Functions.EMPTY_ACTION
            )
            .autoDispose()

        // distinctUntilChanged invalidates the menu only when the flag actually flips, and each
        // invalidation leads to onPrepareOptionsMenu reading the new value.
        binder.enabled.distinctUntilChanged()
            .subscribe(Consumer<Boolean> { invalidateOptionsMenu() }, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION)
            .autoDispose()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_edit_done, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onDestroy() {
        super.onDestroy()
        dispose()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                finish()
            }
            R.id.menu_done -> {
                // The result is not handled here; success comes back through the state-source
                // subscription set up in onCreate.
                updateJobDescriptionUseCase.subscribeWithDefaults(binder.jobDescription, ProgressType.DELAYED)
            }
        }
        // Both branches fall through, so the return value is always super's, even for items
        // handled above.
        return super.onOptionsItemSelected(item)
    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        menu.findItem(R.id.menu_done)?.run {
            // The flag is read synchronously, and requireNonNull makes it a precondition that the
            // editor holds a value before the menu is prepared.
            val enabled = binder.enabled.value
            Preconditions.requireNonNull(enabled)
            isEnabled = enabled as Boolean
        }
        return super.onPrepareOptionsMenu(menu)
    }

    object UpdateSuccessFilter : Predicate<UseCase.UseCaseEvent> {
        /**
         * Matches a SuccessEvent of any type argument.
         */
        override fun test(s: UseCase.UseCaseEvent): Boolean = s is UseCase.UseCaseEvent.SuccessEvent<*>
    }

    companion object
}
