/*
 * Pairs a pending encryption change with whether its option is checked.
 */
package app.settings

data class DbEncryptionInfo(val status: DbEncryptionChange, val isChecked: Boolean)
