/*
 * Saves memos for persons 22 and 23 in a fresh SQLite database. It checks that PersonMemoList for
 * person 22 shows only that person's memo, and later puts a newer memo ahead of the older one. The
 * list is read only after subscribing to observeChanges and idling the main looper.
 */
package person.header

import android.app.Application
import app.db.ImageMemoRepository
import app.db.MemoRepository
import net.dorviria.domain.person.PersonId
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testing.idleMainLooper
import testing.newDatabase

/** The person detail's memo list holds that person's stored memos, newest first, and takes in a new one. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PersonMemoListTest {

    @Test
    fun listsThePersonsMemosAndFollowsNewOnes() {
        val helper = newDatabase()
        val memoDao = MemoRepository(helper)
        // The arguments are memo id, person id, text and creation time.
        memoDao.saveMemo(helper.openWritable(), 1, 22, "Met at the fair", "2024-03-01T10:00:00+0900")
        memoDao.saveMemo(helper.openWritable(), 2, 23, "Someone else", "2024-03-02T10:00:00+0900")
        val memos = PersonMemoList(PersonId(22), memoDao, ImageMemoRepository(helper))
        val subscription = memos.observeChanges().subscribe()
        idleMainLooper()
        assertEquals(listOf("Met at the fair"), memos.map { it.text })

        memoDao.saveMemo(helper.openWritable(), 3, 22, "Called back", "2024-03-05T10:00:00+0900")
        idleMainLooper()
        // The 2024-03-05 memo sorts ahead of the 2024-03-01 one.
        assertEquals(listOf("Called back", "Met at the fair"), memos.map { it.text })
        subscription.dispose()
    }
}
