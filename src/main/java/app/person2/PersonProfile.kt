/*
 * Immutable details of one person's profile. @JvmOverloads lets Java callers omit the trailing
 * parameters, which default to linked, an empty received message, and no mutual acquaintance or
 * URL.
 */
package app.person2

import app.persondetail.MutualAcquaintance
import career.model.CurrentJobProfileCard
import profile.Career
import net.dorviria.domain.person.PersonId
import option.NoneOption
import option.Option

/** 詳細内容 */
data class PersonProfile
@JvmOverloads constructor(
    val personId: PersonId,
    val fullName: String,
    val photoUrl: String,
    val isMe: Boolean,
    val linkRequestStatus: Option<ContactRequestStatus>,
    val currentJobCards: List<CurrentJobProfileCard>,
    val careers: List<Career>,
    val isLinked: Boolean = true,
    val linkRequestReceivedMessage: String = "",
    val mutualAcquaintance: Option<MutualAcquaintance> = NoneOption,
    val personUrl: Option<String> = NoneOption
)
