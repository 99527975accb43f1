package app.person2

import app.persondetail.MutualAcquaintance
import net.dorviria.domain.person.PersonId
import option.NoneOption
import option.Option

/** 詳細内容 */
data class PersonProfile
/**
 * JvmOverloads lets Java callers omit the trailing defaulted parameters: linked, empty message, no
 * mutual acquaintance, no URL.
 */
@JvmOverloads constructor(
    val personId: PersonId,
    val fullName: String,
    val photoUrl: String,
    val isMe: Boolean,
    val linkRequestStatus: Option<ContactRequestStatus>,
    val currentJobCards: ArrayList<JobCard>,
    val careers: ArrayList<JobCard>,
    val isLinked: Boolean = true,
    val linkRequestReceivedMessage: String = "",
    val mutualAcquaintance: Option<MutualAcquaintance> = NoneOption,
    val personUrl: Option<String> = NoneOption
)
