/*
 * Binds the company author header of article posts: logo, name, posted time and a tap that opens
 * the company page, plus the overflow menu button. DisposableContainer is implemented by
 * delegating to a DisposableGroup created for each binder.
 */
package app.feed.binding

import android.view.View
import app.feed.post.FeedItem
import app.feed.postitem.CompanyHeader
import app.feed.postitem.PostAuthorHolder
import app.post.PostNavigator
import app.presentation.CompanyLogoBinder
import app.rx.zip.DisposableContainer
import app.rx.zip.DisposableGroup

class PostItemBinder(
    private val actions: PostNavigator,
    private val logoBinder: CompanyLogoBinder,
) : DisposableContainer by DisposableGroup() {

    fun bindCompany(
        companyHeader: CompanyHeader,
        publisher: FeedItem.Publisher.CompanyPublisher,
        referenceTime: Long,
    ) {
        logoBinder.bindCompanyLogo(companyHeader.icon, publisher.icon)
        companyHeader.view.visibility = View.VISIBLE
        companyHeader.view.setOnClickListener { actions.openCompanyPage(publisher.companyId) }
        companyHeader.companyName.text = publisher.name
        companyHeader.postedAt.setReferenceTime(referenceTime)
    }

    /**
     * The view holder is passed straight to bindCompany as the header. The menu is anchored to the
     * clicked action button.
     */
    fun bind(viewHolder: PostAuthorHolder, postItem: FeedItem.ArticleItem) {
        val style = postItem.style
        bindCompany(viewHolder, style.publisher, style.postedAt.time)
        viewHolder.actionButton.value.setOnClickListener { actions.showMenu(it, postItem) }
    }
}
