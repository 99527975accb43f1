/*
 * Turns a loaded bitmap into the activity's menu icon drawable and invalidates the options menu so
 * it is rebuilt with that icon.
 */
package net.dorviria.component.chat.ui.room

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import app.image4.EightImageLoader

/**
 * アイコン画像のロード用コールバック
 */
internal class MenuIconLoadCallback(
    private val activity: ChatRoomActivity
) : EightImageLoader.ImageListener {

    override fun onBitmapLoaded(bitmap: Bitmap?, fromCache: Boolean) {
        // A null bitmap leaves the current icon unchanged.
        bitmap?.let {
            val resources = activity.resources
            activity.menuIconDrawable = BitmapDrawable(resources, it)
            activity.invalidateOptionsMenu()
        }
    }

    /**
     * Failures are ignored, keeping whatever icon the activity already had.
     */
    override fun onLoadFailed(exception: Exception?) = Unit
}
