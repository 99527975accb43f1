/*
 * Rebuilds PERSONS in place: the old table is renamed aside, a fresh PERSONS is created, every row
 * is copied across through sixteen named columns, and the old table is dropped. _ID is left out of
 * the copy, so SQLite gives each copied row a new _ID, while PERSON_ID keeps its values.
 */
package database.migrations

import app.database.SqlDatabase

object PersonsRenameMigration : Migration {
    override fun apply(db: SqlDatabase) {
        // Renaming first frees the PERSONS name and keeps the old rows readable for the copy.
        val alterQuery = "ALTER TABLE PERSONS RENAME TO old_PERSONS"
        db.execSQL(alterQuery)

        val createTableQuery =
            "CREATE TABLE PERSONS(_ID INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT,PERSON_ID INTEGER NOT NULL UNIQUE,PERSON_KIND INTEGER NOT NULL,FIRST_CARD_ID INTEGER,FIRST_CARD_FULL_NAME TEXT,FIRST_CARD_FULL_NAME_READING TEXT,FIRST_CARD_COMPANY_NAME TEXT,FIRST_CARD_COMPANY_NAME_READING TEXT,FIRST_CARD_NAME_FILTER_INDEX TEXT,FIRST_CARD_COMPANY_FILTER_INDEX TEXT,FIRST_CARD_ENTRY_STATUS INTEGER NOT NULL,LAST_DISPLAY_DATETIME TEXT,EXCHANGE_TIMESTAMP TEXT,NUMERICAL_EXCHANGE_TIMESTAMP INTEGER,PREMIUM_STATUS INTEGER NOT NULL DEFAULT 1,PHOTO_URL TEXT,CONTACT_ID INTEGER);"
        db.execSQL(createTableQuery)

        // One joined string serves as both the insert target list and the select list, so columns
        // line up by position.
        val columns = listOf(
            "PERSON_ID",
            "PERSON_KIND",
            "FIRST_CARD_ID",
            "FIRST_CARD_FULL_NAME",
            "FIRST_CARD_FULL_NAME_READING",
            "FIRST_CARD_COMPANY_NAME",
            "FIRST_CARD_COMPANY_NAME_READING",
            "FIRST_CARD_NAME_FILTER_INDEX",
            "FIRST_CARD_COMPANY_FILTER_INDEX",
            "FIRST_CARD_ENTRY_STATUS",
            "LAST_DISPLAY_DATETIME",
            "EXCHANGE_TIMESTAMP",
            "NUMERICAL_EXCHANGE_TIMESTAMP",
            "PREMIUM_STATUS",
            "PHOTO_URL",
            "CONTACT_ID"
        ).joinToString(", ")
        // Fails if old_PERSONS lacks any listed column. PERSON_ID values must already be unique
        // there, because the new table enforces UNIQUE.
        val insertQuery = "INSERT INTO PERSONS ($columns) SELECT $columns FROM old_PERSONS"
        db.execSQL(insertQuery)

        // Dropped only after the copy, so each row is always held in one of the two tables.
        val dropTableQuery = "DROP TABLE old_PERSONS"
        db.execSQL(dropTableQuery)
    }
}
