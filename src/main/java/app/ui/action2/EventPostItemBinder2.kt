/*
 * Binds the content area of a feed post that shares an on-air event, and keeps it in step with
 * that event's state. bindEventPost first sets the comment count and bottom border, then
 * subscribes to the state repository's stream for this one event id. Each state it receives
 * chooses which of the loading, error and preview views is shown, and sets the participant title,
 * the like button's look and listener, and the row's bottom margin. The subscription is handed to
 * attachDisposable together with this binder and the row's root layout. Any border update must run
 * after the title or comment count it reads.
 */
package app.ui.action2

import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import app.actionlog2.ActionLogger
import app.cardimage.AppUiUtils
import app.cardimage.attachDisposable
import app.cardimage.setTextOrGone
import app.cardimage.setVisibleOrGone
import app.feed.binding.OnAirEventUnlikeClickListener
import app.feed.post.FeedItem
import app.feed.postitem.PostContentHolder
import app.onair.eventdetail.EventDetailViewBinder
import app.post.PostNavigator
import app.rx.zip.DisposableContainer
import app.rx.zip.DisposableGroup
import app.rx.zip.mapValues
import app.rx.zip.observeOnMainObservable
import app.util4.DimensionUtils
import com.google.android.material.button.MaterialButton
import eventpreview.EventPreviewState.EventPreviewData.LikeActionStatus as EventLikeActionStatus
import eventpreview.EventPreviewState
import net.dorviria.R
import net.dorviria.domain.actionlog.ActionId
import onair3.OnAirDependencies
import onair3.OnAirEventLoader
import onair3.OnAirStateMapper
import onairfilter.OnAirEventIdPredicate
import option.Options
import io.reactivex.rxjava3.internal.functions.Functions
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.disposables.Disposable

/**
 * Implements DisposableContainer by passing add and dispose straight to its own DisposableGroup,
 * so subscriptions registered through attachDisposable with this binder end up in that group.
 */
