/*
 * Defines the row types of a search people list, each exposing an id through Identifiable so that
 * rows can be told apart. Section-level rows (the empty state, recommendations and the header)
 * return their own class as id, so two rows of the same type share an id. Card rows return the
 * person's id and also implement PersonListItem.PersonListItemData, so they carry the same person
 * fields as other person rows.
 */
package app.search.section

import app.identity.Identifiable
import app.person2.LinkStatusIcon
import app.person2.PersonListItem
import app.scan.status.ScanStatus
import career.model.EntryStatus
import enums.UserRelation
import net.dorviria.R
import net.dorviria.domain.card.CardImage
import net.dorviria.domain.person.PersonId
import net.dorviria.domain.skill.SkillTag
import net.dorviria.domain.user.UserIcon
import option.Option

/**
 * 検索一覧の 表示要素用データの定義
 */
sealed interface PeopleListItem : Identifiable {

    object EmptyItem : PeopleListItem {
        override val id: Any
            get() = EmptyItem::class.java
    }

    data class PeopleRecommendations(val values: ArrayList<PeopleRecommendation>) : PeopleListItem {
        override val id: Any
            get() = PeopleRecommendations::class.java
    }

    /**
     * Not a PeopleListItem itself; it appears only inside PeopleRecommendations.values, pairing a
     * skill tag with a people count and photo icons.
     */
    data class PeopleRecommendation(
        val skillTag: SkillTag,
        val peopleCount: Int,
        val photoIcons: ArrayList<UserIcon>,
    )

    /**
     * heading is a string resource id, defaulting to the recently viewed business cards label.
     */
    data class RecentlyAccessedCardsSectionHeader(
        val heading: Int = R.string.search_result_screen_recently_viewed_business_cards
    ): PeopleListItem {
        override val id: Any
            get() = RecentlyAccessedCardsSectionHeader::class.java
    }

    data class RecentlyAccessedCard(
        override val personId: PersonId,
        override val personKind: UserRelation,
        override val linkStatusIcon: LinkStatusIcon,
        override val cardImage: CardImage.Url,
        override val companyName: String,
        override val department: String,
        override val title: String,
        override val nameOrUpdatingStatus: String,
        override val summarizedEntryStatus: Option<EntryStatus.SummarizedStatus>,
        override val userIcon: Option<UserIcon>,
        override val sticky: Option<ScanStatus.Indicator>,
        override val alert: Option<String>,
    ) : PeopleListItem, PersonListItem.PersonListItemData {
        /**
         * Keyed by personId, so two cards for the same person get the same id.
         */
        override val id: Any
            get() = personId
    }
}
