/*
 * Maps each person with a card entry status to a recently accessed card item for the people list,
 * keeping input order. For each person it picks the card image source and link icon from isLinked.
 * It swaps the name for an updating label while an entry is in progress, and it derives the sticky
 * indicator and the alert text from the person kind and the summarized status. Strings come from
 * the Context held by RecentlyAccessedCardSource.
 */
package app.recommend

import app.person2.LinkStatusIcon
import app.person2.PersonWithCardEntryStatus
import app.scan.status.ScanStatus
import app.search.section.PeopleListItem
import career.model.EntryStatus
import enums.ImageSize
import enums.UserRelation
import io.reactivex.rxjava3.functions.Function
import net.dorviria.R
import net.dorviria.domain.card.CardImage
import net.dorviria.domain.card.CardImageUrlFactory
import net.dorviria.domain.user.UserIcon
import option.NoneOption
import option.Options
import option.SomeOption

internal class ContactPostItMapper(private val source: RecentlyAccessedCardSource) : Function<List<PersonWithCardEntryStatus>, List<PeopleListItem.RecentlyAccessedCard>> {
    override fun apply(first: List<PersonWithCardEntryStatus>): List<PeopleListItem.RecentlyAccessedCard> {
        val recentlySource = source
        // The lambda parameter shadows the source field, so the field is copied to recentlySource
        // first.
        return first.map { source ->
            val friendErrorTextRes = (if (source.publicPersonBasic.personKind == UserRelation.FRIEND && source.summarizedStatus == EntryStatus.SummarizedStatus.FAILED) {
                // Only a friend whose entry failed gets an alert. The resource id is turned into
                // text by the map below, and NoneOption stays empty.
                SomeOption(R.string.contact_post_it_error)
            } else {
                NoneOption
            }).map {
                recentlySource.context.getString(it)
            }

            val card = source.publicPersonBasic
            val personUuid = card.personId

            // The same isLinked flag picks the Eight image source here and the LINKED icon
            // below, so the two stay consistent.
            val userImageUrlSource = if (card.isLinked) {
                CardImageUrlFactory.PersonalCardEightImageSource(personUuid)
            } else {
                CardImageUrlFactory.PersonalCardImageSource(personUuid)
            }
            val url: CardImage.Url = userImageUrlSource.defaultUrl(size = ImageSize.THUMBNAIL)

            // Eight users whose card entry is in progress show the updating label instead of the name
            val isPendingCompany = card.personKind == UserRelation.EIGHT_USER &&
                source.summarizedStatus == EntryStatus.SummarizedStatus.IN_PROGRESS
            // Example: a person of kind EIGHT_USER with status IN_PROGRESS shows the updating
            // string, while a FRIEND with the same status keeps the name.
            val textName = if (isPendingCompany) {
                recentlySource.context.getString(R.string.contact_post_it_updating)
            } else {
                // Reached only when the label is not substituted.
                card.name
            }

            val cardLinkStatus = if (card.isLinked) {
                LinkStatusIcon.LINKED
            } else {
                LinkStatusIcon.NONE
            }
            val cardStatus = Options.ofNullable(source.summarizedStatus)
            // A blank photo URL falls back to UserIcon.NoImage, so the value passed in here is
            // never null.
            val imageIcon = Options.ofNullable(
                card.photoURL.takeIf(String::isNotBlank)?.run(UserIcon::Url)
                    ?: UserIcon.NoImage
            )
            // FRIEND gets a red contact input error for FAILED and a purple partial indicator for
            // IN_PROGRESS. EIGHT_USER gets Red(0) for FAILED and the purple updating indicator for
            // IN_PROGRESS. Any other kind or status gives NoneOption.
            val showErrorStatus = when (card.personKind) {
                UserRelation.FRIEND -> when (source.summarizedStatus) {
                    EntryStatus.SummarizedStatus.FAILED -> {
                        SomeOption(ScanStatus.Indicator.Red(R.string.contact_input_error))
                    }
                    EntryStatus.SummarizedStatus.IN_PROGRESS -> {
                        SomeOption(ScanStatus.Indicator.Purple(R.string.contact_post_it_partial))
                    }
                    else -> NoneOption
                }
                UserRelation.EIGHT_USER -> when (source.summarizedStatus) {
                    EntryStatus.SummarizedStatus.FAILED -> {
                        SomeOption(ScanStatus.Indicator.Red(0))
                    }
                    EntryStatus.SummarizedStatus.IN_PROGRESS -> {
                        SomeOption(ScanStatus.Indicator.Purple(R.string.contact_post_it_updating))
                    }
                    else -> NoneOption
                }
                else -> {
                    NoneOption
                }
            }

            // A failed friend gets both fields: alert holds the failure text from above and sticky
            // holds the red indicator.
            PeopleListItem.RecentlyAccessedCard(
                personId = personUuid,
                personKind = card.personKind,
                linkStatusIcon = cardLinkStatus,
                cardImage = url,
                companyName = card.company,
                department = card.department,
                title = card.title,
                nameOrUpdatingStatus = textName,
                summarizedEntryStatus = cardStatus,
                userIcon = imageIcon,
                sticky = showErrorStatus,
                alert = friendErrorTextRes,
            )
        }
    }
}
