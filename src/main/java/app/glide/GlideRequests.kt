package app.glide

import android.content.Context
import android.graphics.Bitmap
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.bumptech.glide.manager.Lifecycle
import com.bumptech.glide.manager.RequestManagerTreeNode
import com.bumptech.glide.request.RequestOptions

/**
 * The app's request manager, as Glide's generated API makes it for the app module: asBitmap gives an
 * EightBitmapRequestBuilder.
 */
class GlideRequests(
    glide: Glide,
    lifecycle: Lifecycle,
    treeNode: RequestManagerTreeNode,
    context: Context,
) : RequestManager(glide, lifecycle, treeNode, context) {
    override fun asBitmap(): EightBitmapRequestBuilder =
        EightBitmapRequestBuilder(glide, this, context).apply(RequestOptions.decodeTypeOf(Bitmap::class.java).lock())
            as EightBitmapRequestBuilder
}

/** The request manager under the name the image cleaners use. */
typealias AppRequestManager = GlideRequests
