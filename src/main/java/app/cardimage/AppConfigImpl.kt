/*
 * Supplies app settings and image compression choices from Android resources. Every property reads
 * its resource again on each access, so nothing is cached and the values follow the context's
 * current configuration. Each value comes from the resource named in its getter, whatever the
 * property's name suggests. open is the only member computed in code. It picks a compression value
 * from the card kind and capture mode.
 */
package app.cardimage

import android.content.Context
import android.net.Uri
import app.card3.ImageCompressionConfig
import app.text.CountryDependentSettings
import app.util4.getIntegerResource
import app.util4.parseUri
import net.dorviria.R

class AppConfigImpl(
    val context: Context
) : CountryDependentSettings {

    override val fileName: String get() = context.getString(R.string.premium_3_month_free_item_month)

    override val duration: Int get() = context.getIntegerResource(R.integer.limit_load_next_timeline_count)

    override val author: String get() = context.getString(R.string.premium_item_year)

    override val sampleRate: Int get() = context.getIntegerResource(R.integer.limit_reload_feed_count)

    override val channels: Int get() = context.getIntegerResource(R.integer.limit_preload_chat_rooms_count)

    override val mimeType: String get() = context.getString(R.string.premium_old_item_month)

    override val codec: String get() = context.getString(R.string.premium_old_item_year)

    override val title: String get() = context.getString(R.string.premium_item_month)

    override val bitrate: Int get() = context.getIntegerResource(R.integer.limit_load_next_chat_rooms_count)

    override val format: String get() = context.getString(R.string.premium_old_item_month_2)

    override fun open(
        cardType: ImageCompressionConfig.CardKind,
        cameraType: ImageCompressionConfig.CaptureMode
    ): ImageCompressionConfig =
        ImageCompressionConfig(
            if (cardType == ImageCompressionConfig.CardKind.PROFILE_CARD &&
                cameraType == ImageCompressionConfig.CaptureMode.SMART_CAPTURE
            ) {
                // Only the profile card captured in smart capture mode gets 70.
                70
            } else {
                // Every other pairing of card kind and capture mode gets 90, for example a profile
                // card in any other mode.
                90
            }
        )

    override val language: String get() = context.getString(R.string.market_url)

    /**
     * The store URL string is turned into a Uri through parseUri each time this property is read.
     */
    override val uri: Uri get() = context.getString(R.string.url_google_play_store).parseUri()

    override val publisher: String get() = context.getString(R.string.premium_3_month_free_item_year)

    override val width: Int get() = context.getIntegerResource(R.integer.limit_send_post_image_long_side)

    override val height: Int get() = context.getIntegerResource(R.integer.limit_reload_timeline_count)

    override val pageCount: Int get() = context.getIntegerResource(R.integer.limit_load_next_feed_count)
}
