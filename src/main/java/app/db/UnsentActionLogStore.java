/*
 * Keeps action logs that wait to be sent, in the UNSENTACTIONLOGS table. loadActionLogs reads
 * every row in a read transaction. saveActionLog appends one row. deleteActionLogs removes rows by
 * action id and creation time inside one write transaction. All three open the database through
 * the same DatabaseOpener.
 */
package app.db;

import android.database.Cursor;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.database.DatabaseOpener;
import app.database.SqlDatabase;

public final class UnsentActionLogStore {
    public final DatabaseOpener database;

    @NonNull
    public final ArrayList<ActionLog> loadActionLogs() {
        SqlDatabase openReadable = this.database.openReadable();
        ArrayList<ActionLog> arrayList = new ArrayList<>();
        Cursor cursor = null;
        try {
            openReadable.beginTransaction();
            cursor = openReadable.rawQuery("select * from UNSENTACTIONLOGS", null);
            while (cursor.moveToNext()) {
                // Column positions are looked up by name for every row, and the values are read in
                // the order ActionLog's constructor takes them: action id, transaction kind,
                // creation time, scenario action, property.
                arrayList.add(new ActionLog(cursor.getLong(cursor.getColumnIndex("ACTION_ID")), cursor.getLong(cursor.getColumnIndex("TRANSACTION_KIND_ID")), cursor.getLong(cursor.getColumnIndex("CREATE_AT")), cursor.getInt(cursor.getColumnIndex("SCENARIO_ACTION")), cursor.getString(cursor.getColumnIndex("PROPERTY"))));
            }
            openReadable.setTransactionSuccessful();
            return arrayList;
        } finally {
            // cursor is still null if rawQuery throws, so close is skipped then; endTransaction
            // runs either way.
            if (cursor != null) {
                cursor.close();
            }
            openReadable.endTransaction();
        }
    }

    /** Appends one log row; the table has no key, so equal rows may repeat. */
    public final void saveActionLog(ActionLog log) {
        android.content.ContentValues values = new android.content.ContentValues();
        values.put("ACTION_ID", log.getActionId());
        values.put("TRANSACTION_KIND_ID", log.getTransactionKindId());
        values.put("SCENARIO_ACTION", log.getScenarioAction());
        values.put("CREATE_AT", log.getActionDateTime());
        values.put("PROPERTY", log.getProperty());
        this.database.openWritable().insert("UNSENTACTIONLOGS", values);
    }

    public UnsentActionLogStore(DatabaseOpener databaseOpener) {
        this.database = databaseOpener;
    }

    public final void deleteActionLogs(List<ActionLog> list) {
        SqlDatabase openWritable = this.database.openWritable();
        try {
            openWritable.beginTransaction();
            Iterator<ActionLog> it = list.iterator();
            while (it.hasNext()) {
                ActionLog log = it.next();
                // A log matches on ACTION_ID and CREATE_AT only, so a log with id 5 and time 1000
                // deletes every row holding both values, repeated appends included; an empty list
                // commits an empty transaction.
                openWritable.delete("UNSENTACTIONLOGS", "ACTION_ID = ? AND CREATE_AT = ?", new String[]{String.valueOf(log.getActionId()), String.valueOf(log.getActionDateTime())});
            }
            openWritable.setTransactionSuccessful();
        } finally {
            openWritable.endTransaction();
        }
    }
}
