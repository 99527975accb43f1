/*
 * Handles the current user's profile icon request from loadMyProfileIcon. A loaded bitmap is
 * cached and shown with a 1 dp border, and a 404 starts a second load from the own profile's photo
 * URL. Other failures show the no-image drawable without a border.
 */
package app.image4

import android.content.Context
import android.graphics.Bitmap
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.HttpException
import de.hdodenhof.circleimageview.CircleImageView
import net.dorviria.R
import option.Options
import app.util4.DimensionUtils
import app.util4.putBooleanPref

class ProfileImageFallbackListener(
    private val context: Context,
    private val imageView: ImageView,
    private val loader: EightImageLoader
) : EightImageLoader.ImageListener {
    override fun onBitmapLoaded(bitmap: Bitmap?, isPlaceholder: Boolean) {
        // Skips the null placeholder that ImageTarget sends after a failure, so it does not
        // overwrite what onLoadFailed set.
        if (isPlaceholder && bitmap == null) return

        // Storing the bitmap lets later loadMyProfileIcon calls set it directly without a request.
        loader.myProfileIconCacheRepository.setBitmap(Options.ofNullable(bitmap))
        loader.eightSharedPreferences.preferences.putBooleanPref("SHARED_KEY_HAS_PROFILE_IMAGE", true)
        imageView.setImageBitmap(bitmap)
        if (imageView is CircleImageView) {
            imageView.borderWidth = DimensionUtils.dpToPx(context, 1)
        }
    }

    override fun onLoadFailed(e: Exception?) {
        if (e is HttpException && e.statusCode == 404) {
            // プロフィール画像を取得できていない場合、Personの画像URLから手動でプロフィールアイコンを取得する
            val ownProfile = loader.personDao.getOwnProfile()

            Glide.with(context).asBitmap().load(ownProfile.photoUrl).error(R.drawable.icon_user_noimg)
                .listener(ProfileImageRequestListener(context, imageView, loader))
                .into(imageView)
        } else {
            imageView.setImageResource(R.drawable.icon_user_noimg)
            if (imageView is CircleImageView) {
                imageView.borderWidth = 0
            }
        }
    }
}
