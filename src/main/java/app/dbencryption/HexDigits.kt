package app.dbencryption

import app.text.EncryptionKey

object HexDigits {

    lateinit var  encryptionKey  : EncryptionKey.TextKey

    // Uppercase hexadecimal digits: 0-9 followed by A-F
    val hexChars = ArrayList<Char>().apply {
        // Index equals digit value: '0' is 0, 'A' is 10, 'F' is 15.
        addAll('0'.. '9')
        addAll('A'.. 'F')
    }
}
