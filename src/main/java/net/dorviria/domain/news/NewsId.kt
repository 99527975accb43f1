/*
 * Wraps a raw string news identifier so it can be passed through Android Parcels.
 */
package net.dorviria.domain.news

import android.annotation.SuppressLint
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@SuppressLint("ParcelCreator")
@Parcelize
data class NewsId(val rawValue: String) : Parcelable
