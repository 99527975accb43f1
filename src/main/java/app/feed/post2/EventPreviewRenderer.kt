/*
 * Holds the views of a post preview on the compose screen and decides which preview layout a
 * compose state needs. resolvePreviewType picks OGP for any post that carries an image and for
 * every state that is not a user or company post. Otherwise it picks PERSON or COMPANY by the kind
 * of poster. Header views are found lazily by id, while most of the shared post's views come from
 * LazyFactory providers that receive this renderer. buildMentionedMessage turns a raw message and
 * its mentions into rendered text, resolving people through the repository given at construction.
 */
package app.feed.post2

import android.text.SpannableStringBuilder
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.feed.createpost.PostComposer
import app.aldanor.ListViewProvider
import app.aldanor.NikkeiViewProvider
import app.aldanor.ShimmerViewProvider
import app.aldanor.ViewFinderDialogSupplier
import app.aldanor.ViewFinderProgressSupplier
import app.image4.EightImageLoader
import lazyinit.LazyFactory
import app.mention.suggest.MentionRendererAdapter
import app.mention2.PlainMentionRenderer
import mention.MentionPersonRepository
import net.dorviria.R
import net.dorviria.domain.mention.Mention
import net.dorviria.domain.mention.MentionMessageParser
import net.dorviria.domain.mention.MentionResolver
import net.dorviria.domain.mention.MentionStorageHolder

internal class EventPreviewRenderer(
    internal val view: View,
    internal val imageLoader: EightImageLoader,
    private val eightPersonStorage: MentionPersonRepository) {
    companion object {
        // 画像付きの投稿はOGPとして、それ以外は投稿者の種類でプレビューを切り替える
        fun resolvePreviewType(composeState: PostComposer.ComposeState): PreviewType =
            when (composeState) {
                is PostComposer.ComposeState.Post.UserPost ->
                    if (composeState.imagePath.isNullOrEmpty()) PreviewType.PERSON
                    else PreviewType.OGP
                is PostComposer.ComposeState.Post.CompanyPost ->
                    if (composeState.imagePath.isNullOrEmpty()) PreviewType.COMPANY
                    else PreviewType.OGP
                else -> PreviewType.OGP
            }
    }

    enum class PreviewType { OGP, PERSON, COMPANY }

    private val avatarView by lazy { view.findViewById<ImageView>(R.id.avatar) }
    private val companyLogoView by lazy { view.findViewById<ImageView>(R.id.company_logo) }

    private val personNameView by lazy { view.findViewById<TextView>(R.id.person_name) }
    private val companyNameView by lazy { view.findViewById<TextView>(R.id.company_name) }
    private val positionView by lazy { view.findViewById<TextView>(R.id.position) }

    private val ogpView by lazy { view.findViewById<View>(R.id.ogp_preview_view) }

    // The shared post's views that SharedPostRenderer binds, each looked up on first read.
    internal val sourceCompanyImageView = LazyFactory.create(ShimmerViewProvider(this, 5))
    internal val sourceProfileImageView = LazyFactory.create(ListViewProvider(this, 6))
    internal val imageView = LazyFactory.create(NikkeiViewProvider(this, 4))
    internal val titleView = LazyFactory.create { view.findViewById<TextView>(R.id.title) }
    internal val messageView = LazyFactory.create(ViewFinderDialogSupplier(this, 7))
    internal val subtitleView = LazyFactory.create(ViewFinderProgressSupplier(this, 5))

    /**
     * Configures a new parser with the message, the mentions and a resolver, converts it into a
     * mentionable message, then renders that message through a plain mention renderer wrapped in
     * an adapter.
     */
    fun buildMentionedMessage(
            message: String,
            mentions: ArrayList<Mention>
    ): SpannableStringBuilder =
            MentionMessageParser().apply {
                this.message = message
                this.mentions = mentions
                // A new resolver and storage holder are built on each call, backed by the
                // repository passed to this renderer.
                resolver = MentionResolver(MentionStorageHolder(eightPersonStorage))
            }.toMentionableMessage().render(MentionRendererAdapter(PlainMentionRenderer()))
}
