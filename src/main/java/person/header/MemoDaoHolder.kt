package person.header

import app.db.ImageMemoDao
import app.db.MemoDao

/**
 * Holds the memo and image memo DAOs together and has no behaviour of its own.
 */
class MemoDaoHolder(
        val memoDao: MemoDao,
        val imageMemoDao: ImageMemoDao
)
