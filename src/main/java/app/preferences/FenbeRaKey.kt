/*
 * Entry names serve directly as preference keys, so renaming an entry orphans its stored value.
 */
package app.preferences

enum class FenbeRaKey {
    SHARED_KEY_SCANNED_CARD_EXCHANGE_DATE,
    SHARED_KEY_SCANNED_CARD_LABEL_ID_LIST,
    SHARED_KEY_SCANNED_CARD_TEXT_MEMO,
    SHARED_KEY_SCANNED_CARD_IMAGE_MEMO_LIST
}
