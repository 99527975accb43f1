package app.glide

import android.content.Context
import android.graphics.Bitmap
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.RequestManager

/** A bitmap request of the app's request manager (GlideRequests.asBitmap). */
class EightBitmapRequestBuilder(
    glide: Glide,
    requestManager: RequestManager,
    context: Context,
) : RequestBuilder<Bitmap>(glide, requestManager, Bitmap::class.java, context)
