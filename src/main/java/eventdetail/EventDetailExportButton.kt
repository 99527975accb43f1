/*
 * Carries a single share URL as a value with data-class equality.
 */
package eventdetail

data class EventDetailExportButton(val shareUrl: String)
