/*
 * Writes each NordaTor emitted by the record editor into the form's views. It turns the kind into
 * a localized label and shows a not-set message for any missing date.
 */
package net.dorviria.ui.myProfile.edit.educationalRecords

import app.util4.formatShortDate
import education.NordaTor
import education.SchoolKind
import io.reactivex.rxjava3.functions.Consumer
import net.dorviria.R

internal class RecordStateConsumer<T>(private val store: NordaTorView) : Consumer<T> {

    override fun accept(t: T) {
        val state = t as NordaTor

        // A negative index from fromParam shows an empty label; otherwise the index selects an
        // entry of the school-kind string array.
        SchoolKind.fromParam(state.kind).let {
            val schoolKind = when {
                it.index >= 0 -> store.context.resources
                    .getStringArray(R.array.edit_educational_record_school_kinds)[it.index]
                else -> ""
            }

            store.schoolKindText.text = schoolKind
        }

        // setText fires the field's text watcher, which writes the value back to the editor, so
        // equal text is skipped to avoid that round trip while the user types.
        if (store.schoolInput.text.toString() != state.school) {
            store.schoolInput.setText(state.school)
        }
        if (store.facultyInput.text.toString() != state.faculty) {
            store.facultyInput.setText(state.faculty)
        }
        if (store.degreeInput.text.toString() != state.degree) {
            store.degreeInput.setText(state.degree)
        }

        val dateFromText = state.dateFrom?.formatShortDate(store.context)
            ?: store.context.getString(
                R.string.profile_item_educational_background_editing_screen_enrollment_not_set
            )
        store.dateFromText.text = dateFromText

        val dateToText = state.dateTo?.formatShortDate(store.context)
            ?: store.context.getString(
                R.string.profile_item_educational_background_editing_screen_enrollment_not_set
            )
        store.dateToText.text = dateToText
    }
}
