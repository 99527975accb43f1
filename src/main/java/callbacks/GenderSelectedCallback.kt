package callbacks

import profile.GenderChoice

/** What the profile form calls with the gender it shows when its gender row is tapped. */
fun interface GenderSelectedCallback {
    operator fun invoke(gender: GenderChoice)
}
