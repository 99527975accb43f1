package ui.clicks

import android.text.Editable
import android.text.TextWatcher
import net.dorviria.ui.myProfile.edit.educationalRecords.NordaTorView

/**
 * Copies the school input into the record editor of an NordaTorView receiver (mode 1, the one in use).
 */
internal class SchoolInputWatcher(private val receiver: Any, private val mode: Int) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
        (receiver as NordaTorView).store.setSchool(s.toString())
    }
}
