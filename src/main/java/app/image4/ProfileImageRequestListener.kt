/*
 * Observes the fallback profile photo load started by ProfileImageFallbackListener on a 404, and
 * records the outcome without taking over display. Both callbacks return false, so Glide still
 * puts the bitmap, or the no-image error drawable, into the ImageView.
 */
package app.image4

import android.content.Context
import android.graphics.Bitmap
import android.widget.ImageView
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import de.hdodenhof.circleimageview.CircleImageView
import option.Options
import app.util4.DimensionUtils
import app.util4.putBooleanPref

/**
 * my profile image をロードした後に呼ばれるcallback
 *
 * @see loadMyProfileIcon
 */
class ProfileImageRequestListener(
    private val context: Context,
    private val imageView: ImageView,
    private val loader: EightImageLoader
) :
    RequestListener<Bitmap> {

    override fun onResourceReady(
        resource: Bitmap,
        model: Any,
        target: Target<Bitmap>,
        dataSource: DataSource,
        isFirstResource: Boolean
    ): Boolean {
        // Caching the bitmap lets later loadMyProfileIcon calls show it without a request.
        loader.myProfileIconCacheRepository.setBitmap(Options.ofNullable(resource))

        loader.eightSharedPreferences.preferences.putBooleanPref("SHARED_KEY_HAS_PROFILE_IMAGE", true)

        // The 1 dp border is set only for circular views.
        if (imageView is CircleImageView) {
            imageView.borderWidth = DimensionUtils.dpToPx(context, 1)
        }
        return false
    }

    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Bitmap>,
        isFirstResource: Boolean
    ): Boolean {
        if (imageView is CircleImageView) {
            imageView.borderWidth = DimensionUtils.dpToPx(context, 1)
            imageView.borderWidth = 0
        }
        // Any failure stores the flag as false, the opposite of the value written on success.
        loader.eightSharedPreferences.preferences.putBooleanPref("SHARED_KEY_HAS_PROFILE_IMAGE", false)
        return false
    }
}
