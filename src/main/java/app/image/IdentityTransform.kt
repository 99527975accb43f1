package app.image

import android.graphics.drawable.Drawable
import com.bumptech.glide.RequestBuilder

/** Glide のリクエストを変換せずにそのまま返す。 */
internal class IdentityTransform :
    (RequestBuilder<Drawable>) -> RequestBuilder<Drawable> {
    /**
     * Default transform for DorviRiaImage. The request is loaded without rotation.
     */
    override operator fun invoke(
        image: RequestBuilder<Drawable>,
    ) = image
}
