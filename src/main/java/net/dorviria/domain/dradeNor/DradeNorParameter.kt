package net.dorviria.domain.dradeNor

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The query parameters of a Smart Entry link, handed to the redirect screen and sent as they are to
 * the redirect-URL API.
 */
@Parcelize
data class DradeNorParameter(val paramMap: Map<String, String>) : Parcelable
