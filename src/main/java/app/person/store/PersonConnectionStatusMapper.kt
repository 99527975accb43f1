/*
 * Decides whether a received link request message is shown. From an optional profile and a
 * logged-in flag, it returns the profile's link request message only when the flag is true and the
 * profile's rank decodes to REQUEST_RECEIVED. Every other case gives None.
 */
package app.person.store

import app.person2.ContactRequestStatus
import app.persondetail.LinkRequestReceivedComment
import io.reactivex.rxjava3.functions.Function
import net.dorviria.datasource.realm.entity.PersonProfile
import option.NoneOption
import option.Option
import option.SomeOption

object PersonConnectionStatusMapper :
    Function<kotlin.Pair<Option<PersonProfile>, kotlin.Boolean>, Option<LinkRequestReceivedComment>> {
    override fun apply(optionBooleanPair: kotlin.Pair<Option<PersonProfile>, kotlin.Boolean>): Option<LinkRequestReceivedComment> {
        val optionProfile: Option<PersonProfile> = optionBooleanPair.first
        val isLoggedIn: kotlin.Boolean = optionBooleanPair.second
        // Logged-out takes priority: the result is None even when the profile holds a received
        // request.
        if (!isLoggedIn) {
            return NoneOption
        }
        return when (optionProfile) {
            is NoneOption -> {
                NoneOption
            }
            is SomeOption -> {
                // A status other than REQUEST_RECEIVED yields NoneOption.
                val status: ContactRequestStatus? = ContactRequestStatus.fromValue(optionProfile.value.rank)
                // fromValue may give null for an unknown rank, which also falls through to None.
                if (status == ContactRequestStatus.REQUEST_RECEIVED) {
                    SomeOption(LinkRequestReceivedComment(optionProfile.value.linkRequestReceivedMessage))
                } else {
                    NoneOption
                }
            }
        }
    }
}
