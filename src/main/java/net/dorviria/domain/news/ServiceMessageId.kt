/*
 * Parcelable Long service message identifier whose toString prints only the bare number.
 */
package net.dorviria.domain.news

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ServiceMessageId(val value: Long) : Parcelable {
    override fun toString(): String = value.toString()
}
