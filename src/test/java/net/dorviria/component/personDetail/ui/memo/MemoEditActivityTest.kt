/*
 * Drives the memo edit screen under Robolectric against the class's shared backend: each test
 * types a memo, taps done and waits for the activity to finish, then checks the result either in
 * the backend's memo store or through a PersonMemoList built from the signed-in component's
 * repositories. The last test also edits the backend's copy of a saved memo, fires an event and
 * runs BackgroundSyncWorker itself before reading the list back. Every read or write of backend
 * state holds the backend's lock, and the last test removes its memo in a finally block.
 */
package net.dorviria.component.personDetail.ui.memo

import android.os.Looper
import android.widget.EditText
import androidx.work.ListenableWorker
import backend.fireEvent
import backend.personState
import net.dorviria.common.component.worker.BackgroundSyncWorker
import net.dorviria.R
import net.dorviria.domain.person.PersonId
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import person.header.PersonMemoList
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import testing.onWorkerThread
import testing.signInAndStart
import testing.waitFor
import testing.waitUntil
import testing.workerParameters
import testing.WithBackend

@RunWith(RobolectricTestRunner::class)
class MemoEditActivityTest : WithBackend() {

    @Test
    fun textMemoIsPostedForThePerson() {
        signInAndStart()
        // Person 1101 is the one whose memo store is read back below, keyed by the pair 1001 to
        // 1101.
        val intent = MemoEditActivity.createIntent(RuntimeEnvironment.getApplication(), PersonId(1101), "")
        val activity = Robolectric.buildActivity(MemoEditActivity::class.java, intent).setup().get()

        activity.findViewById<EditText>(R.id.memo_edit).setText("Met at the trade fair")
        // Clicking the menu item through the shadow goes through the activity's menu selection, as
        // a tap on the done action would.
        shadowOf(activity).clickMenuItem(R.id.done)

        // waitFor keeps polling until the block gives a non-null value, so takeIf turns a false
        // isFinishing into null and the wait ends only once the save has closed the screen.
        waitFor("memo saved") { activity.isFinishing.takeIf { it } }
        // Idling the main looper runs the work the save left queued on the main thread before the
        // backend and the toast are checked.
        shadowOf(Looper.getMainLooper()).idle()
        // Each stored memo is a JSON node whose "data" field holds the text; orEmpty turns a
        // missing key into an empty list, so the assertion fails instead of throwing.
        synchronized(backend) { assertEquals(listOf("Met at the trade fair"), backend.personState.memos[1001L to 1101L].orEmpty().map { it["data"].asText() }) }
        assertEquals(activity.getString(R.string.people_details_memo_add_toast), ShadowToast.getTextOfLatestToast())
    }

    /** Two memos saved one after the other are both in the person's memo list, as the person detail reads it. */
    @Test
    fun twoSavedMemosAreListed() {
        val component = signInAndStart()
        listOf("Met at the trade fair", "Sent the quote").forEach { text ->
            val intent = MemoEditActivity.createIntent(RuntimeEnvironment.getApplication(), PersonId(1102), "")
            val activity = Robolectric.buildActivity(MemoEditActivity::class.java, intent).setup().get()
            activity.findViewById<EditText>(R.id.memo_edit).setText(text)
            shadowOf(activity).clickMenuItem(R.id.done)
            // Each save must close its screen before the next memo starts, so the two posts do not
            // overlap.
            waitUntil("memo saved") { activity.isFinishing }
        }
        val memos = PersonMemoList(PersonId(1102), component.memoRepositoryProvider.get(), component.imageMemoRepositoryProvider.get())
        // The list is read only while its observeChanges subscription is live, and that
        // subscription is disposed after the check.
        val listed = memos.observeChanges().subscribe()
        // The texts are compared as sets, so the order the list gives does not matter.
        waitUntil("both memos listed") { memos.map { it.text }.toSet() == setOf("Met at the trade fair", "Sent the quote") }
        listed.dispose()
    }

    /** A memo that got two photos (its image memos) keeps both in the person's memo list after the background sync. */
    @Test
    fun memoWithTwoPhotosKeepsBothAfterTheSync() {
        val component = signInAndStart()
        val app = RuntimeEnvironment.getApplication()
        val activity = Robolectric.buildActivity(MemoEditActivity::class.java, MemoEditActivity.createIntent(app, PersonId(1101), "")).setup().get()
        activity.findViewById<EditText>(R.id.memo_edit).setText("Photos from the plant tour")
        shadowOf(activity).clickMenuItem(R.id.done)
        waitUntil("memo saved") { activity.isFinishing }
        // the stand-in is shared by the class: the memo goes again, so the other tests see only their own
        try {
            // meanwhile two photos were added to that memo from another device: the backend holds them and tells my app (UPDATE_MEMO)
            synchronized(backend) {
                // single throws if the memo is missing or was saved twice, so the test cannot pick
                // the wrong one.
                val memo = backend.personState.memos[1001L to 1101L].orEmpty().single { it["data"].asText() == "Photos from the plant tour" }
                memo.putArray("image_memos").apply {
                    addObject().put("id", 9101L).put("thumbnail_width", 120).put("thumbnail_height", 90)
                    addObject().put("id", 9102L).put("thumbnail_width", 90).put("thumbnail_height", 120)
                }
                backend.fireEvent(1001L, 81, 1101L)
            }
            // The worker runs on a worker thread, and the test expects it to report success.
            assertEquals(ListenableWorker.Result.success(), onWorkerThread { BackgroundSyncWorker(app, workerParameters()).doWork() })

            val memos = PersonMemoList(PersonId(1101), component.memoRepositoryProvider.get(), component.imageMemoRepositoryProvider.get())
            val listed = memos.observeChanges().subscribe()
            val memo = waitFor("the memo listed") { memos.firstOrNull { it.text == "Photos from the plant tour" } }
            // The ids must come back in the order they were added to the backend's array: 9101,
            // then 9102.
            assertEquals(listOf(9101L, 9102L), memo.imageMemos.map { it.imageId.rawValue })
            listed.dispose()
        } finally {
            // The safe call makes this a no-op when the key is missing, and the finally block runs
            // it even if an assertion above failed.
            synchronized(backend) { backend.personState.memos[1001L to 1101L]?.removeIf { it["data"].asText() == "Photos from the plant tour" } }
        }
    }
}
