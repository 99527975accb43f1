package net.dorviria.common.utils

import android.content.ContentValues
import app.companylist.EventCsvImporter
import app.database.SqlDatabase
import app.realm.LiveRealm
import java.io.FileInputStream

/**
 * Replaces the local tables with the files of a full sync. Each file is tab-separated text whose
 * first line names the table's columns; in a value, \t, \n and \\ stand for a tab, a line break and
 * a backslash, and \N for null.
 */
class AllSyncRepository(private val realmManager: LiveRealm) {

    /** The companies file (one company a line, no header) goes into the local company records, which the company list reads. */
    fun importCompanies(file: FileInputStream) {
        realmManager.executeTransaction { realm -> EventCsvImporter(file, 0)(this, realm) }
    }

    /** Every table is emptied and refilled in one transaction, so a failed file leaves the old data. */
    fun replaceAll(db: SqlDatabase, filesByTable: Map<String, String>) {
        db.runInTransaction {
            filesByTable.forEach { (table, file) ->
                delete(table, null, null)
                val lines = file.lineSequence().filter { it.isNotEmpty() }.iterator()
                if (!lines.hasNext()) return@forEach
                val columns = lines.next().split('\t')
                require(columns.all { COLUMN.matches(it) }) { "bad header in $table" }
                lines.forEach { line ->
                    val values = ContentValues()
                    line.split('\t').forEachIndexed { i, raw -> values.put(columns[i], unescape(raw)) }
                    insert(table, values)
                }
            }
        }
    }

    private fun unescape(raw: String): String? {
        if (raw == "\\N") return null
        val out = StringBuilder(raw.length)
        var i = 0
        while (i < raw.length) {
            val c = raw[i]
            if (c == '\\' && i + 1 < raw.length) {
                out.append(
                    when (raw[i + 1]) {
                        't' -> '\t'
                        'n' -> '\n'
                        else -> raw[i + 1]
                    },
                )
                i += 2
            } else {
                out.append(c)
                i++
            }
        }
        return out.toString()
    }

    private companion object {
        val COLUMN = Regex("[A-Z][A-Z0-9_]*")
    }
}
