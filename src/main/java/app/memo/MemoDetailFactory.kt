/*
 * Builds a MemoDetailSource for one memo id and passes it the memo and image memo repositories.
 */
package app.memo

import app.db.ImageMemoRepository
import app.db.MemoRepository
import net.dorviria.domain.memo.MemoId

class MemoDetailFactory(
  private val memoDao: MemoRepository,
  private val imageMemoDao: ImageMemoRepository,
) {
  fun createDetail(
    id: MemoId?
  ): MemoDetailSource = MemoDetailSource(id, memoDao, imageMemoDao)
}
