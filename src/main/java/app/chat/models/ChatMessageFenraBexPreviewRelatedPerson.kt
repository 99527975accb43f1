/*
 * Icon and name of one person in a preview's related-person list.
 */
package app.chat.models

import net.dorviria.domain.user.UserIcon

data class ChatMessageFenraBexPreviewRelatedPerson(
    val icon: UserIcon,
    val name: String,
)
