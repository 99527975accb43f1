package net.dorviria.domain.store.profile

import enums.CardSide
import enums.ImageSize
import net.dorviria.domain.card.CardImageUrlFactory
import net.dorviria.domain.person.PersonId

/** A friend's profile (a person known by a friend card, not a member). */
object NormalFriendProfile {
    /** The URL of the friend's display card image, one side at the given size. */
    fun makeDisplayCardImageUrl(personId: Long, size: ImageSize, side: CardSide): String =
        CardImageUrlFactory.PersonalCardImageSource(PersonId(personId)).defaultUrl(target = side, size = size).url
}
