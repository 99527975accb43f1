/*
 * Shown after an authentication mail is sent; while resumed it runs the mail-authentication check,
 * and on success it clears stored OCR and photo data and restarts the task at
 * MailAuthenticatedActivity. Subscriptions made in onResume are tagged "onPause", so onPause
 * disposes just those, and onDestroy disposes whatever remains in the DisposableGroup.
 */
package net.dorviria.component.onboarding.ui

import extensions.setActionBarTitleRes
import actionlog.ActionLogger
import android.content.Intent
import android.os.Bundle
import android.view.View
import dagger.android.support.DaggerAppCompatActivity
import javax.inject.Inject
import net.dorviria.R
import app.onboarding.TalteTecCheck
import app.onboarding.PhotoDataClearTask
import app.onboarding.SaveOnBoardingStepUseCase
import app.onboarding.SettingFlagResetTask
import onboarding.profilecard.CreateProfileStep
import app.rx.zip.DisposableContainer
import app.rx.zip.DisposableGroup
import usecase.UseCase.UseCaseEvent.SuccessEvent
import usecase.UseCaseExecutor

class SentAuthMailActivity : DaggerAppCompatActivity(), DisposableContainer by DisposableGroup() {

    @Inject
    lateinit var checkMailAuthUseCase: TalteTecCheck

    @Inject
    lateinit var updateOnBoardingBeforeProfileCardCreatedStepUseCase: SaveOnBoardingStepUseCase

    @Inject
    lateinit var deleteOCRResultDataUseCase: SettingFlagResetTask

    @Inject
    lateinit var useCaseDispatcher: UseCaseExecutor

    @Inject
    lateinit var deletePhotoUseCase: PhotoDataClearTask

    @Inject
    lateinit var actionLogger: ActionLogger

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_sent_auth_mail)
        setSupportActionBar(findViewById(R.id.tool_bar))
        supportActionBar?.setActionBarTitleRes(false, R.string.v8_activity_sent_auth_mail_title)
        findViewById<View>(R.id.activity_sent_auth_mail_resend_button).setOnClickListener { onResendClicked(it) }

        actionLogger.logStringRes(R.string.action_log_send_auth_mail)

        // The onboarding step is saved as PROFILE_CARD_CREATED as soon as this screen is created.
        updateOnBoardingBeforeProfileCardCreatedStepUseCase.subscribe(CreateProfileStep.PROFILE_CARD_CREATED)
    }

    private fun onResendClicked(view: View) {
        actionLogger.logStringRes(R.string.action_log_sent_auth_mail_resend)
        // Only logs the tap and closes this screen, returning to whichever activity lies below it.
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        dispose()
    }

    override fun onPause() {
        super.onPause()
        dispose("onPause")
    }

    override fun onResume() {
        super.onResume()
        // Started again on each resume, because onPause disposes the previous subscription through
        // its "onPause" tag.
        checkMailAuthUseCase.subscribe()
            .autoDispose("onPause")
        useCaseDispatcher.events
            .filter {
                // The dispatcher's event stream carries events for every use case, so only success
                // events from this check pass.
                it.useCase == checkMailAuthUseCase && it is SuccessEvent<*>
            }
            .subscribe {
                onActivitySucceeded()
            }
            .autoDispose("onPause")
    }

    private fun onActivitySucceeded() {
        deleteOCRResultDataUseCase.subscribe()
        deletePhotoUseCase.subscribe()

        val intent = Intent(this, MailAuthenticatedActivity::class.java)
        // CLEAR_TASK combined with NEW_TASK removes every activity in the current task, this one
        // included, so Back cannot return here.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
    }

}
