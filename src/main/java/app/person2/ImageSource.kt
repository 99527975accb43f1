package app.person2

import imageloading.LoadableImage
import net.dorviria.R

sealed class ImageSource {
    data class Url(private val url: String) : ImageSource(), LoadableImage {
        override fun getUrl(): String = url
        /**
         * Zero means no placeholder; a failed load shows the friend_theme drawable.
         */
        override fun getPlaceholderImageResId() = 0
        override fun getErrorImageResId() = fallbackResId

        val fallbackResId: Int = R.drawable.friend_theme
    }

    data class ResId(val resId: Int = R.drawable.friend_theme) : ImageSource()
}
