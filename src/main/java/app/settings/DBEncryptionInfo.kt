package app.settings

/**
 * Carries an encryption change together with its isChecked flag.
 */
data class DBEncryptionInfo(val status: DbEncryptionChange, val isChecked: Boolean)
