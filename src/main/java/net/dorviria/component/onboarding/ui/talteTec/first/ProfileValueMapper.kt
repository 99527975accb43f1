package net.dorviria.component.onboarding.ui.talteTec.first

import mc.h_2
import onboarding.profilecard.ProfileImageSelection
import onboarding.profilecard.ProfilePhotoData

object ProfileValueMapper : h_2<ProfileImageSelection.Photo, ProfilePhotoData> {
    /**
     * Keeps only the photo data and drops the rest of the selection.
     */
    override fun apply(it: ProfileImageSelection.Photo): ProfilePhotoData {
        return it.photoData
    }
}
