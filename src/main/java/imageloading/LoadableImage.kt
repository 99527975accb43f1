package imageloading

import java.util.UUID

interface LoadableImage {
    val placeholderImageResId: Int
    val errorImageResId: Int
    val url: String

    data class LoadableImageImpl(
        override val placeholderImageResId: Int = 0,
        override val errorImageResId: Int,
        override val url: String
    ) : LoadableImage

    /** An image by url; a load failure shows [errorResource], which defaults to the placeholder. */
    data class LoadableImageByUrl(
        override val placeholderImageResId: Int = 0,
        override val url: String,
        val errorResource: Int = placeholderImageResId
    ) : LoadableImage {
        override val errorImageResId: Int get() = errorResource
    }

    /**
     * key defaults to a fresh random UUID, so two instances with equal fields otherwise still
     * compare unequal.
     */
    data class LoadableImageWithKey(
        override val placeholderImageResId: Int,
        override val errorImageResId: Int,
        override val url: String,
        val key: UUID = UUID.randomUUID()
    ) : LoadableImage
}

/** The by-url image under the top-level name some callers import. */
typealias LoadableImageByUrl = LoadableImage.LoadableImageByUrl
