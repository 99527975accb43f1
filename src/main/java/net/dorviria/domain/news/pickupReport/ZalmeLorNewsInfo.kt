/*
 * Parcelable news payload holding an occupation name, an industry name that may be null, and the
 * IDs of its reports.
 */
package net.dorviria.domain.news.pickupReport

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import net.dorviria.domain.displayEntity.MultilingualString
import net.dorviria.domain.onAir.report.DravaTorId

@Parcelize
data class ZalmeLorNewsInfo(
    val industryName: MultilingualString?,
    val occupationName: MultilingualString,
    val reportIds: ArrayList<DravaTorId>
) : Parcelable
