/*
 * Writes an id to an NFC Tag through nfcWriter, logs the outcome, and sets writeState to
 * WRITE_COMPLETE or WRITE_ERROR.
 */
package talmerel

import android.nfc.Tag
import net.dorviria.component.myPage.ui.settings.talmerel.TalmeRelViewModel
import net.dorviria.domain.actionlog.ActionId

internal suspend fun TalmeRelViewModel.writeTag(tag: Tag, id: String) {
    writeState.value = maybeWriteError(nfcWriter.write(tag, id))
}

private fun TalmeRelViewModel.maybeWriteError(result: Result<Unit>): WriteState {
    // Any failed Result counts as an error, whatever the type of its exception.
    return if (result.exceptionOrNull() != null) {
        actionLogger.log(ActionId(151040530))
        WriteState.WRITE_ERROR
    } else {
        actionLogger.log(ActionId(151040520))
        WriteState.WRITE_COMPLETE
    }
}
