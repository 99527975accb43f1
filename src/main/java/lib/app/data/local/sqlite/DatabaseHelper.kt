package lib.app.data.local.sqlite

import app.database.DatabaseOpener
import app.database.SqlDatabase

/** The app's database under the name these callers use. */
class DatabaseHelper(private val opener: DatabaseOpener) {
    fun getDatabase(): SqlDatabase = opener.openReadable()
}
