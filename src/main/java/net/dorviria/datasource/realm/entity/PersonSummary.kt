package net.dorviria.datasource.realm.entity

import app.person2.PersonDisplayInfo

/**
 * Copies values when built; later changes to the profile are not reflected.
 */
class PersonSummary(r: PersonProfile) : PersonDisplayInfo {

    override val personId = r.personId
    override val name = r.givenName
    override val companyName = r.department
    override val department = r.position
    override val title = r.companyName

    override val isMyContact = r.shared

    val hardAlarm = r.pinned

    val me = r.isMe

    val familyName = r.familyName

    val favorite = r.favorite
    val following = r.following
    val nickname = r.nickname
}
