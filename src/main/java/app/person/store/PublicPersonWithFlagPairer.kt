/*
 * Combines an optional public profile and a boolean into a Pair in that order. This is the same
 * type that PersonConnectionStatusMapper takes as input.
 */
package app.person.store

import io.reactivex.rxjava3.functions.BiFunction
import net.dorviria.datasource.realm.entity.PersonProfile
import option.Option

object PublicPersonWithFlagPairer :
    BiFunction<Option<PersonProfile>, Boolean, Pair<Option<PersonProfile>, Boolean>> {
    override fun apply(publicPerson: Option<PersonProfile>, isUser: Boolean): Pair<Option<PersonProfile>, Boolean> {
        return Pair(publicPerson, isUser)
    }
}
