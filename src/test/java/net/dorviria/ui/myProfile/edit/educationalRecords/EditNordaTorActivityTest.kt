/*
 * Drives the education-record editor opened by newIntentForCreate against the test backend. The
 * school is written into its view and the other fields are set on editNordaTorStore. The record is
 * then confirmed through the TAG_EDIT_DONE dialog, either by calling onDialogClicked or by
 * clicking a button in the shown dialog. The backend's records and posts are read under its lock.
 */
package net.dorviria.ui.myProfile.edit.educationalRecords

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import backend.myPageState
import backend.postsState
import education.SchoolKind
import java.util.Calendar
import org.junit.Assert.assertEquals
import org.junit.FixMethodOrder
import org.junit.Test
import org.junit.runners.MethodSorters
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testing.TARO_MAIL
import testing.signInAndStart
import testing.waitFor
import testing.waitUntil
import testing.WithBackend

/**
 * NAME_ASCENDING runs newRecordIsSavedAndReadBack before
 * twoRecordsSavedOneAfterAnotherArePostedTogether, so the size == 1 wait sees only the first
 * test's record.
 */
@RunWith(RobolectricTestRunner::class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING) // the single-record test counts the backend's records from none
class EditNordaTorActivityTest : WithBackend() {
    /**
     * Calendar months are zero-based, so month 3 is the fourth month. clear() first drops the
     * current time of day, leaving the first of that month at midnight in the default zone.
     */
    private fun date(year: Int, month: Int) = Calendar.getInstance().apply { clear(); set(year, month, 1) }.time

    /** A new education record (its school typed in) is sent with all its fields, kept by the backend and read back into my profile. */
    @Test
    fun newRecordIsSavedAndReadBack() {
        val component = signInAndStart()
        val activity = Robolectric.buildActivity(EditNordaTorActivity::class.java,
            EditNordaTorActivity.newIntentForCreate(RuntimeEnvironment.getApplication())).setup().get()
        activity.findViewById<android.widget.TextView>(net.dorviria.R.id.school).text = "Example University"
        // Kind, faculty, degree and dates are set on the store itself. Only the school name goes
        // through its view.
        with(activity.editNordaTorStore) {
            setSchoolKind(SchoolKind.COLLEGE)
            setFaculty("Economics")
            setDegree("Bachelor")
            setDateFrom(date(2005, 3))
            setDateTo(date(2009, 2))
        }
        activity.onDialogClicked("TAG_EDIT_DONE", null, 1, false)

        val user = backend.user(TARO_MAIL)!!
        // Polls until exactly one record is kept for the user. A missing list reads as null and
        // keeps the wait going.
        waitUntil("the backend keeps the record") { synchronized(backend) { backend.myPageState.educationalRecords[user.eightUserId]?.size } == 1 }
        val sent = synchronized(backend) { backend.myPageState.educationalRecords[user.eightUserId]!![0].deepCopy() }
        assertEquals("Example University", sent["school"].asText())
        assertEquals("college", sent["kind"].asText())
        assertEquals("Economics", sent["faculty"].asText())
        assertEquals("Bachelor", sent["degree"].asText())
        // The record must also reach the local Realm copy of the profile. The comparison covers
        // the degrees of every stored record, so any other record fails it.
        val realm = component.liveRealmProvider.get()
        waitUntil("my profile holds the record") {
            realm.read { r: io.realm.Realm -> findAllEntities(r).educationalRecords.map { it.degree } } == listOf("Bachelor")
        }
    }

    /** "Save and add another", then "Save and finish" and "Post": the feed post names both new records. */
    @Test
    fun twoRecordsSavedOneAfterAnotherArePostedTogether() {
        signInAndStart()
        val activity = Robolectric.buildActivity(EditNordaTorActivity::class.java,
            EditNordaTorActivity.newIntentForCreate(RuntimeEnvironment.getApplication())).setup().get()
        // Waits until the fragment with the tag exists and holds its Dialog, then returns that
        // Dialog so its buttons can be found.
        fun dialog(tag: String) = waitFor("the dialog $tag") { (activity.supportFragmentManager.findFragmentByTag(tag) as DialogFragment?)?.dialog }
        // This pass sets no faculty or degree. It confirms through the menu's done dialog by
        // clicking the given button.
        fun saveRecord(school: String, button: Int) {
            activity.findViewById<android.widget.TextView>(net.dorviria.R.id.school).text = school
            with(activity.editNordaTorStore) {
                setSchoolKind(SchoolKind.COLLEGE)
                setDateFrom(date(2005, 3))
                setDateTo(date(2009, 2))
            }
            shadowOf(activity).clickMenuItem(net.dorviria.R.id.menu_done)
            dialog("TAG_EDIT_DONE").findViewById<android.view.View>(button).performClick()
        }
        val user = backend.user(TARO_MAIL)!!
        // A missing list counts as 0, so before + 1 holds even when nothing was kept beforehand.
        val kept = { synchronized(backend) { backend.myPageState.educationalRecords[user.eightUserId]?.size ?: 0 } }
        val before = kept()
        saveRecord("Example University", net.dorviria.R.id.editContinueButton)
        waitUntil("the first record is kept") { kept() == before + 1 }
        // the form empties for the next school once the record is saved
        waitUntil("the form is empty") { activity.findViewById<android.widget.TextView>(net.dorviria.R.id.school).text.isEmpty() }
        saveRecord("Sample Graduate School", net.dorviria.R.id.editFinishButton)
        (dialog("TAG_UPDATE_POST") as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        // The post is picked out by its kind code and by the author's person id, polling until the
        // backend has stored it.
        val post = waitFor("the feed post") { synchronized(backend) { backend.postsState.posts.values.firstOrNull { it.kind == 1021 && it.author == user.personId } } }
        assertEquals(listOf("Example University", "Sample Graduate School"),
            synchronized(backend) { post.detail["educational_records"].map { it["school"].asText() } })
        waitUntil("the screen closes") { activity.isFinishing }
    }
}
