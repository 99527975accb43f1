/*
 * Holds bindable shutter state for a quick scan fragment. Detector results enable the shutter
 * button only when at least one detection exists. While controls are enabled, a click first
 * disables them and then asks the hosting activity, when it is a CameraOperator, to take a
 * picture. Errors from that call become a short toast instead of propagating.
 */
package net.dorviria.component.upload_card.ui.capture.friendCard

import android.widget.Toast
import androidx.databinding.BaseObservable
import androidx.fragment.app.Fragment
import action.CameraOperator
import binding.BindableProperty
import coroutine.CoroutineScopeHolder
import dagger.android.support.DaggerFragment
import detection.DetectorResult
import kotlin.properties.Delegates
import kotlinx.coroutines.CoroutineScope
import net.dorviria.R

class QuickScanViewModel(
    fragment: DaggerFragment,
    coroutineScope: CoroutineScopeHolder,
) : BaseObservable() {

    private val fragment: Fragment = fragment

    private val coroutineScope: CoroutineScope = coroutineScope

    /**
     * カメラ操作が可能かどうかを示す flag
     */
    private var allControlEnabled by BindableProperty(false, 2) { notifyChange() }

    /**
     * シャッターボタンを使用可能かどうか
     */
    private var shutterButtonEnabled by BindableProperty(false, 9)

    private var visibilityWithFadeAnimation by BindableProperty(0, 11)

    private var maxCount by Delegates.notNull<Int>()

    fun onDetectionResult(result: DetectorResult) {
        shutterButtonEnabled = result.detections.isNotEmpty()
    }

    suspend fun onShutterButtonClick() {
        // Drops clicks while controls are off, including repeat taps during a capture, because the
        // next step turns controls off before the capture starts.
        if (!allControlEnabled)
            return

        try {
            updateAllControlEnabled(false)
            (fragment.activity as? CameraOperator)?.takePicture()
        } catch (ex: Throwable) {
            // context is null once the fragment is detached, and then the error is swallowed
            // without a toast.
            fragment.context?.run {
                Toast.makeText(this, R.string.v8_bizcard_snap_alert_take_picture_error_text, Toast.LENGTH_SHORT).show()
            }
        }
    }

    fun updateAllControlEnabled(value: Boolean) {
        // The declaration gives BindableProperty a lambda that calls notifyChange(), which
        // refreshes every binding on this observable when it runs.
        allControlEnabled = value
    }

    companion object

}
