package net.dorviria.ui.settings.sns

/**
 * The Google client id and secret of the Gmail link, read from their string resources. The resources hold
 * placeholders here and no decoding is rebuilt: the value is passed on as it is stored.
 */
object ClientSecretUtils {
    fun decode(value: String): String = value
}
