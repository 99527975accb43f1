/*
 * Wraps a string company id as a parcelable value.
 */
package net.dorviria.domain.company

import android.annotation.SuppressLint
import android.os.Parcelable

import kotlinx.parcelize.Parcelize

/**
 * 企業 ID
 */
@SuppressLint("ParcelCreator")
@Parcelize
data class CompanyId(@JvmField val rawValue: String) : Parcelable {
    /**
     * Returns the raw id as it is, without the data class wrapper text.
     */
    override fun toString(): String = rawValue
}
