/*
 * Opens the SQLCipher-encrypted database and first gets its passphrase. A random key is made once,
 * encrypted through KeyStoreCrypto and saved to private SharedPreferences, and later launches
 * decrypt the saved value. The init block stores the key in the shared HexDigits.encryptionKey,
 * which the lazy encryptionKey reads back through EncryptionKeyProvider on the first open. Each
 * framework callback wraps the raw SQLCipher database in CipherSqliteDatabase, so SchemaCreator
 * and the migrations only see SqlDatabase.
 */
package app.database

import android.content.Context
import app.dbencryption.HexDigits
import app.text.EncryptionKey
import app.text.KeyStoreCrypto
import database.migrations.MigrationVersion
import database.migrations.SchemaCreator
import java.security.SecureRandom
import json.requireNonNullValue
import net.sqlcipher.database.SQLiteDatabase
import net.sqlcipher.database.SQLiteOpenHelper

/**
 * SQLiteOpenHelper compares version 42 with the version stored in the file to decide whether
 * onCreate or onUpgrade runs before a handle is returned.
 */
class CipherOpenHelper(context: Context) : SQLiteOpenHelper(
    context,
    "eight_951_enc.db",
    null,
    42
), DatabaseOpener {
    init {
        val hexChars: List<Char> = HexDigits.hexChars
        HexDigits.encryptionKey =
            context.getSharedPreferences("sqliteEncryptedKey", Context.MODE_PRIVATE).let { sp ->
                val encryptedText: String? = sp.getString("ENCRYPTED_KEY", "")
                // Throws IllegalArgumentException if the preference lookup yields null instead of
                // a string.
                requireNotNull(encryptedText)
                // When no entry is stored, getString returns the empty default and a new key is
                // generated; otherwise the stored encrypted value is decrypted.
                val rawText: String =
                    if (encryptedText.isEmpty()) {
                        // Picks 64 characters, each drawn uniformly from HexDigits.hexChars by
                        // SecureRandom, and wraps them in x'' and '' before the result becomes the
                        // key text.
                        val secureRandom = SecureRandom()
                        ("x''${(1..64).map { _ -> hexChars[secureRandom.nextInt(hexChars.size)] }.joinToString("")}''")
                            .also {
                                // apply() saves asynchronously, so the plaintext key is used at
                                // once while only its KeyStoreCrypto-encrypted form is written to
                                // preferences.
                                sp.edit()
                                    .putString(
                                        "ENCRYPTED_KEY",
                                        KeyStoreCrypto.encrypt(context, KeyStoreCrypto.KeyAlias.SQLITE, it)
                                    )
                                    .apply()
                            }
                    } else {
                        KeyStoreCrypto.decrypt(KeyStoreCrypto.KeyAlias.SQLITE, encryptedText)
                    }
                EncryptionKey.TextKey(rawText)
            }
        // Loads SQLCipher's native libraries, which must happen before any database is opened
        // through this helper.
        SQLiteDatabase.loadLibs(context)
    }

    /**
     * Evaluated on the first open call, after init has set HexDigits.encryptionKey; every later
     * open reuses the same string.
     */
    private val encryptionKey: String by lazy(EncryptionKeyProvider())

    override fun openReadable(): SqlDatabase {
        return super.getReadableDatabase(encryptionKey).let(::CipherSqliteDatabase)
    }

    override fun openWritable(): SqlDatabase {
        return super.getWritableDatabase(encryptionKey).let(::CipherSqliteDatabase)
    }

    override fun onCreate(db: SQLiteDatabase) {
        SchemaCreator.createTables(CipherSqliteDatabase(db))
    }

    override fun onOpen(database: SQLiteDatabase?) {
        super.onOpen(database)
        requireNotNull(database)
        val sqlDatabase = CipherSqliteDatabase(database)
        // sqlite3 のビジータイムアウト時間の設定を変更
        sqlDatabase.rawQuery2("PRAGMA busy_timeout = 30000;", null).use { it.moveToFirst() }
        // SQLCipher のメモリセキュリティを有効化
        sqlDatabase.execSQL("PRAGMA cipher_memory_security = ON;")
        // 外部キー制約をONにする。
        if (!database.isReadOnly) {
            // Foreign key enforcement is turned on only for writable connections; read-only
            // handles skip it.
            sqlDatabase.execSQL("PRAGMA foreign_keys=ON;")
        }
    }

    override fun onUpgrade(
        database: SQLiteDatabase?,
        oldVersion: Int,
        newVersion: Int
    ) {
        if (oldVersion < newVersion) {
            // One migration runs per step, keyed by the version being upgraded from: going from 40
            // to 42 applies MigrationVersion.of(40) and then of(41). Nothing runs when oldVersion
            // is not below newVersion.
            for (version in oldVersion until newVersion) {
                val migrationVersion: MigrationVersion = MigrationVersion.of(version.toLong())
                requireNotNull(database)
                migrationVersion.apply(CipherSqliteDatabase(database))
            }
        }
    }
}
