/*
 * Maps a stored schema version number to the migration that runs for it, and falls back to NONE,
 * which does nothing.
 */
package database.migrations

import app.database.SqlDatabase

@Suppress("MagicNumber")
enum class MigrationVersion(private val version: Long, private val migration: Migration) : Migration {
    NONE(-1, NoOpMigration),
    VER_38(38, LabellingDedupeMigration),
    VER_39(39, DropNonLoggedInLogsMigration),
    VER_40(40, PersonsRebuildMigration),
    VER_41(41, PersonsRenameMigration);

    /**
     * Delegates to the migration object paired with this entry.
     */
    override fun apply(db: SqlDatabase) {
        migration.apply(db)
    }

    object NoOpMigration : Migration {
        override fun apply(db: SqlDatabase) {
            // NOP, used by NONE - the default when of() finds no matching version
        }
    }

    companion object {
        /**
         * One above the highest entry, VER_41.
         */
        const val DB_VERSION = 42

        /**
         * Any number without an entry, such as 37 or 42, yields NONE rather than throwing.
         */
        @JvmStatic
        fun of(v: Long): MigrationVersion =
            entries.find { it.version == v } ?: NONE
    }
}
