/*
 * Represents a profile card's image input: either a stored photo record or an edited OCR profile.
 */
package net.dorviria.common.domain.usecase.profile

import net.dorviria.datasource.sqlite.PhotoData
import profile2.RegistrableBasicProfile

sealed interface CardImageData {
    data class Photo(
        val photoData: PhotoData
    ) : CardImageData

    data class EditedOcr(
        val profile: RegistrableBasicProfile
    ) : CardImageData
}
