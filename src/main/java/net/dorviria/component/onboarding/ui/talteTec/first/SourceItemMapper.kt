/*
 * Rx mapping function that reads careerDate from any ProfileImageSelection, so it works the same
 * for every selection subtype.
 */
package net.dorviria.component.onboarding.ui.talteTec.first

import io.reactivex.rxjava3.functions.Function
import net.dorviria.domain.onboarding.CareerDate
import onboarding.profilecard.ProfileImageSelection

object SourceItemMapper : Function<ProfileImageSelection, CareerDate> {
    override fun apply(it: ProfileImageSelection): CareerDate {
        return it.careerDate
    }
}
