/*
 * Backs the manual card capture screen through data binding. It holds the preview image and the
 * visibility of the close button and navigation image as bindable properties, and gates the
 * shutter on a control flag that the fragment sets through setCameraReady. While the controls are
 * enabled, a shutter tap locks them, asks the hosting activity to take a picture if it is a
 * CameraOperator, and then unlocks them. Disposables added here go to a delegate and are released
 * when dispose is called.
 */
package net.dorviria.component.upload_card.ui.capture.profileCard

import android.app.Activity
import android.graphics.drawable.Drawable
import android.os.Handler
import android.view.View
import android.widget.Toast

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable

import shootmode.CameraSideShootModeStateStoreFactory.CameraSideShootModeStateStore

import usecase.SaveCameraSideShootModeStateUseCaseFactory.SaveCameraSideShootModeStateUseCase
import usecase.SavePictureAsPhotoDataUseCase

import intentresolver.ActivityIntentResolver

import photo.PhotoDataStore

import app.rx.disposable.Disposable

import net.dorviria.R
import net.dorviria.domain.card.Card

import camera.CameraOperator

import binding.BindableProperty

import bindingutils.bindableProperty

import coroutine.CoroutineScopeHolder

import disposable.ChildDisposable
import disposable.DisposableDelegate

class ManualCaptureViewModel(
    val fragment: ManualCaptureFragment,
    private val profileCardCameraSideShootModeStateStore: CameraSideShootModeStateStore,
    private val saveCameraSideShootModeStateUseCase: SaveCameraSideShootModeStateUseCase,
    val photoDataStore: PhotoDataStore,
    val savePictureAsPhotoDataUseCase: SavePictureAsPhotoDataUseCase,
    private val activityIntentResolver: ActivityIntentResolver,
    private val coroutineScope: CoroutineScopeHolder,
    val cardKind: Card.CardKind
) : BaseObservable(), ChildDisposable {

    private val disposables: DisposableDelegate = DisposableDelegate()
    /**
     * Resolved on first access, so it throws if the fragment is not attached to an activity at
     * that moment.
     */
    val activity: Activity by lazy { fragment.activity!! }

    private val handler = Handler()

    // 基本の操作
    // 数値はデータバインディングのフィールド ID
    private var allControlEnabled: Boolean by BindableProperty(false, 2) {
        // The flag has no Bindable getter of its own, so every change refreshes all bound
        // properties at once.
        notifyChange()
    }

    /** The fragment enables the controls once the camera is ready and disables them when it is not. */
    fun setCameraReady(ready: Boolean) {
        allControlEnabled = ready
    }
    @get:Bindable var previewBitmap: Drawable? by bindableProperty(null, 7)
    @get:Bindable var closeButtonVisibility by bindableProperty(View.VISIBLE, 4)
    @get:Bindable var navigationImageVisibility by bindableProperty(View.VISIBLE, 6)

    suspend fun onShutterButtonClick() {
        // 操作が無効な間はタップを無視する
        if (!allControlEnabled) return

        try {
            // Locking before the call drops repeated taps. The finally block re-enables the
            // controls whether the capture succeeds or throws, and also when the activity is not a
            // CameraOperator and nothing is taken.
            allControlEnabled = false
            (fragment.activity as? CameraOperator)?.takePicture()

        } catch (e: Throwable) {
            // Any Throwable from takePicture ends up here, including errors, not only exceptions.
            Toast.makeText(activity, R.string.v8_bizcard_snap_alert_take_picture_error_text, Toast.LENGTH_SHORT).show()

        } finally {
            allControlEnabled = true
        }
    }

    /**
     * Registering here ties the disposable's lifetime to this view model's dispose calls.
     */
    override fun add(disposable: Disposable) {
        disposables.add(disposable)
    }

    override fun add(disposable: Disposable, name: String?) {
        disposables.add(disposable, name)
    }

    override fun dispose() {
        // With no name given, null is forwarded to the delegate's named dispose.
        disposables.dispose(null)
    }

    override fun dispose(name: String?) {
        disposables.dispose(name)
    }
}
