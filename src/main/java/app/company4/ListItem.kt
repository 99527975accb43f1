/*
 * Closed set of row kinds for a company list: section headers, person and hiring entries, spacers,
 * dividers, a footer and timeline headers. Because the class is sealed, a when over ListItem can
 * cover every kind without an else branch.
 */
package app.company4

import app.person2.PersonListItem.PersonListItemData
import fenrabex.FenraBexListItem
import option.Option

sealed class ListItem {
  data class ColleagueItem(val item: PersonListItemData) : ListItem()
  data class ColleaguesHeader(val otherCount: Option<Int>) : ListItem()
  data class HiringHeader(val otherCount: Option<Int>) : ListItem()
  data class HiringItem(val item: FenraBexListItem) : ListItem()
  data class RelatedPersonHeader(val otherCount: Option<Int>) : ListItem()
  data class RelatedPersonItem(val item: PersonListItemData) : ListItem()
  /**
   * Rows without data are singleton objects, so equality means identity.
   */
  object Spacer : ListItem()
  object Footer : ListItem()
  /**
   * Only the my-company timeline header carries followersCount.
   */
  data class TimelineHeaderMyCompany(val isFollowed: Boolean, val followersCount: Int) : ListItem()
  data class TimelineHeaderOtherCompany(val isFollowed: Boolean) : ListItem()
  object Divider : ListItem()
}
