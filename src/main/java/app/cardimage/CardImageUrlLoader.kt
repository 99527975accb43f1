/*
 * Builds image URLs for a person or a card across every image size and both card sides, and passes
 * each URL to EightImageLoader.saveImageTimestamp. Targets come from buildCardImageTargets as
 * (size, side) pairs and are swapped to (side, size) for CardImageUrlFactory. The person and
 * single-card methods produce every URL with noCard true and false, while preloadCardImages covers
 * the default URLs and then the card-specific ones.
 */
package app.cardimage

import app.db.SQLitePerson
import enums.AudienceScope
import enums.CardSide
import enums.ImageSize
import app.image4.EightImageLoader
import net.dorviria.domain.card.CardId
import net.dorviria.domain.card.CardImageUrlFactory
import net.dorviria.domain.person.PersonId

class CardImageUrlLoader(eightImageLoader: EightImageLoader) {

    fun preloadPersonImages(personId: Long, personKind: SQLitePerson.PersonKind) {
        // Every size and side appears twice, with noCard true and false, so both URL
        // variants are recorded.
        buildCardImageTargets(CardImageSide.BOTH)
                .flatMap { listOf(Triple(first = it.first, second = it.second, third = true), Triple(first = it.first, second = it.second, third = false)) }
                .map {
                    // PersonKind picks the URL source: Eight and Friend build from the person id,
                    // while Profile uses the shared MyCardImageSource.DEFAULT and ignores
                    // personId.
                    val defaultUrl = when (personKind) {
                        SQLitePerson.PersonKind.Eight -> CardImageUrlFactory.PersonalCardEightImageSource(PersonId(personId)).defaultUrl(it.second, it.first, noCard = it.third)
                        SQLitePerson.PersonKind.Friend -> CardImageUrlFactory.PersonalCardImageSource(PersonId(personId)).defaultUrl(it.second, it.first, noCard = it.third)
                        SQLitePerson.PersonKind.Profile -> CardImageUrlFactory.MyCardImageSource.DEFAULT.defaultUrl(it.second, it.first, noCard = it.third)
                    }
                    defaultUrl.url
                }
                .forEach(EightImageLoader.Companion::saveImageTimestamp)
    }

    /**
     * Records default URLs first, then card-specific URLs, both without a noCard argument; with n
     * image sizes this makes 2n plus 2n calls.
     */
    fun preloadCardImages(cardId: Long) {
        buildCardImageTargets(CardImageSide.BOTH)
                .map {
                    CardImageUrlFactory.MyCardImageSource.DEFAULT.defaultUrl(it.second, it.first).url
                }
                .forEach(EightImageLoader.Companion::saveImageTimestamp)

        buildCardImageTargets(CardImageSide.BOTH)
                .map {
                    CardImageUrlFactory.MyCardImageSource.DEFAULT.createUrl(CardId(cardId), it.second, it.first).url
                }
                .forEach(EightImageLoader.Companion::saveImageTimestamp)
    }

    fun preloadCardImage(personId: Long, cardId: Long, cardImageKind: AudienceScope) {
        buildCardImageTargets(CardImageSide.BOTH)
                .flatMap { listOf(Triple(first = it.first, second = it.second, third = true), Triple(first = it.first, second = it.second, third = false)) }
                .map {
                    // AudienceScope chooses between the friend and Eight sources for the same
                    // person; either then builds a URL for the given card id.
                    val defaultUrl = when (cardImageKind) {
                        AudienceScope.Friend -> CardImageUrlFactory.PersonalCardImageSource(PersonId(personId))
                        AudienceScope.Eight -> CardImageUrlFactory.PersonalCardEightImageSource(PersonId(personId))
                    }
                    defaultUrl.createUrl(CardId(cardId), it.second, it.first, noCard = it.third).url
                }
                .forEach(EightImageLoader.Companion::saveImageTimestamp)
    }

    companion object {
        /**
         * BOTH lists every size for each CardSide in entry order; FRONT or BACK lists every size
         * for that side only. With sizes S and L, BOTH gives (S,FRONT), (L,FRONT), (S,BACK),
         * (L,BACK).
         */
        fun buildCardImageTargets(side: CardImageSide): ArrayList<Pair<ImageSize, CardSide>> {
            return when (side) {
                CardImageSide.BOTH -> arrayListOf<Pair<ImageSize, CardSide>>().also { targets ->
                    CardSide.entries.forEach { cardSide ->
                        targets.addAll(ImageSize.entries.map { Pair(it, cardSide) })
                    }
                }
                else -> {
                    // BOTH never reaches here, which matters because toCardImageTarget throws for
                    // it.
                    val target = side.toCardImageTarget()
                    ImageSize.entries.mapTo(ArrayList()) { Pair(it, target) }
                }
            }
        }
    }

    /**
     * Adds BOTH to the two CardSide values; from and toCardImageTarget map FRONT and BACK one to
     * one.
     */
    enum class CardImageSide {
        FRONT,
        BACK,
        BOTH;

        companion object {
            @JvmStatic
            fun from(target: CardSide): CardImageSide {
                return when (target) {
                    CardSide.FRONT -> FRONT
                    CardSide.BACK -> BACK
                }
            }
        }

        fun toCardImageTarget(): CardSide {
            return when (this) {
                FRONT -> CardSide.FRONT
                BACK -> CardSide.BACK
                // BOTH has no single CardSide, so it has to be expanded through
                // buildCardImageTargets instead.
                BOTH -> throw UnsupportedOperationException()
            }
        }
    }
}
