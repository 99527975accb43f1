/*
 * Rx mapping function that unwraps a ProfileImageSelection.Photo into the ProfilePhotoData it
 * holds, with no other change.
 */
package net.dorviria.component.onboarding.ui.talteTec.first

import io.reactivex.rxjava3.functions.Function
import onboarding.profilecard.ProfileImageSelection
import onboarding.profilecard.ProfilePhotoData

object ProfileValueMapper : Function<ProfileImageSelection.Photo, ProfilePhotoData> {
    override fun apply(it: ProfileImageSelection.Photo): ProfilePhotoData {
        return it.photoData
    }
}
