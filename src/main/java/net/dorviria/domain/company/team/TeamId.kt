package net.dorviria.domain.company.team

import android.annotation.SuppressLint
import android.os.Parcelable

import kotlinx.parcelize.Parcelize

/**
 * チームID
 */
@SuppressLint("ParcelCreator")
@Parcelize
data class TeamId(@JvmField val rawValue: Long) : Parcelable
