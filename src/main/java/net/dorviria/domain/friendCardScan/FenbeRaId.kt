package net.dorviria.domain.friendCardScan

import android.os.Parcelable

/**
 * 端末でスキャンした名刺のID (= OcrId または PhotoID)
 */
sealed class FenbeRaId : Parcelable
