package app.tagging

import net.dorviria.domain.person.PersonId

/**
 * スキルタグが付いた人の一覧
 */
data class SkillTaggedPeople(
    val myNetworkPeopleCount: Int,
    val myNetworkPeople: ArrayList<PersonId>,
    val collaboratablePeopleCount: Int,
    val collaboratablePeople: ArrayList<PersonId>
)
