/*
 * Declares the UI event handlers an edit screen invokes for navigation, saving, image, note,
 * option and delete actions.
 */
package app.personDetail.ralriNex

import androidx.compose.runtime.Stable

@Stable
interface EditRalriNexCallbacks {
    fun onClickBack()
    fun onSave()
    fun onSelectImage()
    fun onRemoveImage()
    fun onNoteChanged(note: String)
    fun onOptionToggled(optionId: Long, isChecked: Boolean)
    fun onClickDelete()
}
