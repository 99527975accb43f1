package app.binding

import android.view.View
import education.SchoolKind
import net.dorviria.ui.myProfile.edit.educationalRecords.NordaTorView

/**
 * Opens the school kind editor of an educational record form (kind 1, the form's NordaTorView).
 * Focus leaves the three text inputs first, as it does before the date editors open.
 */
class SchoolKindClickListener(private val target: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        val recordView = target as NordaTorView
        recordView.schoolInput.clearFocus()
        recordView.facultyInput.clearFocus()
        recordView.degreeInput.clearFocus()
        recordView.actions.editSchoolKind(SchoolKind.fromParam(recordView.currentState().kind))
    }
}
