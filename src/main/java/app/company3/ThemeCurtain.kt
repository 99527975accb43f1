/*
 * A theme curtain is either an image loaded from a URL or the default bundled drawable, which a
 * URL curtain also shows while it loads and when loading fails.
 */
package app.company3

import androidx.annotation.DrawableRes
import imageloading.LoadableImage
import net.dorviria.R

public sealed class ThemeCurtain {
    public data class Url(override val url: String): ThemeCurtain(), LoadableImage {
        @DrawableRes override val placeholderImageResId: Int = CurtainDefault.curtainRes
        @DrawableRes override val errorImageResId: Int = placeholderImageResId
    }

    public object CurtainDefault: ThemeCurtain() {
        @JvmField @DrawableRes public val curtainRes: Int = R.drawable.theme_curtain
    }
}
