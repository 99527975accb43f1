/*
 * Pairs an event's viewing URL with an optional privacy policy held as styled Spanned text.
 */
package onair2

import android.text.Spanned
import option.Option

data class EventEntryInfo(
    val viewingUrl: String,
    val privacyPolicy: Option<Spanned>,
)
