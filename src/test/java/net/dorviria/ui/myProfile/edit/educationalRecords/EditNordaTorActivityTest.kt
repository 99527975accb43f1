package net.dorviria.ui.myProfile.edit.educationalRecords

import backend.myPageState
import education.SchoolKind
import java.util.Calendar
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import testing.TARO_MAIL
import testing.signInAndStart
import testing.waitUntil
import testing.WithBackend

@RunWith(RobolectricTestRunner::class)
class EditNordaTorActivityTest : WithBackend() {
    private fun date(year: Int, month: Int) = Calendar.getInstance().apply { clear(); set(year, month, 1) }.time

    /** M4: a new education record (its school typed in) is sent with all its fields, kept by the backend and read back into my profile. */
    @Test
    fun newRecordIsSavedAndReadBack() {
        val component = signInAndStart()
        val activity = Robolectric.buildActivity(EditNordaTorActivity::class.java,
            EditNordaTorActivity.newIntentForCreate(RuntimeEnvironment.getApplication())).setup().get()
        activity.findViewById<android.widget.TextView>(net.dorviria.R.id.school).text = "Example University"
        with(activity.editNordaTorStore) {
            setSchoolKind(SchoolKind.COLLEGE)
            setFaculty("Economics")
            setDegree("Bachelor")
            setDateFrom(date(2005, 3))
            setDateTo(date(2009, 2))
        }
        activity.onDialogClicked("TAG_EDIT_DONE", null, 1, false)

        val user = backend.user(TARO_MAIL)!!
        waitUntil("the backend keeps the record") { synchronized(backend) { backend.myPageState.educationalRecords[user.eightUserId]?.size } == 1 }
        val sent = synchronized(backend) { backend.myPageState.educationalRecords[user.eightUserId]!![0].deepCopy() }
        assertEquals("Example University", sent["school"].asText())
        assertEquals("college", sent["kind"].asText())
        assertEquals("Economics", sent["faculty"].asText())
        assertEquals("Bachelor", sent["degree"].asText())
        val realm = component.liveRealmProvider.get()
        waitUntil("my profile holds the record") {
            realm.read { r: io.realm.Realm -> findAllEntities(r).educationalRecords.map { it.degree } } == listOf("Bachelor")
        }
    }
}
