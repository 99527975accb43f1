/*
 * Shows the captured card photo for confirmation. OK sends the photo file to the OCR use case, and
 * retake deletes the photo and restarts capture. Both a success event and an error event from that
 * use case open OCRConfirmActivity, so the flow continues even when recognition fails. Every
 * subscription joins the DisposableGroup, and onDestroy disposes them all.
 */
package net.dorviria.component.onboarding.ui

import actionbar.setActionBarTitle
import actionlog.ActionLogger
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import dagger.android.support.DaggerAppCompatActivity
import app.image4.EightImageLoader
import app.image4.loadFileImage
import intents.FeatureProvider
import javax.inject.Inject
import net.dorviria.R
import app.onboarding.CardImageUploader
import app.onboarding.PhotoDataClearTask
import option.Option
import onboarding.profilecard.ProfilePhotoData
import onboarding.profilecard.ProfilePhotoDataProvider
import app.rx.zip.DisposableContainer
import app.rx.zip.DisposableGroup
import rxutil.mapValues
import java.io.File
import usecase.ProgressType
import usecase.UseCase.UseCaseEvent.ErrorEvent
import usecase.UseCase.UseCaseEvent.SuccessEvent
import usecase.UseCaseExecutor

class SmartCaptureConfirmActivity : DaggerAppCompatActivity(), DisposableContainer by DisposableGroup() {

    @Inject
    lateinit var ocrRecognitionUseCase: CardImageUploader

    @Inject
    lateinit var profilePhotoDataStore: ProfilePhotoDataProvider

    @Inject
    lateinit var eightImageLoader: EightImageLoader

    @Inject
    lateinit var useCaseDispatcher: UseCaseExecutor

    @Inject
    lateinit var actionLogger: ActionLogger

    @Inject
    lateinit var activityIntentResolver: FeatureProvider

    @Inject
    lateinit var deletePhotoUseCase: PhotoDataClearTask

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_smart_capture_confirm)
        setSupportActionBar(findViewById(R.id.tool_bar))
        supportActionBar.setActionBarTitle(false, "")

        findViewById<View>(R.id.ok_button)
            .setOnClickListener { onOkClicked(it) }
        findViewById<View>(R.id.cancel_button)
            .setOnClickListener { onRetakeClicked(it) }

        // Subscribed in onCreate and disposed only in onDestroy, so a result that arrives while
        // the activity is paused still navigates; any other event type is ignored.
        useCaseDispatcher.events.filter { it.useCase == ocrRecognitionUseCase }
            .subscribe {
                when (it) {
                    is SuccessEvent<*>,
                    is ErrorEvent -> {
                        startActivity(Intent(this, OCRConfirmActivity::class.java))
                        finish()
                    }
                    else -> Unit
                }
            }
            .autoDispose()

        // Each emission from the store reloads the preview image and rebinds the image's click
        // listener.
        profilePhotoDataStore.observe()
            .mapValues { photoData ->
                optUnsafe(photoData)
            }
            .subscribe { photoData ->
                val imageView = findViewById<ImageView>(R.id.card_image)
                eightImageLoader.loadFileImage(File(filePath), imageView)
                    .autoDispose()
                imageView.setOnClickListener { onImagePreviewClicked(this, photoData) }
            }
            .autoDispose()
    }

    override fun onDestroy() {
        super.onDestroy()
        dispose()
    }

    private val filePath: String
        get() {
            // Recomputed on every access from the store's current value, so it follows the latest
            // photo and expects a value to be present.
            return profilePhotoDataStore.value.getOrThrow().frontPath
        }

    private fun onImagePreviewClicked(activity: SmartCaptureConfirmActivity, photoData: ProfilePhotoData) {
    }

    private fun onOkClicked(view: View) {
        // The use case's outcome comes back through the dispatcher subscription set up in
        // onCreate, not through this call.
        ocrRecognitionUseCase.subscribeWithProgress(filePath, true, ProgressType.ALL, true)
        actionLogger.logStringRes(R.string.action_log_smart_capture_confirm_tap_ok)
    }

    private fun onRetakeClicked(view: View) {
        actionLogger.logStringRes(R.string.action_log_smart_capture_confirm_tap_retake)
        // Clears the stored photo, then opens IntroduceActivity's reshoot intent and closes this
        // screen.
        deletePhotoUseCase.subscribe()
        startActivity(IntroduceActivity.createIntentForReshot(this))
        finish()
    }

    // ユーティリティ

    @Suppress("UNCHECKED_CAST")
    private fun optUnsafe(photoDataStore: Option<ProfilePhotoData>): ProfilePhotoData? {
        // The cast only widens the type parameter to nullable; generics are erased, so nothing is
        // checked or converted at runtime.
        return (photoDataStore as Option<ProfilePhotoData?>).getOrNull()
    }

    // Intent Factory

    companion object {

        @JvmStatic
        fun newIntent(context: Context): Intent {
            return Intent(context, SmartCaptureConfirmActivity::class.java)
        }
    }

}
