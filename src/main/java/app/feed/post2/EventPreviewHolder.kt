/*
 * Binds OGP link info into a preview card: the title, the site name, a hiring badge and an
 * optional image. Each view is found by id on its first use, so the view must already contain
 * these ids when bind runs.
 */
package app.feed.post2

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.feed.post.OgpInfo
import app.image4.EightImageLoader
import net.dorviria.R

class EventPreviewHolder(internal val view: View, private val imageLoader: EightImageLoader) {
    private val ogpImage by lazy { view.findViewById<ImageView>(R.id.ogp_image) }
    private val titleView by lazy { view.findViewById<TextView>(R.id.title) }
    private val subtitleView by lazy { view.findViewById<TextView>(R.id.subtitle) }
    private val badgeView by lazy { view.findViewById<View>(R.id.text_badge) }

    fun bind(ogpInfo: OgpInfo) {
        titleView.text = ogpInfo.title
        subtitleView.text = ogpInfo.siteName
        badgeView.visibility = if (ogpInfo.isHiring) View.VISIBLE else View.GONE

        val imageUrl = ogpInfo.imageUrl
        // With no image URL, the image view is hidden entirely rather than loading anything into
        // it.
        if (imageUrl != null) {
            ogpImage.visibility = View.VISIBLE
            imageLoader.loadImageOrPlaceholder(ogpImage, imageUrl, 0, false)
        } else {
            ogpImage.visibility = View.GONE
        }
    }
}