class EventPostItemBinder2(
        val eventPreviewBinder: EventDetailViewBinder,
        val postItemEventLikeBinder: PostItemActionLogging,
        val eventSharePostContentItemStore: OnAirDependencies,
        val actions: PostNavigator,
        val actionLogger: ActionLogger) : DisposableContainer {
    val disposables: DisposableGroup = DisposableGroup()

    override fun add(disposable: Disposable, tag: String?) = disposables.add(disposable, tag)

    override fun dispose(tag: String?) = disposables.dispose(tag)

    /**
     * Precondition: the root layout's layoutParams must be ViewGroup.MarginLayoutParams, because
     * setBottomMargin casts them on every state.
     */
    fun bindEventPost(viewHolder: PostContentHolder, postItem: FeedItem.OnAirEventInfo, actionIds: ActionIds) {
        with(viewHolder) {
            with(commentCount.value) {
                // attendeeCount supplies the count; for example, 0 hides the view, and 3 shows the
                // plural text for 3.
                text = AppUiUtils.getQuantityText(rootLayout.context, R.plurals.post_commented_user_count, postItem.attendeeCount)
                setVisibleOrGone(postItem.attendeeCount > 0)
            }

            // Must come after the comment count's visibility is set, because the border reads that
            // visibility; it runs again after each title change.
            updateBorderVisibility(viewHolder, postItem)

            // Observe the shared event's preview state and rebind the content whenever it changes.
            val onAirEventId = postItem.eventId
            val stateRepository = eventSharePostContentItemStore.stateRepository
            // startWithItem emits this event's id once, ahead of the repository's own events, so a
            // first state is produced without waiting for a change. The filter then drops updates
            // for other events so they never rebind this row.
            val eventStates = stateRepository
                    .events
                    .startWithItem(onAirEventId)
                    .filter(OnAirEventIdPredicate(onAirEventId))
                    .mapValues(OnAirStateMapper(stateRepository, 0))
                    .toFlowable(BackpressureStrategy.BUFFER)
            // flatMap with Int.MAX_VALUE starts a load for every emitted id with no concurrency
            // limit and without cancelling earlier loads. Results of overlapping loads can
            // therefore arrive in any order. Functions.ON_ERROR_MISSING sends a stream error to
            // RxJava's global error handler, which ends this row's updates.
            eventStates.toObservable().observeOnMainObservable()
                    .flatMap(
                            OnAirEventLoader(
                                    eventSharePostContentItemStore,
                                    onAirEventId
                            ),
                            Int.MAX_VALUE
                    )
                    .subscribe(
                            { state ->
                                when (state) {
                                    EventPreviewState.LoadingState -> {
                                        loadingView.value.visibility = View.VISIBLE
                                        errorView.value.visibility = View.GONE
                                        previewView.value.visibility = View.GONE
                                        setParticipantTitle(this@EventPostItemBinder2, viewHolder, "", postItem)
                                        // setMargins takes pixels, so a non-live post gets 20 px
                                        // (20.takeIf yields 20), while a live one gets null from
                                        // takeIf and so 0.
                                        setBottomMargin(this@EventPostItemBinder2, viewHolder, 20.takeIf { !postItem.isLive } ?: 0)
                                    }

                                    // Deleted and network-error states share one layout and differ
                                    // only in the error text.
                                    EventPreviewState.DeletedState -> {
                                        loadingView.value.visibility = View.GONE
                                        errorView.value.visibility = View.VISIBLE
                                        previewView.value.visibility = View.GONE
                                        errorText.value.text = rootLayout.context.getString(R.string.on_air_event_post_share_deleted)
                                        setParticipantTitle(this@EventPostItemBinder2, viewHolder, "", postItem)
                                        setBottomMargin(this@EventPostItemBinder2, viewHolder, 20.takeIf { !postItem.isLive } ?: 0)
                                    }

                                    EventPreviewState.NetworkErrorState -> {
                                        loadingView.value.visibility = View.GONE
                                        errorView.value.visibility = View.VISIBLE
                                        previewView.value.visibility = View.GONE
                                        errorText.value.text = rootLayout.context.getString(R.string.on_air_event_post_share_fetch_failed)
                                        setParticipantTitle(this@EventPostItemBinder2, viewHolder, "", postItem)
                                        setBottomMargin(this@EventPostItemBinder2, viewHolder, 20.takeIf { !postItem.isLive } ?: 0)
                                    }

                                    is EventPreviewState.EventPreviewData -> {
                                        loadingView.value.visibility = View.GONE
                                        errorView.value.visibility = View.GONE
                                        previewView.value.visibility = View.VISIBLE

                                        // title is null when the state has no linked participant
                                        // title.
                                        val title = state.linkedParticipantTitle?.resolveTitle(rootLayout.context)

                                        setParticipantTitle(this@EventPostItemBinder2, viewHolder, title, postItem)

                                        // The preview receives an action id only when
                                        // tapEventPreview is non-null; otherwise it receives null.
                                        eventPreviewBinder.bindPreview(
                                                viewHolder = viewHolder,
                                                previewItem = state.previewItem,
                                                actionId = actionIds.tapEventPreview?.let { EventDetailViewBinder.EventDetailActionId(it) }
                                        )

                                        // The nullable like-button action id is wrapped in Options
                                        // before it reaches the join click listener.
                                        val likeActionIds = Options.ofNullable(actionIds.tapLikeButton)
                                        val likeButtonViewModel = postItemEventLikeBinder
                                        val eventId = state.onAirEventId

                                        // The button's text resources suggest that LIKE offers a
                                        // like and DELETE_LIKE shows the liked state with an
                                        // unlike tap. The listener set in each branch replaces any
                                        // listener left from an earlier bind of a recycled holder.
                                        when (state.likeActionStatus) {
                                            EventLikeActionStatus.LIKE -> {

                                                // This branch resets strokeWidth to 0 and every
                                                // other property set under DELETE_LIKE. A button recycled
                                                // from the liked look would otherwise keep its
                                                // outline and colours.
                                                with(viewHolder.likeButton.value as MaterialButton) {
                                                    visibility = View.VISIBLE
                                                    strokeWidth = 0
                                                    setIconResource(R.drawable.icon_good)
                                                    setIconTintResource(R.color.very_dark_gray)
                                                    setText(R.string.on_air_event_detail_like)
                                                    setTextColor(ContextCompat.getColor(context, R.color.very_dark_gray))
                                                    setBackgroundColor(ContextCompat.getColor(context, R.color.pale_gray))

                                                    setOnClickListener(OnAirEventJoinClickListener(likeButtonViewModel, likeActionIds, eventId))
                                                }
                                            }
                                            EventLikeActionStatus.NONE -> {

                                                // The button is hidden while the status is NONE
                                                // (an expired event offers no like action), so no
                                                // like or unlike tap is reachable.
                                                with(viewHolder.likeButton.value as MaterialButton) {
                                                    visibility = View.GONE
                                                }
                                            }
                                            EventLikeActionStatus.DELETE_LIKE -> {

                                                with(viewHolder.likeButton.value as MaterialButton) {
                                                    visibility = View.VISIBLE
                                                    // The outline is 2 dp, converted to pixels for the
                                                    // current display.
                                                    strokeWidth = DimensionUtils.dpToPx(context, 2)
                                                    setStrokeColorResource(R.color.eight_blue)
                                                    setIconResource(R.drawable.icon_good_on)
                                                    setIconTintResource(R.color.eight_blue)
                                                    setTextColor(ContextCompat.getColor(context, R.color.eight_blue))
                                                    setBackgroundColor(ContextCompat.getColor(context, R.color.light_eight_blue))
                                                    setText(R.string.on_air_event_detail_liked)

                                                    setOnClickListener(
                                                            OnAirEventUnlikeClickListener(1, likeButtonViewModel, eventId)
                                                    )
                                                }
                                            }
                                        }

                                        // The margin is 0 when the post is live or has a
                                        // participant title. A non-live post without a title keeps
                                        // 20 px, the same as the loading and error states.
                                        setBottomMargin(this@EventPostItemBinder2, viewHolder, 0.takeIf { postItem.isLive || state.linkedParticipantTitle != null } ?: 20)
                                    }
                                }
                            },
                            Functions.ON_ERROR_MISSING,
                            Functions.EMPTY_ACTION
                    )
                    .let { this@EventPostItemBinder2.attachDisposable(it, viewHolder.rootLayout) }

            // Set once per bind, outside the subscription, so title taps carry the same action ids
            // and post whatever state is shown.
            fixedParticipantTitle.value.setOnClickListener(
                    OnAirParticipantsClickListener(actionIds, this@EventPostItemBinder2, postItem)
            )
        }
    }

    /**
     * The border depends on the title's visibility, so it is recomputed right after the title text
     * changes.
     */
    private fun setParticipantTitle(binder: EventPostItemBinder2, viewHolder: PostContentHolder, title: String?, item: FeedItem.OnAirEventInfo) {
        viewHolder.fixedParticipantTitle.value.setTextOrGone(title)
        updateBorderVisibility(viewHolder, item)
    }

    // The bottom border is only shown for live posts that display a participant title or a comment count.
    private fun updateBorderVisibility(viewHolder: PostContentHolder, item: FeedItem.OnAirEventInfo) {
        // Non-live posts never show the border, whatever the title or count.
        if (!item.isLive) {
            viewHolder.borderBottom.value.visibility = View.GONE
        } else {
            viewHolder.borderBottom.value.setVisibleOrGone(
                    viewHolder.fixedParticipantTitle.value.visibility == View.VISIBLE || viewHolder.commentCount.value.visibility == View.VISIBLE
            )
        }
    }

    /**
     * Only the bottom margin changes, and the other three are copied back. Assigning layoutParams
     * again makes the view lay out with the new margin. A non-margin params type throws
     * ClassCastException here.
     */
    private fun setBottomMargin(binder: EventPostItemBinder2, viewHolder: PostContentHolder, size: Int) {
        viewHolder.rootLayout.layoutParams = (viewHolder.rootLayout.layoutParams as ViewGroup.MarginLayoutParams).apply {
            setMargins(leftMargin, topMargin, rightMargin, size)
        }
    }

    /**
     * Every id is nullable: a null tapEventPreview gives the preview no action id, and a null
     * tapLikeButton reaches the join listener as an empty Options.
     */
    data class ActionIds(
            val tapLikeButton: ActionId?,
            val tapParticipantTitle: ActionId?,
            val tapEventPreview: ActionId?
    )
}
