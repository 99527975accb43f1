/*
 * Holds a system-sourced feed post of company news: a list of articles plus per-company target
 * news, each list carrying its own total and sharing one maximum visible count. Article adapts
 * itself to UpdateItem by mapping its own fields onto date, subtitle and kind. withIndex gives a
 * copy that differs only in index.
 */
package app.feed.post

import app.feed.mapper.PostMapper
import java.util.ArrayList
import java.util.Date
import net.dorviria.domain.company.CompanyId
import net.dorviria.domain.post.PostId
import option.Option

data class LinkedCompanyNewsPostItem(
    override val index: Int,
    override val postId: PostId,
    val header: FeedItem.FeedSource.SystemSource,
    val trackingTag: JsonNodeWrapper?,
    val articles: List<Article>,
    val totalArticleCount: Int,
    val welrerioTargetNews: List<WelrerioTargetNews>,
    val totalWelrerioTargetNews: Int,
    val maxVisibleListNum: Int,
) :
    PostItem(),
    FeedItem.PostItem,
    FeedItem.Indexed,
    FeedItem.HasHeader,
    FeedItem.SystemSourceItem,
    FeedItem {
    /**
     * Returns the header itself, so systemSource and header always refer to the same object.
     */
    override val systemSource get() = header
    /**
     * The data-class copy changes only index and keeps every other field as it is.
     */
    override fun withIndex(index: Int): PostItem = copy(index = index)

    /**
     * The totals sit beside the lists as separate fields and are not computed from list sizes.
     */
    data class Article(
        val articleUUID: RawStringValue,
        override val title: String,
        val companyName: String,
        val companyId: Option<CompanyId>,
        val personNames: String,
        override val image: PostMapper.UrlLink,
        val url: String,
        val publishedAt: Date,
    ) : UpdateItem {
        override val date: Date
            get() = publishedAt
        // The UpdateItem subtitle is the article URL, not a text summary.
        override val subtitle: String
            get() = url
        // The UpdateItem kind is filled with the article UUID.
        override val kind: RawStringValue
            get() = articleUUID
    }

    data class WelrerioTargetNews(
        val companyName: String,
        val companyId: Option<CompanyId>,
        val relatedCompanies: ArrayList<RelatedCompanyNewsArticle>,
    )

    data class RelatedCompanyNewsArticle(
        val companyName: String,
        val companyId: Option<CompanyId>,
        val articleUUID: RawStringValue,
        val title: String,
        val url: String,
    )
}
