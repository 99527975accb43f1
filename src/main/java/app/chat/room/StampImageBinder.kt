/*
 * Shows a stamp in an ImageView, sized from the stamp's width and height, and loads its URL
 * through EightImageLoader. The pending load is kept in the view's tag so a later bind can clear
 * it.
 */
package app.chat.room

import android.graphics.Bitmap
import android.view.View
import android.widget.ImageView
import app.image4.Clearable
import app.image4.EightImageLoader
import net.dorviria.R
import net.dorviria.datasource.realm.entity.RealmStamp

class StampImageBinder(private val stampImage: ImageView, private val eightImageLoader: EightImageLoader) {

    /**
     * Pixels per density unit, used to scale the stamp's width and height.
     */
    private val density = stampImage.context.resources.displayMetrics.density

    fun bindStamp(stamp: RealmStamp) {
        stampImage.visibility = View.VISIBLE
        // Blanks the view and clears any load from an earlier bind, so a reused view does not show
        // the previous stamp.
        stampImage.setImageDrawable(null)
        (stampImage.tag as? Clearable)?.clear()

        stampImage.layoutParams.apply {
            // For example, a height of 60 at density 2.75 gives 165 px; toInt drops any fraction.
            height = (stamp.height * density).toInt()
            width = (stamp.width * density).toInt()
        }
        stampImage.requestLayout()

        stampImage.tag =
            eightImageLoader.loadImage(
                stamp.imageUrl,
                object : EightImageLoader.ImageListener {
                    override fun onBitmapLoaded(bitmap: Bitmap?, loadedFromCache: Boolean) {
                        bitmap?.let { stampImage.setImageBitmap(it) }
                    }

                    override fun onLoadFailed(e: Exception?) {
                        // A failed load shows the failed-stamp drawable instead of an empty view.
                        stampImage.setImageResource(R.drawable.chatroom_image_load_failed_stamp)
                    }
                }
            )
    }
}
