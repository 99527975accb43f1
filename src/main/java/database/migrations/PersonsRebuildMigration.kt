/*
 * Adds three columns to CARDS, empties the memo, label, labelling, card, full-text and image memo
 * tables, then drops and recreates PERSONS. Every row in these tables and in PERSONS is lost, and
 * the steps are not wrapped in a transaction here.
 */
package database.migrations

import app.database.SqlDatabase

object PersonsRebuildMigration : Migration {
    override fun apply(db: SqlDatabase) {
        db.apply {
            // Adds a nullable text JOB_STATUS column to CARDS.
            val dropHiddenColumnQuery = "ALTER TABLE CARDS ADD COLUMN JOB_STATUS TEXT;"
            execSQL(dropHiddenColumnQuery)

            val addColumnIsPrimaryQuery = "ALTER TABLE CARDS ADD COLUMN IS_PRIMARY INTEGER;"
            execSQL(addColumnIsPrimaryQuery)

            val addColumnIsActivatedQuery = "ALTER TABLE CARDS ADD COLUMN IS_ACTIVATED INTEGER;"
            execSQL(addColumnIsActivatedQuery)

            // These deletes keep each table's schema and remove only its rows; PERSONS alone is
            // dropped and rebuilt.
            delete("MEMOS", null, null)

            delete("LABELS", null, null)

            delete("LABELLING", null, null)

            delete("CARDS", null, null)

            delete("PERSONFTS", null, null)

            delete("COMPANYFTS", null, null)

            delete("IMAGEMEMOS", null, null)

            // Dropping PERSONS rather than clearing it lets the CREATE below set the full column
            // list, including PREMIUM_STATUS defaulting to 1.
            val dropPersonTableQuery = "DROP TABLE PERSONS"
            execSQL(dropPersonTableQuery)

            // Identical to the PERSONS definition in PersonsRenameMigration, whose copy assumes
            // these sixteen columns plus _ID.
            val personTableQuery =
                "CREATE TABLE PERSONS(_ID INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT,PERSON_ID INTEGER NOT NULL UNIQUE,PERSON_KIND INTEGER NOT NULL,FIRST_CARD_ID INTEGER,FIRST_CARD_FULL_NAME TEXT,FIRST_CARD_FULL_NAME_READING TEXT,FIRST_CARD_COMPANY_NAME TEXT,FIRST_CARD_COMPANY_NAME_READING TEXT,FIRST_CARD_NAME_FILTER_INDEX TEXT,FIRST_CARD_COMPANY_FILTER_INDEX TEXT,FIRST_CARD_ENTRY_STATUS INTEGER NOT NULL,LAST_DISPLAY_DATETIME TEXT,EXCHANGE_TIMESTAMP TEXT,NUMERICAL_EXCHANGE_TIMESTAMP INTEGER,PREMIUM_STATUS INTEGER NOT NULL DEFAULT 1,PHOTO_URL TEXT,CONTACT_ID INTEGER);"
            execSQL(personTableQuery)
        }
    }
}
