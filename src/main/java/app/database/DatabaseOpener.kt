/*
 * Lets callers open a readable or writable SqlDatabase without knowing which helper class supplies
 * it.
 */
package app.database

interface DatabaseOpener {
    fun openReadable(): SqlDatabase
    fun openWritable(): SqlDatabase
}
