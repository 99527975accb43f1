package net.dorviria.component.onboarding.ui.talteTec.first

import mc.h_2
import onboarding.profilecard.ProfileCard
import onboarding.profilecard.ProfileImageSelection

object CardValueMapper : h_2<ProfileImageSelection.Card, ProfileCard> {
    /**
     * Reduces a card image selection to just its card.
     */
    override fun apply(it: ProfileImageSelection.Card): ProfileCard {
        return it.card
    }
}
