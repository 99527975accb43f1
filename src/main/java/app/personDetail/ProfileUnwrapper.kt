package app.persondetail

import app.person2.PersonProfile
import option.Option
import option.orNull

/**
 * Turns an empty profile Option into null for use with mapValues.
 */
class ProfileUnwrapper : (Option<PersonProfile>) -> PersonProfile? {
    override fun invoke(t: Option<PersonProfile>): PersonProfile? {
        return t.orNull()
    }
}
