/*
 * Six EditTexts feed one form. Each text change emits the current text on subscribe, so skip(6)
 * drops those six initial values, and after that every user edit sends currentData to the
 * validation use case. Separate store subscriptions put the preview bitmap into the ImageView and
 * set the register button and the mail error from the latest SendState. The register click uploads
 * currentData with progress, and the executor's success event logs the action and starts
 * SentAuthMailActivity. Every subscription goes into this activity's DisposableGroup and ends in
 * onDestroy.
 */
package net.dorviria.component.onboarding.ui

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import actionlog.ActionLogger
import app.cardimage.AppUiUtils
import app.onboarding.ManualProfileDataValidationUseCase
import app.onboarding.ManualProfileUploader
import app.rx.zip.DisposableContainer
import app.rx.zip.DisposableGroup
import com.jakewharton.rxbinding4.widget.textChanges
import dagger.android.support.DaggerAppCompatActivity
import intents.FeatureProvider
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.internal.functions.Functions
import javax.inject.Inject
import net.dorviria.R
import net.dorviria.domain.actionlog.ActionId
import onboarding.profilecard.ManualProfileData
import onboarding.profilecard.ProfilePreviewBitmapProvider
import onboarding.profilecard.SendState
import onboarding.profilecard.SendStateProvider
import onboarding.profilecard.ValidationError
import option.Some
import usecase.ProgressType
import usecase.UseCase
import usecase.UseCaseExecutor

/**
 * Creates the first profile card from typed-in fields instead of a photographed card. Each edit
 * is validated and previewed by the server; register uploads the card, and success moves on to
 * the sent-authentication-mail screen, as the OCR path does.
 */
class CreateManualProfileCardActivity : DaggerAppCompatActivity(), DisposableContainer by DisposableGroup() {

    @Inject
    lateinit var updateManualProfileDataUseCase: ManualProfileDataValidationUseCase

    @Inject
    lateinit var resisterManualProfileDataUseCase: ManualProfileUploader

    @Inject
    lateinit var manualProfileDataPreviewStore: ProfilePreviewBitmapProvider

    @Inject
    lateinit var manualProfileDataValidationResultStore: SendStateProvider

    @Inject
    lateinit var actionLogger: ActionLogger

    @Inject
    lateinit var activityIntentResolver: FeatureProvider

    @Inject
    lateinit var useCaseDispatcher: UseCaseExecutor

    /**
     * Looked up in onCreate. currentData reads them, so it may only run after onCreate.
     */
    private lateinit var nameEdit: EditText
    private lateinit var companyEdit: EditText
    private lateinit var departmentEdit: EditText
    private lateinit var titleEdit: EditText
    private lateinit var mailEdit: EditText
    private lateinit var telEdit: EditText

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_create_manual_profile_card)
        setSupportActionBar(findViewById(R.id.tool_bar))
        AppUiUtils.setActionBarTitleRes(
            supportActionBar,
            true,
            R.string.initial_registration_conductor_profile_confirmation_navigation_bar
        )

        nameEdit = findViewById(R.id.manual_profile_name)
        companyEdit = findViewById(R.id.manual_profile_company_name)
        departmentEdit = findViewById(R.id.manual_profile_department)
        titleEdit = findViewById(R.id.manual_profile_title)
        mailEdit = findViewById(R.id.manual_profile_mail_address)
        telEdit = findViewById(R.id.manual_profile_tel)
        val preview: ImageView = findViewById(R.id.manual_profile_preview)
        val registerButton: View = findViewById(R.id.manual_profile_register_button)
        // The click goes through the companion's handleClick, which ignores the view.
        registerButton.setOnClickListener { handleClick(this, it) }

        // Every edit of any field sends the whole form for validation and a new preview.
        Observable.merge(
            listOf(nameEdit, companyEdit, departmentEdit, titleEdit, mailEdit, telEdit).map { it.textChanges() }
        ).skip(6)
            .subscribe({ updateManualProfileDataUseCase.subscribe(currentData()) }, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION)
            .autoDispose()

        // Each bitmap from the preview store replaces the shown preview.
        manualProfileDataPreviewStore.observe()
            .subscribe({ preview.setImageBitmap(it) }, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION)
            .autoDispose()

        // Register stays off until a validation has passed; a bad mail address shows its error.
        registerButton.isEnabled = false
        // The store emits an option. Anything other than a Some gives a null state, which disables
        // register and clears the mail error.
        manualProfileDataValidationResultStore.observe()
            .subscribe({ option ->
                val state = (option as? Some<SendState>)?.value
                // Needs both a Ready state and a non-blank name, with the name read when the state
                // arrives. For example, Ready with a name of only spaces keeps register off.
                registerButton.isEnabled = state == SendState.Ready && nameEdit.text.isNotBlank()
                // The error shows only for NotToSend listing MAIL_ADDRESS. Any other state clears
                // it, including NotToSend for other fields only.
                mailEdit.error = if (state is SendState.NotToSend && ValidationError.MAIL_ADDRESS in state.validationError) {
                    getString(R.string.v8_common_error_invalid_email)
                } else {
                    null
                }
            }, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION)
            .autoDispose()

        // Only a SuccessEvent is acted on here; other events of the upload use case pass through
        // unhandled.
        useCaseDispatcher.eventsFor(resisterManualProfileDataUseCase)
            .subscribe({
                if (it is UseCase.UseCaseEvent.SuccessEvent<*>) {
                    actionLogger.logWithMap(ActionId(123000005), mapOf("method" to "manual"))
                    // This activity is not finished, so back from the next screen returns to the
                    // filled form.
                    startActivity(Intent(this, SentAuthMailActivity::class.java))
                }
            }, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION)
            .autoDispose()
    }

    override fun onDestroy() {
        super.onDestroy()
        // dispose ends every subscription added with autoDispose, and those subscriptions hold
        // this activity's views.
        dispose()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // Home closes the screen without uploading the form.
            android.R.id.home -> {
                finish()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * Built from the fields' text at call time, so validation and upload both send exactly what is
     * shown, with blank fields as empty strings.
     */
    private fun currentData() = ManualProfileData(
        personName = nameEdit.text.toString(),
        companyName = companyEdit.text.toString(),
        department = departmentEdit.text.toString(),
        title = titleEdit.text.toString(),
        mailAddress = mailEdit.text.toString(),
        tel = telEdit.text.toString(),
    )

    companion object {
        /** The register button's click: uploads the typed card. */
        @JvmStatic
        fun handleClick(activity: CreateManualProfileCardActivity, view: View?) {
            // From the button, this runs only while register is enabled, which needs a Ready
            // validation state and a non-blank name. The data is read again at click time.
            activity.resisterManualProfileDataUseCase.subscribeWithProgress(
                activity.currentData(),
                progressType = ProgressType.ALL,
                silent = true,
            )
        }
    }
}
