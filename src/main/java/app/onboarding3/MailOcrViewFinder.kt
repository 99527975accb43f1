/*
 * Finds the mail container inside the given view, sets the title TextView within it to the mail
 * label and returns the container. A missing container id throws at the !! operator.
 */
package app.onboarding3

import android.view.View
import android.widget.TextView
import net.dorviria.R
import net.dorviria.component.onboarding.ui.OcrConfirmPresenter

class MailOcrViewFinder(private val container: android.view.View, private val presenter: OcrConfirmPresenter) : () -> android.view.View {
    override operator fun invoke(): android.view.View {
        return container.findViewById<View>(R.id.activity_ocr_confirm_mail_container)!!.apply {
            (findViewById<TextView>(R.id.part_ocr_confirm_edit_text_title)).setText(R.string.initial_registration_conductor_ocr_profile_mail)
        }
    }
}
