/*
 * Acts as a pass-through screen for capturing a profile card. On first creation it builds a camera
 * intent and hands it to PermissionRequestFragment with request code 150. When the camera returns,
 * onActivityResult forwards the CameraResult to UploadProfileCardSettingsActivity and closes this
 * activity. The boolean extra read into currentMainCardScanFlag decides both the shooting target
 * and how the settings screen is opened.
 */
package net.dorviria.component.upload_card.ui.settings

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import capture.profilecard.ProfileCardTarget
import dagger.android.support.DaggerAppCompatActivity
import net.dorviria.common.ui.fragments.PermissionRequestFragment
import net.dorviria.component.upload_card.ui.capture.profileCard.ProfileCardCameraActivity
import net.dorviria.domain.capture.CameraResult

/**
 * プロフィールカードのカメラキャプチャをして結果画面に渡します。
 */
class UploadProfileCardSteppingActivity : DaggerAppCompatActivity(), PermissionRequestFragment.AfterFinishedCallback {

    /**
     * Read lazily from the launching intent, and false when the extra is absent.
     */
    private val currentMainCardScanFlag by lazy {
        intent.getBooleanExtra(EXTRA_KEY_UPDATE_CURRENT_MAIN_CARD_FLAG, false)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // finish() below runs for every result, so a cancelled camera or another request code
        // closes this activity without opening settings.
        if (requestCode == REQUEST_CODE_ADD_CARD) {
            if (resultCode == Activity.RESULT_OK) {
                val cameraResult: CameraResult = data!!.getParcelableExtra<CameraResult>("KEY_CAMERA_RESULT")!!
                // When the flag is set, it is passed on with the card-history extra set to false.
                // Otherwise newIntent builds the settings intent.
                if (currentMainCardScanFlag) {
                    val intent = Intent(this, UploadProfileCardSettingsActivity::class.java)
                        .putExtra(EXTRA_KEY_UPDATE_CURRENT_MAIN_CARD_FLAG, true)
                        .putExtra("EXTRA_KEY_GO_TO_CARD_HISTORY", false)
                        .putExtra("EXTRA_KEY_CAMERA_RESULT", cameraResult)
                    startActivity(intent)
                } else {
                    startActivity(UploadProfileCardSettingsActivity.newIntent(this, cameraResult))
                }
            }
        }
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Skipped on recreation, so a second camera flow is not started, and the earlier one still
        // reports through onActivityResult.
        if (savedInstanceState == null) {
            val target: ProfileCardTarget
            val intent: Intent
            // For example, a flag of true shoots CURRENT_MAIN_CARD and false shoots PROFILE_CARD.
            // The two intents differ only in that target.
            if (currentMainCardScanFlag) {
                target = ProfileCardTarget.CURRENT_MAIN_CARD
                intent = Intent(this, ProfileCardCameraActivity::class.java).apply {
                    putExtra("RECEIVE_KEY_SHOOTING_TARGET", target)
                }
            } else {
                target = ProfileCardTarget.PROFILE_CARD
                intent = Intent(this, ProfileCardCameraActivity::class.java).apply {
                    putExtra(
                        "RECEIVE_KEY_SHOOTING_TARGET",
                        target
                    )
                }
            }
            PermissionRequestFragment.startFragmentForCamera(intent, supportFragmentManager, REQUEST_CODE_ADD_CARD)
        }
    }

    /**
     * Ends this activity when the camera flow is cancelled, since it has no UI of its own.
     */
    override fun permissionRequestCanceled() {
        finish()
    }

    companion object {
        /**
         * Must match the requestCode checked in onActivityResult.
         */
        const val REQUEST_CODE_ADD_CARD = 150

        private const val EXTRA_KEY_UPDATE_CURRENT_MAIN_CARD_FLAG = "EXTRA_KEY_UPDATE_CURRENT_MAIN_CARD_FLAG"
    }
}
