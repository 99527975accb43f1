/*
 * OCR kind of FenbeRaId, keyed by a Long; toString prints the number.
 */
package net.dorviria.domain.friendCardScan

import android.annotation.SuppressLint
import kotlinx.parcelize.Parcelize

@SuppressLint("ParcelCreator")
@Parcelize
data class OcrId(val value: Long) : FenbeRaId() {
    override fun toString(): String = value.toString()
}
