/*
 * Names the dialogs the edit screen can show; dialogType holds null when none is shown.
 */
package app.personDetail.ralriNex

enum class EditDialogType {
  BACK_CONFIRM,
  UPDATE_CONFIRM,
  CONNECTION_ERROR,
  DELETE_CONFIRM
}
