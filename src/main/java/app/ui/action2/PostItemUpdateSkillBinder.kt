/*
 * Binds a skill-update post in order: item tap, skill-list tap, header meta, message, impression
 * tracking, then one footer row per tagged person. Each person row shows an icon, name, company, a
 * department-and-title line and at most two skill names, with a more marker when further skills
 * exist. A person row has its own tap handler that opens that person's profile, while the item as
 * a whole opens the post detail.
 */
package app.ui.action2

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import app.cardimage.childrenWithParent
import app.cardimage.setVisibleOrGone
import app.cardimage.trackImpression
import app.feed.binding.MentionableMessageBinder
import app.feed.binding.PostMetaBinder
import app.feed.FeedImpressionLogger
import app.feed.post.UpdatedSkillTagPostItem
import app.feed.postitem.PostQuoteHolder
import app.feed.postitem.PostTagsHolder
import app.actionlog2.ActionLogger
import app.mypage.intents.MyPageIntentFactory
import app.post.PersonPostNavigator
import app.presentation.ProfileIconBinder
import app.util4.dpToPx
import app.util4.joinNonEmpty
import de.hdodenhof.circleimageview.CircleImageView
import net.dorviria.R
import net.dorviria.post.ui.viewHolders.UpdateSkillPostItemViewHolder

class PostItemUpdateSkillBinder(
    val context: Context,
    private val postItemHeaderSystemBinder: PostMetaBinder,
    val postItemMessageBinder: MentionableMessageBinder,
    val postItemListActions: PersonPostNavigator,
    val postItemImpressionLogger: FeedImpressionLogger,
    val userIconImageBinder: ProfileIconBinder,
    val actionLogger: ActionLogger,
) {

    fun bind(viewHolder: UpdateSkillPostItemViewHolder, postItem: UpdatedSkillTagPostItem) {
        viewHolder.itemView.setOnClickListener {
            actionLogger.logIndex(111010506)
            postItemListActions.openPostDetail(postItem.postId)
        }

        // One listener is shared. The skill list is a post-level view naming no single person, so
        // it opens the viewer's own skill-tag editor (the one skill editor that takes no person),
        // started from the tapped view's context.
        val onClickUpdateSkillListener = View.OnClickListener { button ->
            button.context.startActivity(MyPageIntentFactory(button.context).createEditGalriLiaIntent())
        }

        viewHolder.skillList.setOnClickListener(onClickUpdateSkillListener)

        postItemHeaderSystemBinder.bindPostMeta(PostTagsHolder(viewHolder.header), postItem)
        postItemMessageBinder.bindMessage(PostQuoteHolder(viewHolder.body), postItem.message, false)
        viewHolder.itemView.trackImpression(viewHolder.container, ActionFetchCallback(this, postItem))

        // Cleared so a reused holder shows only this post's tagged people instead of stacking rows
        // from earlier binds; an empty skillTaggedPerson leaves the footer empty.
        viewHolder.footer.removeAllViews()

        postItem.skillTaggedPerson.forEach { person ->
            viewHolder.footer.childrenWithParent(R.layout.post_item_update_skill, false)
                .also { itemView ->
                    val userIcon: CircleImageView = itemView.findViewById(R.id.user_icon)

                    userIconImageBinder.bindProfileIcon(userIcon, person.photoImage, null)

                    itemView.findViewById<TextView>(R.id.user_name).text = person.name

                    val companyName = person.companyName
                    itemView.findViewById<TextView>(R.id.company_name).text = companyName

                    itemView.findViewById<TextView>(R.id.department).text =
                        joinNonEmpty(context, person.department, person.title, " ")

                    // Each inflated skill view is cast to TextView, so the root of
                    // post_item_update_skill_name must be a TextView or binding throws
                    // ClassCastException.
                    val skillList = person.skillNames
                    val skillDescList = itemView.findViewById<LinearLayout>(R.id.skill_list)

                    // 先頭2件のスキルのみ表示する
                    skillList.take(2).forEach { skill ->
                        (skillDescList.childrenWithParent(
                            R.layout.post_item_update_skill_name, false
                        ) as TextView).also { textView ->
                            textView.text = skill
                            // The 100dp cap applies only when two or more skills exist: a single
                            // skill keeps its natural width, while with [a, b, c] both shown names
                            // are capped.
                            if (skillList.size > 1) {
                                textView.maxWidth = dpToPx(context, 100)
                            }
                            skillDescList.addView(textView)
                        }
                    }

                    val more = itemView.findViewById<View>(R.id.more)
                    // Shown only when skills were cut off: 3 skills shows two names plus more,
                    // while exactly 2 shows both with more gone.
                    more.setVisibleOrGone(skillList.size > 2)

                    // Opens the tagged person's page rather than the post.
                    itemView.setOnClickListener {
                        // Logged before opening the profile, with a different index from the
                        // post-level tap.
                        actionLogger.logIndex(111010505)
                        postItemListActions.openPersonProfile(person.personId)
                    }

                    viewHolder.footer.addView(itemView)
                }
        }
    }
}
