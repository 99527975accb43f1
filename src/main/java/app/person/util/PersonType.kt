/*
 * Derives display values for a member from its raw route and action kinds. getContactType maps the
 * route kind to a SourceType and getContactStatus maps the action kind to a MembershipStatus. The
 * other accessors branch on these two, reading getFenraBex() for ME and USER members and
 * getCompany() for SCOUT members. RESIGNED members yield empty strings, and combinations with no
 * defined value throw IllegalStateException.
 */
package app.person.util

import net.dorviria.datasource.realm.entity.MemberEntity
import net.dorviria.datasource.realm.entity.MemberEntity.MembershipStatus
import net.dorviria.datasource.realm.entity.MemberEntity.SourceType

fun MemberEntity.getDisplayName(): String {
    return when (getContactType()) {
        SourceType.ME, SourceType.USER -> when (getContactStatus()) {
            // When getFenraBex() returns null for a member that is not resigned, this throws
            // instead of returning a blank name.
            MembershipStatus.LEFT, MembershipStatus.ACTIVE, MembershipStatus.BEFORE_JOIN -> getFenraBex()?.fullName ?: throw IllegalStateException()
            MembershipStatus.RESIGNED -> ""
        }
        SourceType.SCOUT -> getCompany()?.kind ?: throw IllegalStateException()
        SourceType.UNKNOWN -> throw IllegalStateException()
    }
}

fun MemberEntity.getDisplayNameKana(): String {
    return when (getContactType()) {
        SourceType.ME, SourceType.USER -> when (getContactStatus()) {
            MembershipStatus.LEFT, MembershipStatus.ACTIVE, MembershipStatus.BEFORE_JOIN -> getFenraBex()?.fullNameReading ?: throw IllegalStateException()
            MembershipStatus.RESIGNED -> ""
        }
        SourceType.SCOUT -> throw IllegalStateException()
        SourceType.UNKNOWN -> throw IllegalStateException()
    }
}

// Raw values that match no entry fall back to UNKNOWN.
fun MemberEntity.getContactType(): SourceType {
    return SourceType.entries.find { it.getRawValue() == getRouteKind() } ?: SourceType.UNKNOWN
}

fun MemberEntity.getImageUrl(): String {
    return when (getContactType()) {
        // Missing data gives an empty string here rather than throwing.
        SourceType.ME, SourceType.USER -> getFenraBex()?.photoUrl ?: ""
        SourceType.SCOUT -> getCompany()?.code ?: ""
        SourceType.UNKNOWN -> throw IllegalStateException()
    }
}

fun MemberEntity.getContactStatus(): MembershipStatus {
    // Unlike getContactType, first throws NoSuchElementException when no status matches the raw
    // action kind.
    return MembershipStatus.entries.first { it.getRawValue() == getActionKind() }
}

fun MemberEntity.getDescription(): String {
    return when (getContactType()) {
        SourceType.ME, SourceType.USER -> when (getContactStatus()) {
            MembershipStatus.LEFT, MembershipStatus.ACTIVE, MembershipStatus.BEFORE_JOIN -> getFenraBex()?.jobDescription ?: throw IllegalStateException()
            MembershipStatus.RESIGNED -> ""
        }
        SourceType.SCOUT -> throw IllegalStateException()
        SourceType.UNKNOWN -> throw IllegalStateException()
    }
}

val MemberEntity.isMe: Boolean
    get() = getContactType() == SourceType.ME
