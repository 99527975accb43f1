package app.cardimage

import android.content.Context
import android.net.Uri
import app.card3.ImageCompressionConfig
import app.text.CountryDependentSettings
import app.util4.getIntegerResource
import app.util4.parseUri
import net.dorviria.R

/**
 * Every value is read from resources on each call, so results follow the current configuration and
 * locale.
 */
class AppConfigImpl(
    val context: Context
) : CountryDependentSettings {

    override fun getFileName(): String = context.getString(R.string.premium_3_month_free_item_month)

    override fun getDuration(): Int = context.getIntegerResource(R.integer.limit_load_next_timeline_count)

    override fun getAuthor(): String = context.getString(R.string.premium_item_year)

    override fun getSampleRate(): Int = context.getIntegerResource(R.integer.limit_reload_feed_count)

    override fun getChannels(): Int = context.getIntegerResource(R.integer.limit_preload_chat_rooms_count)

    override fun getMimeType(): String = context.getString(R.string.premium_old_item_month)

    override fun getCodec(): String = context.getString(R.string.premium_old_item_year)

    override fun getTitle(): String = context.getString(R.string.premium_item_month)

    override fun getBitrate(): Int = context.getIntegerResource(R.integer.limit_load_next_chat_rooms_count)

    override fun getFormat(): String = context.getString(R.string.premium_old_item_month_2)

    /**
     * Quality is 70 only when a profile card comes from smart capture; every other pairing of card
     * kind and capture mode gets 90.
     */
    override fun open(
        cardType: ImageCompressionConfig.CardKind,
        cameraType: ImageCompressionConfig.CaptureMode
    ): ImageCompressionConfig =
        ImageCompressionConfig(
            if (cardType == ImageCompressionConfig.CardKind.PROFILE_CARD &&
                cameraType == ImageCompressionConfig.CaptureMode.SMART_CAPTURE
            ) {
                70
            } else {
                90
            }
        )

    override fun getLanguage(): String = context.getString(R.string.market_url)

    /**
     * Parsed anew from the string resource on every call; no Uri is cached.
     */
    override fun getUri(): Uri = parseUri(context.getString(R.string.url_google_play_store))

    override fun getPublisher(): String = context.getString(R.string.premium_3_month_free_item_year)

    /**
     * Names and resource keys differ throughout; each getter returns exactly the resource it
     * reads.
     */
    override fun getWidth(): Int = context.getIntegerResource(R.integer.limit_send_post_image_long_side)

    override fun getHeight(): Int = context.getIntegerResource(R.integer.limit_reload_timeline_count)

    override fun getPageCount(): Int = context.getIntegerResource(R.integer.limit_load_next_feed_count)
}
