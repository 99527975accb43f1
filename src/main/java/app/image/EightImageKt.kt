/*
 * Compose image backed by a Glide request that is built once per image key. Caching is switched
 * off entirely when skipCache is set, and each load's outcome is reported through onLoaded.
 */
package app.image

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import app.image4.ImageLoaderPrefs
import app.util4.getStringPref
import imageloading.LoadableImage
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.integration.compose.GlideImage
import com.bumptech.glide.request.RequestOptions

/**
 * [loadableImageWithKey]のURLに保存された値があれば、それを画像キャッシュのシグネチャとして使用する
 */
@Composable
fun EightImage(
    modifier: Modifier,
    loadableImageWithKey: LoadableImage.LoadableImageWithKey,
    skipCache: Boolean,
    onLoaded: (Boolean) -> Unit
) {
    val context = LocalContext.current
    val requestUrl = loadableImageWithKey.url
    // Read on every recomposition but used only when the remembered builder is created, so a
    // changed pref alone does not rebuild the request until the key changes.
    val glideUrl = ImageLoaderPrefs.sharedPreferences.getStringPref(requestUrl)?.let { com.bumptech.glide.signature.ObjectKey(it) }
    val requestBuilder = remember(key1 = loadableImageWithKey.key) {
        val builder = com.bumptech.glide.Glide.with(context).load(loadableImageWithKey.url)
        val webUrlBuilder = if (glideUrl != null) {
            builder.signature(glideUrl)
        } else {
            builder
        }
        // skipCache turns off both disk and memory caching; otherwise Glide chooses the disk
        // strategy automatically.
        webUrlBuilder
            .diskCacheStrategy(if (skipCache) DiskCacheStrategy.NONE else DiskCacheStrategy.AUTOMATIC)
            .skipMemoryCache(skipCache)
            .placeholder(loadableImageWithKey.placeholderImageResId)
            .error(loadableImageWithKey.errorImageResId)
            .listener(ImageLoadListener(onLoaded))
    }
    // The model passed is an empty string; what loads comes from the transform, which ignores the
    // builder it is given and returns the remembered one with fitCenter applied.
    GlideImage(
        model = "",
        contentDescription = null,
        modifier = modifier,
        requestBuilderTransform = remember(requestBuilder) {
            { _ ->
                requestBuilder.apply(RequestOptions.fitCenterTransform())
            }
        }
    )
}
