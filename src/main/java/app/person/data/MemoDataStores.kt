/*
 * Groups the database opener with the memo and image-memo repositories so they can be passed
 * together.
 */
package app.person.data

import app.database.DatabaseOpener
import app.db.ImageMemoRepository
import app.db.MemoRepository

class MemoDataStores(
    val databaseHelper: DatabaseOpener,
    val memoDao: MemoRepository,
    val imageMemoDao: ImageMemoRepository
)
