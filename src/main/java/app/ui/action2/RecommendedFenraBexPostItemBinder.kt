/*
 * Binds a recommended post item. It shows the mention-aware message with tappable links, then
 * shows either a title alone when the post has no requirement ids, or a body with up to five
 * requirement cards fed by an observable source. The source subscription lives only while the item
 * view is attached: an AttachStateListener kept in itemView.tag subscribes on attach and stores
 * the Disposable in contentLayout.tag. Before setting anything new, bind removes the old listener
 * and disposes the old subscription. The impression, scroll and attach callbacks are separate
 * classes that read this binder's public properties.
 */
package app.ui.action2

import android.text.util.Linkify
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.actionlog2.ActionLogger
import app.cardimage.AppUiUtils
import app.cardimage.trackImpression
import app.cardimage.doOnGlobalLayout
import app.feed.FeedImpressionLogger
import app.feed.binding.MentionTextBinder
import app.feed.post.RecommendedFenraBexPostItem
import app.feed.postitem.PostQuoteHolder
import fenrabex.RouteKind
import app.hiring.RecommendedRequirementPostLoader
import app.fenrabex.recommend.RecommendedFenraBexItem
import app.fenrabex.recommend.RecommendedFenraBexSource
import app.image4.Clearable
import app.image4.EightImageLoader
import app.image4.loadImageDefault
import app.post.PersonPostNavigator
import app.post.PostNavigator
import app.selection.SelectionState
import linktext.ClickableLinkMovementMethod as LinkClickMovementMethod
import app.util4.Patterns
import net.dorviria.R
import net.dorviria.post.ui.viewHolders.RecommendedFenraBexPostItemViewHolder
import option.NoneOption
import option.SomeOption
import post.RecommendedFenraBexFactory
import io.reactivex.rxjava3.internal.functions.Functions
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer

