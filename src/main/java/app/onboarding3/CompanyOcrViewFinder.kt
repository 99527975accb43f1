/*
 * Finds the company container inside the given view and sets its title to the company label. It
 * hides the container with GONE when userStatusStore.canEditCompany() is false. A missing
 * container id throws at the !! operator.
 */
package app.onboarding3

import android.view.View
import android.widget.TextView
import net.dorviria.R
import net.dorviria.component.onboarding.ui.OcrConfirmPresenter

class CompanyOcrViewFinder(private val container: android.view.View, private val presenter: OcrConfirmPresenter) : () -> android.view.View {
    override operator fun invoke(): android.view.View {
        return container.findViewById<View>(R.id.activity_ocr_confirm_company_container)!!.apply {
            (findViewById<TextView>(R.id.part_ocr_confirm_edit_text_title)).setText(R.string.initial_registration_conductor_ocr_profile_company)
            if(!presenter.userStatusStore.canEditCompany())
                visibility = View.GONE
        }
    }
}
