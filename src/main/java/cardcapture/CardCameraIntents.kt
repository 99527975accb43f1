/*
 * Builds explicit intents for the two camera screens from the held context. The profile-card
 * intent also carries a shooting-target extra set to the first profile card.
 */
package cardcapture

import android.content.Context
import android.content.Intent
import capture.profilecard.ProfileCardTarget
import net.dorviria.component.upload_card.ui.capture.friendCard.camera.CameraActivity
import net.dorviria.component.upload_card.ui.capture.profileCard.ProfileCardCameraActivity

class CardCameraIntents(
    val context: Context
) {
    fun createCameraIntent(): Intent = Intent(context, CameraActivity::class.java)

    fun profileCardIntent(): Intent =
        Intent(context, ProfileCardCameraActivity::class.java).apply {
            putExtra("RECEIVE_KEY_SHOOTING_TARGET", ProfileCardTarget.FIRST_PROFILE_CARD)
        }
}
