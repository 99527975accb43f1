/*
 * Profile image source: either a loadable URL with placeholder id 0 and the friend_theme drawable
 * on error, or a drawable resource that defaults to friend_theme.
 */
package app.person2

import imageloading.LoadableImage
import net.dorviria.R

sealed class ImageSource {
    data class Url(override val url: String) : ImageSource(), LoadableImage {
        override val placeholderImageResId get() = 0
        override val errorImageResId get() = fallbackResId

        val fallbackResId: Int = R.drawable.friend_theme
    }

    data class ResId(val resId: Int = R.drawable.friend_theme) : ImageSource()
}
