/*
 * Shows a company logo in an ImageView, either from a bundled resource or by loading a URL, and
 * keeps the pending load in the view's tag.
 */
package app.presentation

import android.widget.ImageView
import app.company3.CompanyLogo
import app.image4.Clearable
import app.image4.EightImageLoader
import app.image4.loadImageDefault

class CompanyLogoBinder(private val eightImageLoader: EightImageLoader) {
    // side effect : replace clearable target: old -> new.
    fun bindCompanyLogo(imageView: ImageView, companyLogo: CompanyLogo) {
        // Any load left by a previous bind is cleared first; a tag that is not a Clearable is
        // skipped.
        val oldClearTarget = imageView.tag as? Clearable
        oldClearTarget?.clear()
        imageView.tag = null

        when (companyLogo) {
            is CompanyLogo.NoImageLogo -> imageView.setImageResource(companyLogo.noImageRes)
            is CompanyLogo.UrlLogo -> {
                // The returned Clearable lets the next bind cancel this load.
                imageView.tag = eightImageLoader.loadImageDefault(companyLogo, imageView)
            }
        }
    }
}