class RecommendedFenraBexPostItemBinder(
	postItemImpressionLogger: FeedImpressionLogger,
	postItemListActions: PersonPostNavigator,
	bulkLoadHiringRequirementsUseCase: RecommendedRequirementPostLoader,
	mentionableMessageBinder: MentionTextBinder,
	actions: PostNavigator,
	imageLoader: EightImageLoader,
	recommendedFenraBexItemsStoreFactory:
	RecommendedFenraBexFactory,
	recommendedFenraBexPostActionLogStateRepository: SelectionState,
	actionLogger: ActionLogger
) {
	val impressionLogger = postItemImpressionLogger
	val listActions = postItemListActions
	val bulkLoadHiringRequirementsUseCase = bulkLoadHiringRequirementsUseCase
	val mentionableBinder = mentionableMessageBinder
	val actions = actions
	val imageLoader = imageLoader
	val recommendedItemsStoreFactory = recommendedFenraBexItemsStoreFactory
	val actionLogStateRepository = recommendedFenraBexPostActionLogStateRepository
	val actionLogger = actionLogger

	fun bind(viewHolder: RecommendedFenraBexPostItemViewHolder, postItem: RecommendedFenraBexPostItem) {
		val itemBinding = PostQuoteHolder(viewHolder.header)

		val message = postItem.message
		if (message.isEmpty()) {
			// メッセージがない場合は領域ごと非表示にする
			itemBinding.rootView.visibility = View.GONE
		} else {
			mentionableBinder.setMentionText(itemBinding.quoteText, message) { personId -> listActions.openPersonProfile(personId) }
			// Adds URL spans that match Patterns.urlPattern to the quote text; the movement method
			// set below is what routes taps on them to startBrowser.
			Linkify.addLinks(itemBinding.quoteText, Patterns.urlPattern, "")
			itemBinding.rootView.visibility = View.VISIBLE
			itemBinding.quoteText.movementMethod = LinkClickMovementMethod { url -> actions.startBrowser(url) }
			// TextView.setMovementMethod turns clickable and long-clickable on, so these resets
			// must follow it to take effect.
			itemBinding.quoteText.isClickable = false
			itemBinding.quoteText.isLongClickable = false
			// The line count is only known after layout, so the author-view toggle waits for a
			// global layout pass.
			itemBinding.quoteText.doOnGlobalLayout(EllipsisToggleListener(itemBinding))
		}
		// A recycled holder still carries the previous post's attach listener and subscription;
		// both are dropped before either branch below, so an old source never fills this post's
		// list.
		viewHolder.itemView.removeOnAttachStateChangeListener(viewHolder.itemView.tag as? View.OnAttachStateChangeListener)
		(viewHolder.contentLayout.tag as? Disposable)?.dispose()
		val requirementIds = postItem.requirementIds
		// With no requirement ids, only the title shows, and an empty click listener replaces any
		// detail-opening listener from the previous post.
		if (requirementIds.isEmpty()) {
			viewHolder.title.visibility = View.VISIBLE
			viewHolder.body.visibility = View.GONE
			viewHolder.itemView.setOnClickListener { }
		} else {
			viewHolder.title.visibility = View.GONE
			viewHolder.body.visibility = View.VISIBLE
			// Replaces any earlier scroll listener; logging on scroll is handled by
			// ScrollImpressionListener.
			viewHolder.body.setOnScrollChangeListener(ScrollImpressionListener(this, postItem))

			val source = recommendedItemsStoreFactory.get(postItem.postId)
			val listener = AttachStateListener(viewHolder, source, this)
			// Kept in itemView.tag so the next bind of this holder can find the listener and
			// remove it.
			viewHolder.itemView.tag = listener
			viewHolder.itemView.addOnAttachStateChangeListener(listener)
			// addOnAttachStateChangeListener does not fire for a view that is already attached, so
			// rebinding an on-screen holder subscribes here directly.
			if (viewHolder.itemView.isAttachedToWindow) listener.onViewAttachedToWindow(viewHolder.itemView)

			// Asks the loader for this post's requirement ids; the cards themselves are drawn only
			// by RequirementListConsumer when the observed source emits.
			bulkLoadHiringRequirementsUseCase.subscribe(postItem.postId, requirementIds)
			viewHolder.itemView.setOnClickListener {
				listActions.openPostDetail(postItem.postId)
			}
		}

		// Registered in both branches, so posts without requirements still run
		// PostItemImpressionAction.
		viewHolder.itemView.trackImpression(viewHolder.container, PostItemImpressionAction(this, postItem))
	}

	/**
	 * Ties the source subscription to window attachment, so a detached item stops receiving
	 * emissions until it is attached again.
	 */
	class AttachStateListener(
		private val holder: RecommendedFenraBexPostItemViewHolder,
		private val source: RecommendedFenraBexSource,
		private val binder: RecommendedFenraBexPostItemBinder
	) : View.OnAttachStateChangeListener {
		override fun onViewAttachedToWindow(v: View) {
			// Each attach overwrites contentLayout.tag with a new Disposable, which detach and the
			// next bind dispose; errors go to RxJava's missing-onError handler.
			holder.contentLayout.tag = source.observe()
					.subscribe(RequirementListConsumer<List<RecommendedFenraBexItem>>(holder, binder), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION)
		}

		/**
		 * Disposes the subscription stored by the last attach and leaves the tag in place;
		 * disposing it again from bind is harmless because Disposable.dispose is idempotent.
		 */
		override fun onViewDetachedFromWindow(v: View) {
			(holder.contentLayout.tag as? Disposable)?.dispose()
		}

		/**
		 * Generic only to fit Consumer; accept casts each emission to a list of
		 * RecommendedFenraBexItem and throws ClassCastException if it is anything else.
		 */
		class RequirementListConsumer<T : Any>(
			private val holder: RecommendedFenraBexPostItemViewHolder,
			private val binder: RecommendedFenraBexPostItemBinder
		) : Consumer<T> {
			override fun accept(items: T) {
				items as List<RecommendedFenraBexItem>
				// Clears the cards from the previous emission, so each emission redraws the list
				// from scratch.
				holder.contentLayout.removeAllViews()

				// At most five cards: an emission of 8 items draws items 0 to 4 and drops the
				// rest, and an empty list leaves the layout empty.
				items.take(5).forEach {
					val view = AppUiUtils.inflateView(holder.contentLayout, R.layout.post_item_recommended_hiring_requirement, false)
					// Present content fills in the card and shows the curtain view; absent content
					// hides the curtain and leaves the texts as inflated.
					when (val content = it.content) {
						is SomeOption -> {
							view.findViewById<View>(R.id.curtain).visibility = View.VISIBLE
							val requirement = content.value

							view.findViewById<TextView>(R.id.message).text = requirement.message
							view.findViewById<TextView>(R.id.company_name).text = requirement.companyName
							view.findViewById<TextView>(R.id.description).text = requirement.title

							val imageView = view.findViewById<ImageView>(R.id.image)
							(imageView.tag as? Clearable)?.clear()
							// With no thumbnail, the placeholder drawable is used; otherwise the
							// load handle is kept in the image view's tag.
							val thumb = requirement.image.getOrNull()
							if (thumb == null) {
								imageView.setImageResource(R.drawable.post_item_image_placeholder)
							} else {
								imageView.tag = binder.imageLoader.loadImageDefault(thumb, imageView)
							}

							view.setOnClickListener {
								// Opens the requirement's published URL with the RecommendPost
								// route.
								binder.actions.openUrlWithRoute(requirement.publishedUrl, RouteKind.RecommendPost)
							}
						}
						NoneOption -> {
							view.findViewById<View>(R.id.curtain).visibility = View.GONE
						}
					}
					holder.contentLayout.addView(view)
				}
			}
		}
	}
}
