/*
 * Each call reads one line from the given reader, or null at end of input.
 */
package caldatia

import java.io.BufferedReader

class TokenReceiveWaitContinuation(private val reader: BufferedReader) {
    // Blocking call
    fun invoke(): String? = reader.readLine()
}
