/*
 * Binds an optional RequirementCompanyItem into a company block. A null item hides the root view;
 * a non-null item shows it and fills the logo, headline and description, with the logo work
 * delegated to the injected image binder.
 */
package onAir.ui

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import app.presentation.CompanyLogoBinder as CompanyLogoIconImageBinder
import eventdetail.RequirementCompanyItem

class CompanyLogoBinder(val companyLogoIconImageBinder: CompanyLogoIconImageBinder) {
    internal fun bindCompanyInfo(
        rootView: View,
        companyIcon: ImageView,
        headLine: TextView,
        description: TextView,
        item: RequirementCompanyItem?,
    ) {
        rootView.apply {
            if (item != null) {
                // Visibility is set back explicitly, since an earlier bind with a null item may
                // have hidden this same root view.
                isVisible = true

                companyLogoIconImageBinder.bindCompanyLogo(
                    imageView = companyIcon,
                    companyLogo = item.companyIcon,
                )

                // The headline and description are wrappers, and their value is what gets shown.
                headLine.text = item.headline.value

                description.text = item.description.value
            } else {
                isVisible = false
            }
        }
    }
}
