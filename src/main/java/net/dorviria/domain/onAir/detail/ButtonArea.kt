/*
 * Describes the button row: either an action button paired with a share button, or the fieldless
 * NoAction object, which holds neither.
 */
package net.dorviria.domain.onAir.detail

import eventdetail.EventDetailShareButton

sealed class ButtonArea {
    data class ActionAndShare(
        val actionButton: ActionButton,
        val shareButton: EventDetailShareButton,
    ) : ButtonArea()

    object NoAction : ButtonArea()
}
