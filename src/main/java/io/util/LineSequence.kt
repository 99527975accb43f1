/*
 * Presents a BufferedReader as a lazy sequence of lines, reading one line ahead only when hasNext
 * asks. Every iterator shares the one reader, so a second iteration continues from the reader's
 * current position.
 */
package io.util

import java.io.BufferedReader

internal class LineSequence(private val reader: BufferedReader) : Sequence<String> {
    override fun iterator(): Iterator<String> = object : Iterator<String> {
        private var buffered: String? = null
        // Once readLine has returned null this stays true, so hasNext never reads again after the
        // end.
        private var endReached: Boolean = false

        override fun next(): String {
            if (!hasNext()) throw NoSuchElementException()
            val result: String = buffered!!
            buffered = null
            return result
        }

        override fun hasNext(): Boolean {
            if (buffered == null && !endReached) {
                buffered = reader.readLine()
                if (buffered == null)
                    endReached = true
            }
            return buffered != null
        }
    }
}
