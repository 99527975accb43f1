/*
 * Adapts Glide request callbacks to an ImageListener. A success is consumed here by returning
 * true, so the target's onResourceReady is skipped. A failure is reported, and returning false
 * passes it on to the target.
 */
package app.image4

import android.graphics.Bitmap
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.HttpException
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

class GlideImageListener(private val listener: EightImageLoader.ImageListener) :
    RequestListener<Bitmap> {
    override fun onResourceReady(
        resource: Bitmap,
        model: Any,
        target: Target<Bitmap>?,
        dataSource: DataSource,
        isFirstResource: Boolean
    ): Boolean {
        listener.onBitmapLoaded(resource, false)
        return true
    }

    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Bitmap>,
        isFirstResource: Boolean
    ): Boolean {
        // Only the first root cause is checked: [HttpException, IOException] reports the
        // HttpException, while [IOException, HttpException] reports e itself.
        val httpException = e?.let { exception ->
            exception.rootCauses.map { throwable: Throwable -> throwable as? HttpException }
        }?.firstOrNull()

        // 原因の先頭が HttpException ならそれを通知する
        listener.onLoadFailed(httpException ?: e)
        return false
    }
}
