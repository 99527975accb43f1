/*
 * Maps edit screen callbacks onto EditRalriNexViewModel state. Most of them set or clear
 * dialogType, or update the note, the option map and the hasChange flag; finishing is signalled by
 * emitting an effect on the event channel from viewModelScope.
 */
package app.personDetail.ralriNex

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import net.dorviria.component.personDetail.ui.ralrinex.edit.EditRalriNexViewModel
import ralrinex.RalriNexTemplateOptionId

class RalriNexEventListener(
  private val viewModel: EditRalriNexViewModel
) : EditRalriNexCallbacks {

  override fun onClickBack() {
    // With unsaved changes, back opens a confirmation dialog instead of finishing.
    if (viewModel.hasChange.state.value) {
      viewModel.dialogType.update(EditDialogType.BACK_CONFIRM)
    } else {
      viewModel.viewModelScope.launch {
        viewModel.eventChannel.emit(EditRalriNexEffect.FINISH_ACTIVITY)
      }
    }
  }

  override fun onSave() {
    viewModel.dialogType.update(null)
  }

  override fun onSelectImage() {
    viewModel.viewModelScope.launch {
      viewModel.eventChannel.emit(EditRalriNexEffect.FINISH_ACTIVITY)
    }
  }

  override fun onRemoveImage() {
    viewModel.dialogType.update(EditDialogType.UPDATE_CONFIRM)
  }

  override fun onNoteChanged(note: String) {
    // A note over 200 characters is stored cut to 200 and leaves hasChange as it was. For example,
    // a 250-character note stores its first 200, while a 150-character note is stored whole and
    // marks a change.
    val truncatedNote = note.take(200)
    viewModel.note.update(truncatedNote)

    if (note != truncatedNote) {
      return
    }
    viewModel.hasChange.update(true)
  }

  override fun onOptionToggled(optionId: Long, isSelected: Boolean) {
    // Map plus replaces any earlier entry for the same id, and a deselected option stays in the
    // map as false instead of being removed.
    viewModel.selectedOptionIds.update(viewModel.selectedOptionIds.state.value +
        mapOf(RalriNexTemplateOptionId(optionId) to isSelected))

    viewModel.hasChange.update(true)
  }

  override fun onClickDelete() {
    viewModel.dialogType.update(EditDialogType.DELETE_CONFIRM)
  }
}
