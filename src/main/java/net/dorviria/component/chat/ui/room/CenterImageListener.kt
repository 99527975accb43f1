package net.dorviria.component.chat.ui.room

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import app.image4.EightImageLoader

/**
 * Puts the room's loaded photo in place of the room-type placeholder as the menu icon; a failed
 * load leaves the placeholder.
 */
class CenterImageListener(private val activity: ChatRoomActivity) : EightImageLoader.ImageListener {
    override fun onBitmapLoaded(bitmap: Bitmap?, isPlaceholder: Boolean) {
        if (bitmap == null) return
        activity.menuIconDrawable = BitmapDrawable(activity.resources, bitmap)
        activity.invalidateOptionsMenu()
    }

    override fun onLoadFailed(e: Exception?) = Unit
}
