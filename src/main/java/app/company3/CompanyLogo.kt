/*
 * A company logo is either an image loaded from a URL or the bundled no-image drawable; a URL logo
 * also shows that same drawable while it loads and when loading fails.
 */
package app.company3

import androidx.annotation.DrawableRes
import imageloading.LoadableImage
import net.dorviria.R

public sealed class CompanyLogo {
    public data class UrlLogo(override val url: String): CompanyLogo(), LoadableImage {
        @DrawableRes override val placeholderImageResId: Int = NoImageLogo.noImageRes
        @DrawableRes override val errorImageResId: Int = placeholderImageResId
    }

    public object NoImageLogo: CompanyLogo() {
        @JvmField @DrawableRes public val noImageRes: Int = R.drawable.icon_company_noimg
    }
}
