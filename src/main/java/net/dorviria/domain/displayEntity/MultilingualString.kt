/*
 * Pairs a Japanese and an English text, passable through Android Parcels.
 */
package net.dorviria.domain.displayEntity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class MultilingualString(
    val japanese: String,
    val english: String,
) : Parcelable
