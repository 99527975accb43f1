package app.image4

import android.content.Context
import android.graphics.Bitmap
import android.os.Looper
import android.widget.ImageView
import androidx.annotation.DrawableRes
import app.db.PersonRepository
import app.environment.EnvironmentConfiguration
import app.glide.EightBitmapRequestBuilder
import app.glide.GlideRequests
import app.preferences.AppPreferences
import app.util4.EnvironmentUrlRewriter
import app.util4.formatIso8601
import app.util4.getStringPref
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.signature.ObjectKey
import de.hdodenhof.circleimageview.CircleImageView
import kotlinx.coroutines.suspendCancellableCoroutine
import net.dorviria.R
import post.option.BitmapStore
import java.util.Date

/**
 * Loads bitmaps through Glide with URLs rewritten for the environment and reports results to an
 * ImageListener.
 */
class EightImageLoader(
    val context: Context,
    val eightSharedPreferences: AppPreferences,
    val personDao: PersonRepository,
    val myProfileIconCacheRepository: BitmapStore,
    environmentConfiguration: EnvironmentConfiguration
) {
    private val urlRewriter = EnvironmentUrlRewriter(environmentConfiguration)

    interface ImageListener {
        /**
         * on image request finished callback
         *
         * @param bitmap requested bitmap, null if failed
         */
        fun onBitmapLoaded(bitmap: Bitmap?, isPlaceholder: Boolean)

        fun onLoadFailed(e: Exception?)
    }

    /**
     *  Load a user image to fill the ImageView
     *
     * @param url        image url to load
     * @param imageView  view to fulfill with image
     */
    fun loadProfileImage(
        url: String?,
        imageView: ImageView
    ): ContextGlideCleaner? {
        // A null or empty URL never starts a request; it shows the no-image icon without a border
        // and returns null, so there is nothing to clear.
        return if (url == null || url.isEmpty()) {
            if (imageView is CircleImageView) {
                imageView.borderWidth = 0
            }
            imageView.setImageResource(R.drawable.icon_user_noimg)
            null
        } else {
            // No shimmer layout is passed, so a null bitmap shows the loading image.
            val callback = ShimmerImageListener(
                null,
                imageView,
                this
            )
            return loadImage(url, callback)
        }
    }

    /**
     * Load an image using ImageLoader
     *
     * @param requestUrl    image url, rewritten according to the environment configuration
     * @param imageListener callbacks
     * @param shouldAsIcon  whether the image should be handled as icon or regular. icon will be requested at higher priority.
     * @param shouldDeliverResultReceiverAvailable whether the main thread check should be skipped.
     * @throws IllegalStateException if called from a non-UI thread while the main thread check is enabled
     */
    @JvmOverloads
    fun loadImage(
        requestUrl: String,
        imageListener: ImageListener,
        shouldAsIcon: Boolean = false,
        shouldDeliverResultReceiverAvailable: Boolean = false
    ): ContextGlideCleaner {
        // Resultを受け取る場合はLooperを無視する
        if (!shouldDeliverResultReceiverAvailable && Looper.myLooper() != Looper.getMainLooper()) {
            throw IllegalStateException("ImageLoader must be invoked from the main thread.")
        }
        val rewrittenUrl = urlRewriter.rewriteUrl(requestUrl)

        // 保存済みのタイムスタンプがあればキャッシュのsignatureとして使う
        val sharedPreferences = ImageLoaderPrefs.sharedPreferences
        // The key is the URL as passed in, before rewriting, so saveImageTimestamp must be called
        // with that same string.
        val signatureKey = sharedPreferences.getStringPref(requestUrl)?.let {
            ObjectKey(it)
        }
        val futureBuilder = (Glide.with(context) as GlideRequests)
            .asBitmap()
            .load(rewrittenUrl) as (EightBitmapRequestBuilder)
        // Icons get IMMEDIATE priority and skip the memory cache; other images use NORMAL priority
        // and the memory cache.
        val priority = if (shouldAsIcon) Priority.IMMEDIATE else Priority.NORMAL
        // A signature is applied only when a timestamp is stored; otherwise the builder is left
        // unchanged.
        val safeBuilder = futureBuilder
            .priority(priority)
            .skipMemoryCache(shouldAsIcon)
            .let { signatureKey?.let(it::signature) ?: it }
        // Success reaches the caller through GlideImageListener; the target only reports failure,
        // as onBitmapLoaded(null, true).
        val ijTarget = safeBuilder.listener(GlideImageListener(imageListener)).into(ImageTarget(imageListener))

        // suspendGet clears this when its coroutine is cancelled.
        return ContextGlideCleaner(context, ijTarget)
    }

    /**
     * loadImage for a loadable image: without the cache, the request skips the memory cache and
     * runs first, as an icon's does.
     */
    fun loadWithListener(url: String, imageListener: ImageListener, useCache: Boolean = true): ContextGlideCleaner =
        loadImage(url, imageListener, shouldAsIcon = !useCache)

    /**
     * A cached icon is shown at once with no request; only a cache miss fetches the current user's
     * photo as an icon.
     */
    fun loadMyProfileIcon(context: Context, imageView: ImageView): ContextGlideCleaner? {
        val currentUserProfileIcon = myProfileIconCacheRepository.getBitmap().getOrNull()

        return if (currentUserProfileIcon != null) {
            imageView.setImageBitmap(currentUserProfileIcon)
            null
        } else {
            val profileImageListener = ProfileImageFallbackListener(
                context,
                imageView,
                this
            )
            loadImage("eight_api:///eight_users/me/photo.json?photo_size=3", profileImageListener, shouldAsIcon = true)
        }
    }

    /**
     * ImageView へ画像をロードする関数
     *
     * URLがnullまたは空文字列の場合はResIdから直接ロードする
     *
     * @param imageView imageを設定する対象
     * @param url image url
     * @param resId URLが空のときや読み込みに失敗したときに表示するリソースID
     * @param shouldAsIcon 画像種別
     */
    fun loadImageOrPlaceholder(
        imageView: ImageView,
        url: String?,
        @DrawableRes resId: Int,
        shouldAsIcon: Boolean
    ): ContextGlideCleaner? {
        return if (url.isNullOrEmpty()) {
            imageView.setImageResource(resId)
            null
        } else {
            // The same resource serves as the failure placeholder and as the fallback for a null
            // bitmap.
            val callback =
                PlaceholderImageCallback(resId, imageView, resId)
            loadImage(url, callback, shouldAsIcon = shouldAsIcon)
        }
    }

    suspend fun suspendGet(url: String, shouldAsIcon: Boolean): Result<Bitmap?> {
        // The main thread check is skipped, so this may be called from any thread.
        return suspendCancellableCoroutine { continuation ->
            val cleaner = loadImage(
                url,
                ResumeImageListener(continuation),
                shouldAsIcon,
                shouldDeliverResultReceiverAvailable = true
            )
            // Cancelling the coroutine also clears the Glide request.
            continuation.invokeOnCancellation {
                cleaner.clear()
            }
        }
    }

    companion object {
        /**
         * Stores the current time as ISO 8601 under the key; the next loadImage for that URL uses
         * it as a new cache signature.
         */
        fun saveImageTimestamp(key: String) {
            ImageLoaderPrefs.sharedPreferences.edit()
                .putString(key, Date().formatIso8601())
                .apply()
        }
    }
}
