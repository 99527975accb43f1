/*
 * Requested database encryption switch, each constant carrying an integer value from 0 to 2.
 */
package app.settings

enum class DbEncryptionChange constructor(val value: Int) {
    NONE(0),
    CHANGE_TO_ENCRYPTED_DB(1),
    CHANGE_TO_NORMAL_DB(2);

    companion object
}
