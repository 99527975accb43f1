/*
 * Runs the second onboarding step of creating the first profile card: it records progress, lets
 * the user change the profile photo and type a job description, and then submits it. Everything is
 * wired in onCreate, and all subscriptions are registered with autoDispose and released in
 * onDestroy. The next button only starts the job-description use case. Navigation happens later,
 * when the dispatcher's filtered event stream reports the result. The photo view is redrawn only
 * from the icon store's update stream, while tapping the photo or its label just adds a photo
 * fragment.
 */
package net.dorviria.component.onboarding.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.InputFilter
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import dagger.android.support.DaggerAppCompatActivity

import javax.inject.Inject

import net.dorviria.R
import net.dorviria.common.ui.fragments.TakeProfilePhotoFragment
import net.dorviria.core.rx.dispose.AutoDisposable
import net.dorviria.core.rx.dispose.AutoDisposeDelegate
import net.dorviria.domain.execution.execute
import net.dorviria.domain.profileIcon.MyProfileIconStore
import app.onboarding5.CardCreateMode
import net.dorviria.domain.uploadProfileCard.talteTec.FirstProfileProgress
import net.dorviria.domain.useCase.AccountActions.UseCaseEventItem
import net.dorviria.domain.useCase.ExecutionMode
import net.dorviria.domain.useCase.UseCaseDispatcher
import net.dorviria.domain.userStatus.UserStatusStore
import net.dorviria.image.loader.EightImageLoader
import net.dorviria.interactor.profile.setting.job.UpdateJobDescriptionUseCase
import net.dorviria.interactor.profile.setting.progress.UpdateFirstProfileProgressUseCase
import net.dorviria.log.action.ActionLogger
import net.dorviria.util.view.ViewHelper
import net.dorviria.value.ValueHolder
import net.dorviria.value.ValueUpdate

import com.jakewharton.rxbinding4.widget.textChanges

import io.reactivex.rxjava3.internal.functions.Functions

/**
 * AutoDisposable is delegated to AutoDisposeDelegate, which supplies the autoDispose() and
 * dispose() calls used below.
 */
class TalteTecSecondActivity : DaggerAppCompatActivity(), AutoDisposable by AutoDisposeDelegate() {
    companion object {
        /**
         * newIntent writes the CardCreateMode under this key, and createCardMode reads it back as
         * a Serializable, so both must use the same key.
         */
        const val RECEIVE_KEY_MODE = "RECEIVE_KEY_MODE"

        @JvmStatic
        fun newIntent(context: Context, mode: CardCreateMode): Intent = Intent(context, TalteTecSecondActivity::class.java).apply {
            putExtra(RECEIVE_KEY_MODE, mode)
        }
    }

    /**
     * DaggerAppCompatActivity injects these fields during super.onCreate, so they can only be used
     * after that call.
     */
    @Inject
    lateinit var updateJobDescriptionUseCase: UpdateJobDescriptionUseCase

    @Inject
    lateinit var myProfileIconStore: MyProfileIconStore

    @Inject
    lateinit var eightImageLoader: EightImageLoader

    @Inject
    lateinit var actionLogger: ActionLogger

    @Inject
    lateinit var useCaseDispatcher: UseCaseDispatcher

    @Inject
    lateinit var updateFirstProfileProgressUseCase: UpdateFirstProfileProgressUseCase

    @Inject
    lateinit var userStatusStore: UserStatusStore

    /**
     * These lazy lookups resolve on first access, which must come after setContentView in
     * onCreate.
     */
    private val photoImageView: ImageView by lazy { findViewById<ImageView>(R.id.activity_first_profile_setting_photo) }
    private val photoSettingText: View by lazy { findViewById<View>(R.id.activity_first_profile_setting_photo_setting) }
    private val messageText: TextView by lazy { findViewById<TextView>(R.id.message_text) }
    private val jobEdit: EditText by lazy { findViewById<EditText>(R.id.activity_first_profile_setting_job_edit) }
    private val nextButton: TextView by lazy { findViewById<TextView>(R.id.nextButton) }
    /**
     * Read lazily on first use; if the extra is missing or is another type, the cast throws.
     */
    private val createCardMode: CardCreateMode by lazy { intent.getSerializableExtra(RECEIVE_KEY_MODE) as CardCreateMode }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_first_profile_setting_second)

        setSupportActionBar(findViewById(R.id.tool_bar))
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)

        // Runs on every onCreate, including recreation, and marks the SECOND step for this card
        // mode.
        updateFirstProfileProgressUseCase(FirstProfileProgress(FirstProfileProgress.Step.SECOND, createCardMode))

        // NewCardRequested closes this screen and opens the third one with the same mode.
        // ErrorEvent is ignored, so the user stays here. Stream errors go to RxJava's
        // missing-error handler.
        useCaseDispatcher.events
            .filter(JobDescriptionEventFilter)
            .subscribe({ when (it) {
                is UseCaseEventItem.NewCardRequested -> {
                    // finish only schedules closing, so the startActivity call below still runs
                    // from this context.
                    finish()
                    startActivity(TalteTecThirdActivity.createIntent(this, createCardMode))
                }
                is UseCaseEventItem.ErrorEvent -> {
                }
            }}, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION).autoDispose()

        myProfileIconStore
            .updates
            .subscribe({
                // ValueUpdate shows the gray placeholder, and ValueHolder shows the stored bitmap.
                when (it) {
                    ValueUpdate -> photoImageView.setImageResource(R.drawable.icon_user_no_image_light_gray)
                    is ValueHolder -> photoImageView.setImageBitmap(it.instance)
                }
                // Logs on every emission, including the placeholder case.
                actionLogger.log(R.string.action_log_first_profile_setting_photo)
            },  Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION).autoDispose()

        photoImageView.setOnClickListener {
            changePhoto()
        }

        photoSettingText.setOnClickListener {
            changePhoto()
        }

        // The same value drives the guide text and the length filter, so both agree: 25 characters
        // for short-limit users and 50 for everyone else.
        val maxChar = if (userStatusStore.hasShortJobLimit()) 25 else 50

        messageText.text = ViewHelper.quantityString(this, R.plurals.initial_registration_conductor_profile_setting_guide_2, maxChar)
        // This replaces any input filters set in the layout.
        jobEdit.filters = arrayOf(InputFilter.LengthFilter(maxChar))
        // textChanges also emits the current text when subscribed. firstElement then logs only
        // once per activity instance, when the text is first non-empty.
        jobEdit.textChanges()
                .filter(NotEmptyTextPredicate)
                .firstElement()
                .subscribe({ actionLogger.log(R.string.action_log_first_profile_setting_job) }, Functions.ON_ERROR_MISSING)
                .autoDispose()

        nextButton.setOnClickListener {
            actionLogger.log(R.string.action_log_first_profile_setting_second_next)
            // The result comes back through the dispatcher events subscribed above, not from this
            // call.
            updateJobDescriptionUseCase.execute(jobEdit.text.toString(), ExecutionMode.DELAYED)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // This releases every subscription registered with autoDispose in onCreate.
        dispose()
    }

    // The back key is consumed and does nothing on this screen.
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean =
            when (event.keyCode) {
                KeyEvent.KEYCODE_BACK -> true
                else -> super.onKeyDown(keyCode, event)
            }

    /**
     * Each tap adds a new TakeProfilePhotoFragment without a container view.
     */
    private fun changePhoto() {
        supportFragmentManager.beginTransaction()
                .add(TakeProfilePhotoFragment(), "")
                .commit()
    }
}
