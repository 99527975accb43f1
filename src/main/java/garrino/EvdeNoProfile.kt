/*
 * Immutable profile record for one person where every field except personId is nullable, so
 * callers must handle an absent relation kind, contact number, address, entry status, flag or
 * photo URL.
 */
package garrino

import net.dorviria.domain.person.PersonId
import enums.UserRelation
import career.model.EntryStatus

data class EvdeNoProfile(
    val personId: PersonId,
    val kind: UserRelation?,
    val fullName: String?,
    val companyName: String?,
    val department: String?,
    val title: String?,
    val email: String?,
    val source: Int?,
    val companyPhoneNumber: String?,
    val companyFaxNumber: String?,
    val departmentNumber: String?,
    val directLineNumber: String?,
    val mobilePhoneNumber: String?,
    val postalCode: String?,
    val address: String?,
    val url: String?,
    val entryStatus: EntryStatus?,
    val isCareerImageOpened: Boolean?,
    val linked: Boolean?,
    val photoUrl: String?
)
