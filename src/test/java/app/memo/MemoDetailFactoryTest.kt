/*
 * Saves memo 7 for person 22 into a fresh database, then builds MemoDetailFactory over that
 * MemoRepository and an ImageMemoRepository on the same helper. createDetail's value is an Option:
 * Some holds the stored memo, and NoneOption comes back for id 8, which was never saved.
 */
package app.memo

import android.app.Application
import app.db.ImageMemoRepository
import app.db.MemoRepository
import net.dorviria.domain.memo.MemoId
import option.NoneOption
import option.Some
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testing.newDatabase

/** The memo detail screen's source reads the stored memo of its id, and nothing for an unknown id. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MemoDetailFactoryTest {

    @Test
    fun detailHoldsTheStoredMemoOfItsId() {
        val helper = newDatabase()
        val memoDao = MemoRepository(helper)
        memoDao.saveMemo(helper.openWritable(), 7, 22, "Met at the fair", "2024-03-01T10:00:00+0900")
        val factory = MemoDetailFactory(memoDao, ImageMemoRepository(helper))

        val memo = (factory.createDetail(MemoId(7)).value as Some).value

        assertEquals("Met at the fair", memo.text)
        assertEquals(22L, memo.personId.value)
        assertEquals(NoneOption, factory.createDetail(MemoId(8)).value)
    }
}
