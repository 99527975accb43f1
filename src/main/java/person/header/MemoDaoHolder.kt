/*
 * Groups the memo and image memo repositories into one value.
 */
package person.header

import app.db.ImageMemoRepository
import app.db.MemoRepository

class MemoDaoHolder(
        val memoDao: MemoRepository,
        val imageMemoDao: ImageMemoRepository
)
