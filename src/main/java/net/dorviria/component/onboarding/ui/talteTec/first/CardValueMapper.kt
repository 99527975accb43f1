/*
 * Rx mapping function that unwraps a ProfileImageSelection.Card into the ProfileCard it holds,
 * with no other change.
 */
package net.dorviria.component.onboarding.ui.talteTec.first

import io.reactivex.rxjava3.functions.Function
import onboarding.profilecard.ProfileCard
import onboarding.profilecard.ProfileImageSelection

object CardValueMapper : Function<ProfileImageSelection.Card, ProfileCard> {
    override fun apply(it: ProfileImageSelection.Card): ProfileCard {
        return it.card
    }
}
