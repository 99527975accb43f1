/*
 * Builds query-string URLs for card images from a path, a card side, a size, a blur choice and an
 * optional audience scope. Each nested subclass supplies the per-card path and the display path
 * for one kind of card. Both createUrl and defaultUrl hand their inputs to the companion's
 * buildUrl, adding the subclass's getDefaultFilter result. The constructor flag teamScoped only
 * reaches the URL through defaultUrl.
 */
package net.dorviria.domain.card

import option.NoneOption
import option.Option
import option.Options
import enums.AudienceScope
import enums.CardSide
import enums.ImageFilter
import enums.ImageSize
import career.model.KindQueryMapper
import net.dorviria.domain.company.team.TeamId
import net.dorviria.domain.person.PersonId

abstract class CardImageUrlFactory(val teamScoped: Boolean) {
    val noFilter: NoneOption = NoneOption

    fun createUrl(
        cardId: CardId,
        target: CardSide = CardSide.FRONT,
        size: ImageSize = ImageSize.MEDIUM,
        filter: ImageFilter = ImageFilter.NONE,
        noCard: Boolean = true
    ): CardImage.Url {
        // The last argument is always false, so per-card URLs never carry include_main_card_image,
        // whatever teamScoped holds.
        return buildUrl(
            cardPath(cardId),
            target,
            size,
            filter,
            getDefaultFilter(),
            noCard,
            false
        )
    }

    fun defaultUrl(
        target: CardSide = CardSide.FRONT,
        size: ImageSize = ImageSize.MEDIUM,
        filter: ImageFilter = ImageFilter.NONE,
        noCard: Boolean = true
    ): CardImage.Url {
        return buildUrl(
            displayPath,
            target,
            size,
            filter,
            getDefaultFilter(),
            noCard,
            teamScoped
        )
    }

    /**
     * The base returns the none option, so buildUrl adds no audience fragment. Only the two
     * personal-card sources override this, with the Friend and Eight scopes.
     */
    open fun getDefaultFilter(): Option<AudienceScope> = noFilter

    abstract fun cardPath(cardId: CardId): String

    abstract val displayPath: String

    class PersonalCardImageSource(val personId: PersonId) :
        CardImageUrlFactory(false) {

        /**
         * Built once per instance and returned by getDefaultFilter, so every URL from this source
         * carries the Friend audience scope.
         */
        private val friendFilter: Option<AudienceScope> = Options.ofNullable(AudienceScope.Friend)

        override fun cardPath(cardId: CardId): String =
            "eight_api:///personal_card_images/$cardId.json"

        override val displayPath: String
            get() = "eight_api:///people/$personId/personal_cards/display_card_image"

        override fun getDefaultFilter(): Option<AudienceScope> {
            return friendFilter
        }
    }

    /**
     * Uses the same paths as PersonalCardImageSource; only the default audience scope differs,
     * Eight instead of Friend.
     */
    class PersonalCardEightImageSource(val personId: PersonId) :
        CardImageUrlFactory(false) {

        private val eightFilter: Option<AudienceScope> = Options.ofNullable(AudienceScope.Eight)

        override fun cardPath(cardId: CardId): String =
            "eight_api:///personal_card_images/$cardId.json"

        override val displayPath: String
            get() = "eight_api:///people/$personId/personal_cards/display_card_image"

        override fun getDefaultFilter(): Option<AudienceScope> {
            return eightFilter
        }
    }

    class PersonCareerImageSource(val personId: PersonId) :
        CardImageUrlFactory(false) {
        override fun cardPath(cardId: CardId): String =
            "eight_api:///p/$personId/career_images/$cardId.json"

        override val displayPath: String
            get() = "eight_api:///p/$personId/display_career_image.json"
    }

    /**
     * Passes true, so defaultUrl here always adds include_main_card_image. Both paths embed
     * teamId.rawValue rather than the id's string form.
     */
    class TeamNetworkCareerImageSource(
        val personId: PersonId,
        val teamId: TeamId
    ) : CardImageUrlFactory(true) {
        override fun cardPath(cardId: CardId): String =
            "eight_api:///team_network/${teamId.rawValue}/people/$personId/career_images/$cardId.json"

        override val displayPath: String
            get() = "eight_api:///team_network/${teamId.rawValue}/people/$personId/display_career_image.json"
    }

    /**
     * The flag becomes teamScoped, so it only changes defaultUrl. Unlike the other sources, the
     * per-card path has no .json suffix.
     */
    class MyCardImageSource(includeMainCardImage: Boolean) : CardImageUrlFactory(includeMainCardImage) {
        override fun cardPath(cardId: CardId): String =
            "eight_api:///my_card_images/$cardId"

        override val displayPath: String
            get() = "eight_api:///my_card_images/display_card"

        companion object {
            @JvmField
            val DEFAULT = MyCardImageSource(false)
        }
    }

    companion object {
        fun buildUrl(
            path: String,
            target: CardSide,
            size: ImageSize,
            filter: ImageFilter,
            defaultFilter: Option<AudienceScope>,
            noCard: Boolean,
            includeMainCardImage: Boolean
        ): CardImage.Url {
            val observedTarget = target.value
            // For BLUR, one leading "N" is dropped and "B" is prefixed: a size value "N300" would
            // become "B300", and a value without "N" just gains the "B".
            val observedSize = when (filter) {
                ImageFilter.BLUR -> "B" + size.value.removePrefix("N")

                ImageFilter.NONE -> size.value
            }
            // The mapped fragment is appended right after the size value with no separator added
            // here; an empty option contributes an empty string.
            val observedFilter = defaultFilter
                .map(KindQueryMapper())
                .getOrNull().orEmpty()
            // With noCard true, includeMainCardImage false and no scope, the result is
            // "<path>?target=<side>&size=<size>&nocard=1". A true flag is interpolated literally
            // as "&include_main_card_image=true".
            return CardImage.Url(
                "${path}?target=$observedTarget&size=$observedSize$observedFilter" +
                    (if (noCard) "&nocard=1" else "") +
                    (if (includeMainCardImage) "&include_main_card_image=$includeMainCardImage" else "")
            )
        }
    }
}
