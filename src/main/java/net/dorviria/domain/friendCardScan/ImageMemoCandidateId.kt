/*
 * Identifies an image memo candidate by an integer; toString prints the bare number, e.g. 3 as
 * "3".
 */
package net.dorviria.domain.friendCardScan

import android.annotation.SuppressLint
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@SuppressLint("ParcelCreator")
@Parcelize
data class ImageMemoCandidateId(val candidateId: Int) : Parcelable {
    override fun toString(): String = candidateId.toString()
}
