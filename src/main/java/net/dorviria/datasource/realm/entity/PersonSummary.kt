/*
 * Copies the needed fields of a PersonProfile into read-only values at construction to serve
 * PersonDisplayInfo, so later changes to the profile never reach an existing summary.
 */
package net.dorviria.datasource.realm.entity

import app.person2.PersonDisplayInfo

class PersonSummary(r: PersonProfile) : PersonDisplayInfo {

    override val personId = r.personId
    override val name = r.fullName
    override val companyName = r.companyName
    override val department = r.department
    override val title = r.title

    override val isMyContact = r.linked

    val hardAlarm = r.requestPending

    val me = r.isMe

    val familyName = r.photoUrl

    val favorite = r.canDeleteMyCard
    val following = r.followingMe
    val nickname = r.nickname
}
