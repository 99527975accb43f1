/*
 * Enumerates where synchronized data comes from, as four fixed sources.
 */
package app.settings

/**
 * 同期元
 */
enum class SyncSource {
    /**
     * 外部サービスから
     */
    EXTERNAL_SERVICE,
    DATA_DOWNLOAD,
    CONTACTS_SYNC,
    CONTACTS_SYNC_SETTING
}
