/*
 * Binds a post-detail item showing recommended fenraBex entries. bind sets the message, asks the
 * factory for a source keyed by post id, and replaces the item view's attach listener, keeping the
 * current listener in the item view's tag. While attached, the listener holds a subscription to
 * the source in the container's tag and disposes it on detach. Each emitted list rebuilds the
 * container with one inflated row per item; rows with content get texts, a company logo, an image
 * and a click that opens the item's URL.
 */
package app.postdetail

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.cardimage.inflateView
import app.feed.post.RecommendedFenraBexPostItem
import app.fenrabex.recommend.RecommendedFenraBexItem
import app.fenrabex.recommend.RecommendedFenraBexSource
import app.image4.Clearable
import app.image4.EightImageLoader
import app.image4.loadImageDefault
import app.listeners.PostMessageBinder
import app.post.PostNavigator
import app.presentation.CompanyLogoBinder
import fenrabex.RouteKind
import net.dorviria.R
import net.dorviria.component.postDetail.ui.postDetail.viewHolders.PostDetailRecommendedFenraBexPostItemViewHolder
import option.NoneOption
import option.SomeOption
import postdetail.MessageViewHolder
import post.RecommendedFenraBexFactory
import io.reactivex.rxjava3.internal.functions.Functions
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer

class RecommendedFenraBexBinder(
    private val postDetailMessageBinder: PostMessageBinder,
    private val imageLoader: EightImageLoader,
    private val recommendedFenraBexItemsStoreFactory: RecommendedFenraBexFactory,
    private val companyLogoIconImageBinder: CompanyLogoBinder,
    private val postItemActions: PostNavigator,
) {
    public fun bind(viewHolder: PostDetailRecommendedFenraBexPostItemViewHolder, postItem: RecommendedFenraBexPostItem) {
        postDetailMessageBinder.bindMessage(MessageViewHolder(viewHolder.primaryLazyView.value as TextView), postItem)

        // A source is requested from the factory for this post id on every bind; nothing
        // subscribes until the attach listener runs.
        val fenraBexItems = recommendedFenraBexItemsStoreFactory.get(postItem.postId)

        // The previous listener is kept in the tag so that it can be removed when the holder is rebound.
        var listener = viewHolder.itemView.tag
        // Removing the listener stored by an earlier bind stops it from subscribing to that bind's
        // source on later attaches.
        viewHolder.itemView.removeOnAttachStateChangeListener(listener as? View.OnAttachStateChangeListener)
        listener = RecommendedFenraBexAttachListener(viewHolder, fenraBexItems, this)
        viewHolder.itemView.setTag(listener)
        viewHolder.itemView.addOnAttachStateChangeListener(listener)
        // If the view is already attached, no attach callback will come, so detaching then
        // attaching by hand disposes the subscription kept in the container's tag and subscribes
        // to the new source.
        if (viewHolder.itemView.isAttachedToWindow) {
            listener.onViewDetachedFromWindow(viewHolder.itemView)
            listener.onViewAttachedToWindow(viewHolder.itemView)
        }
    }

    private class RecommendedFenraBexAttachListener(
        private val holder: PostDetailRecommendedFenraBexPostItemViewHolder,
        private val source: RecommendedFenraBexSource,
        private val binder: RecommendedFenraBexBinder,
    ) : View.OnAttachStateChangeListener {
        override fun onViewAttachedToWindow(v: View) {
            // The Disposable is stored in the container's tag, replacing any earlier one, so
            // detach must run before attach to dispose that one first; errors go to RxJava's
            // missing-error handler and completion does nothing.
            holder.getFenraBexContainer().tag = source.observe().subscribe(
                RecommendedFenraBexListConsumer<Any>(holder, binder),
                Functions.ON_ERROR_MISSING,
                Functions.EMPTY_ACTION,
            )
        }

        override fun onViewDetachedFromWindow(v: View) {
            // A tag that is not a Disposable, such as null before any attach, skips disposal.
            val observableTag = holder.getFenraBexContainer().tag as? Disposable
            observableTag?.dispose()
        }
    }

    private class RecommendedFenraBexListConsumer<T>(
        private val holder: PostDetailRecommendedFenraBexPostItemViewHolder,
        private val binder: RecommendedFenraBexBinder,
    ) : Consumer<Any> {
        override fun accept(t: Any) {
            // Each emitted list replaces all rows from the previous emission.
            holder.getFenraBexContainer().removeAllViews()
            (t as List<RecommendedFenraBexItem>).forEach { fenraBexItem ->
                val fenraBexView = holder.getFenraBexContainer().inflateView(
                    R.layout.post_detail_item_recommended_hiring_requirement, false)
                val fenraBexContent = fenraBexItem.content
                // An item with NoneOption content still has its freshly inflated row added below,
                // left with the layout's own contents.
                when (fenraBexContent) {
                    is SomeOption -> {
                        val fenraBexContentEntity = fenraBexContent.value
                        fenraBexView.findViewById<TextView>(R.id.reason).apply {
                            text = fenraBexContentEntity.message
                        }
                        fenraBexView.findViewById<TextView>(R.id.company_name).apply {
                            text = fenraBexContentEntity.companyName
                        }
                        fenraBexView.findViewById<TextView>(R.id.title).apply {
                            text = fenraBexContentEntity.title
                        }
                        val iconView = fenraBexView.findViewById<ImageView>(R.id.company_icon)
                        binder.companyLogoIconImageBinder.bindCompanyLogo(iconView, fenraBexContentEntity.companyLogoIcon)

                        fenraBexView.findViewById<ImageView>(R.id.image).apply {
                            // Any load handle in the image view's tag is cleared before either
                            // branch runs.
                            val imageObserver = this.tag as? Clearable
                            imageObserver?.clear()
                            val loadableImageContainer = fenraBexContentEntity.image.orNull()
                            if (loadableImageContainer == null) {
                                // With no image, a fixed drawable resource is shown and no new
                                // load handle is stored.
                                setImageResource(2131231488)
                            } else {
                                tag = binder.imageLoader.loadImageDefault(loadableImageContainer, this)
                            }
                        }
                        // Each row's click uses the publishedUrl captured for that row.
                        fenraBexView.setOnClickListener {
                            binder.postItemActions.openUrlWithRoute(fenraBexContentEntity.publishedUrl, RouteKind.RecommendPost)
                        }
                    }
                    NoneOption -> {}
                }
                // Rows are added in the order of the emitted list.
                holder.getFenraBexContainer().addView(fenraBexView)
            }
        }
    }
}
