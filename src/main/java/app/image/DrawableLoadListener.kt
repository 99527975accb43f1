package app.image

import android.graphics.drawable.Drawable
import androidx.compose.runtime.MutableState
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

/**
 * 画像のロードに成功したら縦横比を [aspectRatio] に反映し、失敗したら null に戻す Glide リスナ。
 *
 * @param aspectRatio ロードした画像の縦横比(null=未確定)
 */
internal class DrawableLoadListener(
    private val aspectRatio: MutableState<Float?>,
) : RequestListener<Drawable> {
    override fun onResourceReady(
        resource: Drawable,
        model: Any,
        target: Target<Drawable>?,
        dataSource: DataSource,
        isFirstResource: Boolean
    ): Boolean {
        // 画像本来の「横幅/高さ」
        aspectRatio.value = resource.intrinsicWidth.toFloat() / resource.intrinsicHeight
        return false
    }

    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
        // Resetting to null returns DorviRiaImage to its 4:3 frame with the placeholder.
        aspectRatio.value = null
        return false
    }
}
