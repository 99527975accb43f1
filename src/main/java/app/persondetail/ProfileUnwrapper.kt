package app.persondetail

import app.person2.PersonProfile
import app.rx.zip.RxOptional
import option.Option
import option.orNull

/**
 * Turns an empty profile Option into an empty value, which mapValues drops.
 */
class ProfileUnwrapper : (Option<PersonProfile>) -> RxOptional<PersonProfile> {
    override fun invoke(t: Option<PersonProfile>): RxOptional<PersonProfile> {
        return RxOptional(t.orNull())
    }
}
