package net.dorviria.component.personDetail.ui.memo

import android.os.Looper
import android.widget.EditText
import backend.personState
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
import testing.signInAndStart
import testing.waitFor
import testing.waitUntil
import testing.WithBackend

@RunWith(RobolectricTestRunner::class)
class MemoEditActivityTest : WithBackend() {

    @Test
    fun textMemoIsPostedForThePerson() {
        signInAndStart()
        val intent = MemoEditActivity.createIntent(RuntimeEnvironment.getApplication(), PersonId(1101), "")
        val activity = Robolectric.buildActivity(MemoEditActivity::class.java, intent).setup().get()

        activity.findViewById<EditText>(R.id.memo_edit).setText("Met at the trade fair")
        shadowOf(activity).clickMenuItem(R.id.done)

        waitFor("memo saved") { activity.isFinishing.takeIf { it } }
        shadowOf(Looper.getMainLooper()).idle()
        synchronized(backend) { assertEquals(listOf("Met at the trade fair"), backend.personState.memos[1001L to 1101L].orEmpty().map { it["data"].asText() }) }
        assertEquals(activity.getString(R.string.people_details_memo_add_toast), ShadowToast.getTextOfLatestToast())
    }

    /** D5: two memos saved one after the other are both in the person's memo list, as the person detail reads it. */
    @Test
    fun twoSavedMemosAreListed() {
        val component = signInAndStart()
        listOf("Met at the trade fair", "Sent the quote").forEach { text ->
            val intent = MemoEditActivity.createIntent(RuntimeEnvironment.getApplication(), PersonId(1102), "")
            val activity = Robolectric.buildActivity(MemoEditActivity::class.java, intent).setup().get()
            activity.findViewById<EditText>(R.id.memo_edit).setText(text)
            shadowOf(activity).clickMenuItem(R.id.done)
            waitUntil("memo saved") { activity.isFinishing }
        }
        val memos = PersonMemoList(PersonId(1102), component.memoRepositoryProvider.get(), component.imageMemoRepositoryProvider.get())
        val listed = memos.observeChanges().subscribe()
        waitUntil("both memos listed") { memos.map { it.text }.toSet() == setOf("Met at the trade fair", "Sent the quote") }
        listed.dispose()
    }
}
