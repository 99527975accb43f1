package app.person.store

import net.dorviria.datasource.realm.entity.PersonProfile
import option.Option

object PublicPersonWithFlagPairer :
    mc.b<Option<PersonProfile>, Boolean, Pair<Option<PersonProfile>, Boolean>> {
    /**
     * The pair holds the profile first and the flag second, matching the input shape of
     * PersonConnectionStatusMapper.
     */
    override fun apply(publicPerson: Option<PersonProfile>, isUser: Boolean): Pair<Option<PersonProfile>, Boolean> {
        return Pair(publicPerson, isUser)
    }
}
