/*
 * Binds the person author header of a post. It sets the profile icon, the name with a status icon
 * at its end, the company, department and title line, and the relative posted time. Both the icon
 * and the name open the person's page. bind also adds the overflow menu for the item.
 */
package app.feed.binding

import android.view.View
import app.cardimage.setEndDrawableSized
import app.feed.post.FeedItem
import app.feed.postitem.PersonHeader
import app.feed.postitem.PostTimeHolder
import app.post.PostNavigator
import app.presentation.ProfileIconBinder

class UserItemBinder(
    private val actions: PostNavigator,
    private val userIconImageBinder: ProfileIconBinder,
) {
    fun bindUser(
        author: PersonHeader,
        publisher: FeedItem.Publisher.PersonPublisher,
        postedAt: Long,
    ) {
        val personId = publisher.personId
        author.view.visibility = View.VISIBLE
        userIconImageBinder.bindProfileIcon(author.userIcon, publisher.icon, null)
        // personId is read once above, so both click listeners capture the same value.
        author.userIcon.setOnClickListener { actions.showPersonPage(personId) }
        author.name.text = publisher.name
        author.name.setOnClickListener { actions.showPersonPage(personId) }
        author.department.text = publisher.companyNameDepartmentAndTitle
        author.name.setEndDrawableSized(publisher.statusIcon)
        author.postedAt.setReferenceTime(postedAt)
    }

    /**
     * The holder serves as the PersonHeader, and the menu is anchored to the clicked action button
     * with the whole item.
     */
    fun bind(viewHolder: PostTimeHolder, postItem: FeedItem.PublisherItem) {
        val style = postItem.style
        bindUser(viewHolder, style.publisher, style.postedAt.time)
        (viewHolder.actionButton.value as View).setOnClickListener {
            actions.showMenu(it, postItem)
        }
    }
}
