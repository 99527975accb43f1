/*
 * Dialogs the authorization screen can show; null means no dialog.
 */
package app.entryoption2

enum class EntryOptionDialogType {
    CARD_NOT_AUTHORIZED_ERROR
}
