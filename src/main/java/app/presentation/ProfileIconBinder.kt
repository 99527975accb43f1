/*
 * Binds a user icon to a CircleImageView for each UserIcon case: a drawable resource, a URL loaded
 * with Glide, the cached own-profile bitmap, a given bitmap, or nothing. A Clearable kept in the
 * view tag lets the next bind cancel the previous Glide load. Each case either sets or clears the
 * border.
 */
package app.presentation

import androidx.core.content.ContextCompat
import app.image4.CircleImageGlideCleaner
import app.image4.Clearable
import app.image4.EightImageLoader
import app.image4.GlideRequestListener
import app.profileicon.ProfileIconCacheFlowSource
import com.bumptech.glide.Glide
import de.hdodenhof.circleimageview.CircleImageView
import net.dorviria.R
import net.dorviria.domain.user.UserIcon
import com.bumptech.glide.load.engine.DiskCacheStrategy

class ProfileIconBinder(
    private val eightImageLoader: EightImageLoader,
    private val myProfileIconStore: ProfileIconCacheFlowSource,
) {
    interface IconClickListener {
        fun onIconClicked()
    }

    fun bindProfileIcon(imageView: CircleImageView, uiDisplayIcon: UserIcon?, listener: IconClickListener?) {
        // Clears any Clearable left by an earlier bind and resets the tag, so only a URL bind
        // leaves a tag behind.
        val oldClearTarget = imageView.tag as? Clearable
        oldClearTarget?.clear()
        imageView.tag = null

        when (uiDisplayIcon) {
            is UserIcon.NoImage -> {
                imageView.borderWidth = 0
                imageView.setImageResource(uiDisplayIcon.drawableRes)
            }
            is UserIcon.Url -> {
                // The image is not cached on disk. GlideRequestListener receives both border
                // callbacks, and CircleImageBorderSetter adds the light gray border.
                Glide.with(imageView)
                    .load(uiDisplayIcon.url)
                    .placeholder(uiDisplayIcon.placeholderImageResId)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .listener(
                        GlideRequestListener(
                            AvatarBorderReset(this, imageView),
                            CircleImageBorderSetter(this, imageView),
                        ),
                    )
                    .into(imageView)
                imageView.tag = CircleImageGlideCleaner(imageView)
            }
            is UserIcon.Me -> {
                // When the cache holds no bitmap, the view keeps its previous image and border
                // because nothing is set here.
                myProfileIconStore.value.getOrNull()?.let {
                    imageView.setImageBitmap(it)
                }
            }

            is UserIcon.Bitmap -> {
                imageView.setImageBitmap(uiDisplayIcon.bitmap)
                // This is the same 0.5 dp border as CircleImageBorderSetter; at density 2.0, 0.5 ×
                // 2 + 0.5 = 1.5 truncates to 1 px.
                val borderWidth = (0.5 * imageView.context.resources.displayMetrics.density + 0.5f).toInt()
                imageView.borderWidth = borderWidth
                imageView.borderColor = ContextCompat.getColor(imageView.context, R.color.light_gray)
            }
            null -> {
                imageView.setImageDrawable(null)
                imageView.borderWidth = 0
            }
        }

        // A null listener sets nothing, so a click listener from an earlier bind stays in place.
        listener?.let { clickListener -> imageView.setOnClickListener { clickListener.onIconClicked() } }
    }
}
