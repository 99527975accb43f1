/*
 * Loads a room's image into an ImageView, falling back to a placeholder chosen by conversation
 * type when there is no URL.
 */
package app.onair.roomimage

import android.widget.ImageView
import app.image4.ContextGlideCleaner
import app.image4.EightImageLoader
import net.dorviria.R
import net.dorviria.datasource.realm.entity.ConversationEntity

fun EightImageLoader.loadRoomImage(
    url: String,
    imageView: ImageView,
    roomKind: ConversationEntity.ConversationType
): ContextGlideCleaner? {
    // An empty URL skips the loader, so the caller gets no cleaner back.
    return if (url.isEmpty()) {
        imageView.setImageResource(roomKind.getPlaceholderResId())
        null
    } else {
        loadImage(url, ImageViewLoadCallback(imageView), false)
    }
}

/**
 * There is no placeholder for UNKNOWN, so an empty URL for an UNKNOWN room throws
 * IllegalStateException.
 */
fun ConversationEntity.ConversationType.getPlaceholderResId(): Int {
    return when (this) {
        ConversationEntity.ConversationType.PRIVATE -> R.drawable.icon_user_noimg
        ConversationEntity.ConversationType.GROUP -> R.drawable.icon_group_no_image_light_gray
        ConversationEntity.ConversationType.CORPORATION -> R.drawable.icon_company_noimg
        ConversationEntity.ConversationType.UNKNOWN ->
            throw IllegalStateException()
    }
}
