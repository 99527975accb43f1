/*
 * Copies the faculty field's text into the record editor after every edit; only afterTextChanged
 * acts, and the other two hooks do nothing.
 */
package net.dorviria.ui.myProfile.edit.educationalRecords

import android.text.Editable
import android.text.TextWatcher

internal class FacultyTextWatcher(private val store: NordaTorView) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
        store.store.setFaculty(s.toString())
    }
}
