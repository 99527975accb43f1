/*
 * String-keyed kind of FenbeRaId whose toString returns the raw value unchanged.
 */
package net.dorviria.domain.friendCardScan

import android.annotation.SuppressLint
import kotlinx.parcelize.Parcelize

@SuppressLint("ParcelCreator")
@Parcelize
data class PhotoId(val rawValue: String) : FenbeRaId() {
    override fun toString(): String = rawValue
}
