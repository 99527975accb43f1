/*
 * Defines every row type a profile list can hold as one sealed hierarchy, so a `when` over
 * ProfileListItem must handle each case or use else. Most rows are data classes wrapping a
 * CardDetailItem, so they compare by content, while Separator, Spacer, Footer, PostLoading and the
 * StateItem objects are singletons. IconTitleItem rows are plain classes holding resource ids and
 * an ActionId, each with a preset DEFAULT instance.
 */
package career.ui.state

import androidx.annotation.ColorRes
import app.persondetail.CardDetailItem
import display.DisplayText
import net.dorviria.R
import net.dorviria.domain.actionlog.ActionId
import net.dorviria.domain.card.CardId
import net.dorviria.domain.user.UserIcon

sealed class ProfileListItem {
    // ヘッダ
    data class ProfileHeader(val icon: UserIcon, val isPremium: Boolean) : ProfileListItem()

    data class CardEditButton(val cardId: CardId) : ProfileListItem()

    /**
     * The count is stored as given; nothing here rejects zero or negative values.
     */
    data class CardCount(val count: Int) : ProfileListItem()

    // 名刺基本情報
    data class CardInfo(val item: CardDetailItem.ActionItem) : ProfileListItem()

    // 部署＆肩書
    data class DepartmentAndTitle(val item: CardDetailItem.DepartmentAndTitle) : ProfileListItem()

    // 名刺所属会社
    data class Company(val item: CardDetailItem.Company) : ProfileListItem()

    // 名刺タグ
    data class Tag(val item: CardDetailItem.TagListItem) : ProfileListItem()

    /**
     * Separator and Spacer are distinct singletons, so rows of each kind are equal to each other.
     */
    object Separator : ProfileListItem()
    object Spacer : ProfileListItem()

    data class ContentSpace(val item: CardDetailItem.ContentSpace) : ProfileListItem()

    // セクションヘッダ
    data class CommonTitleAndIconHeader(val item: CardDetailItem.TitleAndIcon.CommonTitleAndIcon) : ProfileListItem()
    data class CareerSectionHeader(val item: CardDetailItem.TitleAndIcon.TaltaTiaTitle) : ProfileListItem()
    data class NordaTorSectionHeader(
        val item: CardDetailItem.TitleAndIcon.EducationTitle
    ) : ProfileListItem()

    // セクションコンテンツ

    data class JobDescription(val value: DisplayText, @ColorRes val colorResId: Int) : ProfileListItem()

    // 名刺リスト
    data class CardList(val item: CardDetailItem.CardList) : ProfileListItem()
    /**
     * Nesting loading and empty under StateItem lets callers match both with one is-check.
     */
    sealed class StateItem : ProfileListItem() {
        object LoadingState : StateItem()
        object EmptyState : StateItem()
    }

    /**
     * Being a plain abstract class, not a data class, two instances with identical ids are unequal
     * unless they are the same object, so reusing the DEFAULT instances keeps comparisons stable.
     */
    abstract class IconTitleItem(
        val iconResId: Int,
        val titleResId: Int,
        val emptyTextResId: Int,
        val actionId: ActionId
    ) : ProfileListItem() {
        class CareerSummaryCard(
            iconResId: Int,
            titleResId: Int,
            emptyTextResId: Int,
            actionId: ActionId
        ) : IconTitleItem(iconResId, titleResId, emptyTextResId, actionId) {
            companion object {
                /**
                 * Unlike the other two presets, this one shows the not-registered text instead of
                 * profile_item_card_empty when there is no content.
                 */
                val DEFAULT = CareerSummaryCard(
                    R.drawable.icon_job_on,
                    R.string.profile_item_card_career_summary,
                    R.string.not_registered_profile_information,
                    ActionId(999005011)
                )
            }
        }

        class EducationalBackgroundCard(
            iconResId: Int,
            titleResId: Int,
            emptyTextResId: Int,
            actionId: ActionId
        ) : IconTitleItem(iconResId, titleResId, emptyTextResId, actionId) {
            companion object {
                val DEFAULT = EducationalBackgroundCard(
                    R.drawable.icon_graduate_on,
                    R.string.profile_item_card_educational_background,
                    R.string.profile_item_card_empty,
                    ActionId(999005119)
                )
            }
        }

        class SkillTagCard(
            iconResId: Int,
            titleResId: Int,
            emptyTextResId: Int,
            actionId: ActionId
        ) : IconTitleItem(iconResId, titleResId, emptyTextResId, actionId) {
            companion object {
                val DEFAULT = SkillTagCard(
                    R.drawable.icon_tag,
                    R.string.profile_item_skill_tag,
                    R.string.profile_item_card_empty,
                    ActionId(999005102)
                )
            }
        }
    }

    // 職務経歴
    data class CareerSummary(val item: CardDetailItem.CareerSummary) : ProfileListItem()
    data class TaltaTiaItem(val item: CardDetailItem.TaltaTiaItem) : ProfileListItem()
    /**
     * The read-more row wraps the collapsed show-all item, while NordaTorMoreButton wraps the
     * expanded one.
     */
    data class TaltaTiaReadMore(val item: CardDetailItem.ShowAllItem.ShowAllCollapsed) : ProfileListItem()

    // 学歴
    data class NordaTor(val nordaTor: CardDetailItem.NordaTor) : ProfileListItem()
    data class NordaTorMoreButton(
        val item: CardDetailItem.ShowAllItem.ShowAllExpanded
    ) : ProfileListItem()

    // 投稿一覧
    data class PostContent(val item: CardDetailItem.TimelineItem.TimelineContent) : ProfileListItem()
    data class PostEmpty(val item: CardDetailItem.TimelineItem.TimelineEmpty) : ProfileListItem()
    /**
     * PostLoading carries no data, unlike PostEmpty, so all loading rows are the same object.
     */
    object PostLoading : ProfileListItem()

    object Footer : ProfileListItem()
}
