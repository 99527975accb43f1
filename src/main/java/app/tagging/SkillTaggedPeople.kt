package app.tagging

import net.dorviria.domain.person.PersonId

/**
 * スキルタグが付いた人の一覧
 */
data class SkillTaggedPeople(
    val myNetworkPeople: List<PersonId>,
    val collaboratablePeople: List<CollaboratablePerson>,
    val myNetworkPeopleCount: Int,
    val collaboratablePeopleCount: Int,
)
