package imageloading

import java.util.UUID

sealed interface LoadableImage {
    val placeHolderImageResId: Int
    val errorImageResId: Int
    val url: String

    data class LoadableImageImpl(
        override val placeHolderImageResId: Int = 0,
        override val errorImageResId: Int,
        override val url: String
    ) : LoadableImage

    /**
     * key defaults to a fresh random UUID, so two instances with equal fields otherwise still
     * compare unequal.
     */
    data class LoadableImageWithKey(
        override val placeHolderImageResId: Int,
        override val errorImageResId: Int,
        override val url: String,
        val key: UUID = UUID.randomUUID()
    ) : LoadableImage
}
