/*
 * Enlarged view of a user icon, chosen by the UserIcon subtype read from the intent. The no-image,
 * URL and bitmap cases load through Glide as a bitmap, with a circle crop and border, into the
 * shared image view. The Me case takes the bitmap from the injected BitmapSource and sets it
 * directly, with no crop. The close button finishes the screen.
 */
package net.dorviria.common.ui.activities

import android.content.Context
import android.graphics.Bitmap
import android.os.Bundle
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.github.chrisbanes.photoview.PhotoView
import dagger.android.support.DaggerAppCompatActivity
import javax.inject.Inject
import net.dorviria.R
import net.dorviria.domain.user.UserIcon
import post.option.BitmapSource
import app.glide2.CircleCropTransformation
import app.util4.DimensionUtils
import app.util4.Preconditions

/**
 * ユーザーアイコン拡大表示画面
 */
class ScaleUserIconImageActivity : DaggerAppCompatActivity() {

    companion object {
        private const val RECEIVE_KEY_SCALABLE_USER_ICON = "RECEIVE_KEY_SCALABLE_USER_ICON"
    }

    @Inject
    lateinit var myProfileIconStore: BitmapSource

    internal val userIcon: UserIcon by lazy {
        Preconditions.requireNonNullValue(intent.getParcelableExtra(RECEIVE_KEY_SCALABLE_USER_ICON))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_scale_user_icon_image)

        // userIcon is a delegated lazy property, so Kotlin cannot smart-cast it and each branch
        // casts explicitly.
        when (userIcon) {
            is UserIcon.NoImage -> Glide.with(this)
                .asBitmap()
                .load(R.drawable.avatar_person)
                .borderAndIntoImageView(this)

            is UserIcon.Url -> Glide.with(this)
                .asBitmap()
                .load((userIcon as UserIcon.Url).url)
                .borderAndIntoImageView(this)

            is UserIcon.Bitmap -> Glide.with(this)
                .asBitmap()
                .load((userIcon as UserIcon.Bitmap).bitmap)
                .borderAndIntoImageView(this)

            is UserIcon.Me -> myProfileIconStore.value
                .getOrNull()
                ?.let {
                    // This bitmap skips the circle crop, and when getOrNull gives null the image
                    // view is left empty.
                    findViewById<PhotoView>(R.id.image).setImageBitmap(it)
                }

        }
        findViewById<ImageView>(R.id.close_button).setOnClickListener {
            finish()
        }
    }

    /**
     * The border width is 1dp converted to pixels by DimensionUtils for the current context.
     */
    private fun RequestBuilder<Bitmap>.borderAndIntoImageView(context: Context) =
        this.transform(CircleCropTransformation(DimensionUtils.dpToPxFloat(context, 1), 2))
            .into(findViewById<ImageView>(R.id.image))
}
