/*
 * Fills a skill-update post detail view holder. Post meta and the message are bound first. Then
 * one inflated row is added to the person list for each skill-tagged person. Each row gets the
 * person's icon, name, company, a department and title line, the joined skill names, and a click
 * listener built from this binder and that person. MappingFunction's kind 0 reads this binder's
 * public context.
 */
package app.postdetail

import android.content.Context
import android.widget.TextView
import androidx.compose.runtime.internal.StabilityInferred
import app.actionlog2.ActionLogger
import app.cardimage.inflateView
import app.feed.binding.PostMetaBinder
import app.feed.post.UpdatedSkillTagPostItem
import app.listeners.PostMessageBinder
import app.presentation.ProfileIconBinder
import net.dorviria.component.postDetail.ui.postDetail.viewHolders.PostDetailUpdatedSkillPostItemViewHolder
import util.joinNonEmpty
import app.post.PersonPostNavigator
import de.hdodenhof.circleimageview.CircleImageView
import kotlin.collections.joinToString
import net.dorviria.R
import tag.resolveDisplayName

@StabilityInferred(parameters = 0)
class PostDetailSkillPersonBinder(
    val context: Context,
    postItemHeaderSystemBinder: PostMetaBinder,
    private val postDetailMessageBinder: PostMessageBinder,
    private val userIconImageBinder: ProfileIconBinder,
    val actionLogger: ActionLogger,
    val postItemListActions: PersonPostNavigator,
) {
    fun bind(
        viewHolder: PostDetailUpdatedSkillPostItemViewHolder,
        postItem: UpdatedSkillTagPostItem,
    ) {
        viewHolder.postMetaHolder.apply {
            PostMetaBinder.bindPostMeta(this, postItem)
        }
        viewHolder.postMessageHolder.apply {
            postDetailMessageBinder.bindMessage(this, postItem)
        }
        viewHolder.personList.run {
            // The container is kept in view because inside the apply block below, this refers to
            // the inflated row.
            val view = this
            // Clears rows from an earlier bind, so rebinding a recycled holder does not stack
            // duplicate rows. An empty person list leaves the container empty.
            removeAllViews()
            postItem.skillTaggedPerson.forEach { person ->
                inflateView(R.layout.post_detail_part_skill_tagged_person, false).apply {
                    val imageView = findViewById<CircleImageView>(R.id.user_icon)
                    userIconImageBinder.bindProfileIcon(imageView, person.photoImage, null)
                    findViewById<TextView>(R.id.name).text = person.name
                    findViewById<TextView>(R.id.company_name).text = person.companyName
                    findViewById<TextView>(R.id.department_title).text =
                        this@PostDetailSkillPersonBinder.context.joinNonEmpty(person.department, person.title, " ")
                    // The skill names, already display strings, are joined with the common separator string.
                    findViewById<TextView>(R.id.skill_tag_names).text =
                        person.skillNames.joinToString(this@PostDetailSkillPersonBinder.context.getString(R.string.common_separator))
                    // Kind 2 of the shared click listener receives this binder and the person.
                    setOnClickListener(PostDetailClickListener(2, this@PostDetailSkillPersonBinder, person))
                    // Each row is added to the container only after its fields and click listener
                    // are set.
                    view.addView(this)
                }
            }
        }
    }
}
