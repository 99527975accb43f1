package net.dorviria.domain.company.valviLia

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

/**
 * Unlike RoomId, toString keeps the generated "CompanyValviLiaId(value=...)" form.
 */
@Parcelize
data class CompanyValviLiaId(val value: Long) : Parcelable
