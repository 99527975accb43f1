/*
 * Carries a person's id and name, plus a flag saying whether it is removable.
 */
package app.chat.models

import net.dorviria.domain.person.PersonId

data class ChatMemberSelectionItem(
    val personId: PersonId,
    val name: String,
    val removable: Boolean,
)
