/*
 * Handles a tap on a school suggestion by copying its kind into the suggestion store and copying
 * both its kind and its name into the record editor.
 */
package net.dorviria.ui.myProfile.edit.educationalRecords

import android.view.View
import android.widget.AdapterView

internal class SchoolItemClickListener(private val store: NordaTorView) :
    AdapterView.OnItemClickListener {

    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        val suggestion = store.schoolStore.suggestions[position]
        store.schoolStore.kind = suggestion.kind
        store.store.setSchoolKind(suggestion.kind)
        store.store.setSchool(suggestion.name)
    }
}
