/*
 * Adjusts detail items when the profile shown is the current user's: skill tag contents drop their
 * interested mark and the skill tag header loses its count. Every item of someone else's profile,
 * and items of other kinds, pass through unchanged.
 */
package app.person.store

import app.persondetail.CardDetailItem
import tag.TagItem

class SkillTagItemUpdater(val owner: ProfileCardDetailStore) : (Any) -> Any {
    override fun invoke(p1: Any): Any {
        val item = p1 as CardDetailItem
        if (owner.myPersonIdChecker.isMe(owner.personId)) {
            return when {
                // Only SkillTag2 content is changed; other content is rewrapped as it is in a new
                // TagContent.
                item is CardDetailItem.TagListItem.TagContent -> {
                    val content = item.content
                    CardDetailItem.TagListItem.TagContent(
                        when (content) {
                            is TagItem.SkillTag2 -> {
                                content.copy(isInterested = false)
                            }
                            else -> content
                        }
                    )
                }
                item is CardDetailItem.TagListItem.TagHeader && item.tag == CardDetailItem.TagListItem.TagType.SKILL -> {
                    item.copy(
                        title = when (val itemTitle = item.title) {
                            is CardDetailItem.TagListItem.TagHeader.TagHeaderTitle.TagTitleStyle -> {
                                // A styled title becomes a zero skill count; other titles are
                                // kept, but hasItem is cleared either way.
                                CardDetailItem.TagListItem.TagHeader.TagHeaderTitle.TagCountTitle.SkillTagCount(0)
                            }
                            else -> itemTitle
                        },
                        hasItem = false
                    )
                }
                else -> item
            }
        }
        return item
    }
}
