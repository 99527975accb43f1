/*
 * Fills an event preview card from an EventPreviewItem: it writes the date range and title, then
 * shows either a participant list or a remote image and hides the other. In both cases the list's
 * parent view becomes the click target, handled by OnAirPreviewClickListener, which logs and then
 * calls EventDetailActions. The image is loaded as a Drawable through Single.using and delivered
 * on the main thread. On success the image view's height ratio on rootLayout is rewritten; on
 * error HideLoadingOnError hides the image container.
 */
package app.onair.eventdetail

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import androidx.constraintlayout.widget.ConstraintSet
import app.actionlog2.ActionLogger
import app.cardimage.ParentScrollListener
import app.cardimage.ParentTouchListener
import app.cardimage.addForView
import app.image4.FutureCanceller
import app.image4.FutureDrawableMapper
import app.image4.ImageLoaderContext
import app.rx.zip.DisposableContainer
import app.rx.zip.DisposableGroup
import app.rx.zip.observeOnMainSingle
import app.util4.formatMessageTime
import app.util4.formatMonthDay
import preview.EventPreviewItem
import imageloading.DrawableRequestCallable
import net.dorviria.R
import net.dorviria.common.ui.onair.HiddenParticipantBinder
import net.dorviria.common.ui.onair.ParticipantListAdapter
import net.dorviria.common.ui.onair.PublicParticipantBinder
import net.dorviria.domain.actionlog.ActionId
import net.dorviria.domain.onAir.OnAirEventId
import onair4.ChannelType
import onair4.EventParticipant
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver
import io.reactivex.rxjava3.functions.Consumer

class EventDetailViewBinder(
    val publicParticipantBinder: PublicParticipantBinder,
    val hiddenParticipantBinder: HiddenParticipantBinder,
    val context: Context,
    val actions: EventDetailActions,
    val actionLogger: ActionLogger,
    val rxImageLoader: ImageLoaderContext,
): DisposableContainer by DisposableGroup() {

    /**
     * Receives clicks from OnAirPreviewClickListener with the preview's event id and the action id
     * given to bindPreview, which may be null.
     */
    interface EventDetailActions {
        fun onEventClick(eventId: OnAirEventId, actionId: EventDetailActionId?)
    }

    /**
     * When no source is given, the feed channel is used.
     */
    data class EventDetailActionId(
        val actionId: ActionId,
        val source: ChannelType = ChannelType.FeedChannel
    )

    /**
     * The lint suppression covers the touch listener set on the list without a performClick call.
     */
    @SuppressLint("ClickableViewAccessibility")
    fun bindPreview(
        viewHolder: EventDetailViewHolder,
        previewItem: EventPreviewItem,
        actionId: EventDetailActionId?
    ) {
        val startAt = previewItem.startAt.formatMonthDay(context)
        val startTime = previewItem.startAt.formatMessageTime(context)
        val endTime = previewItem.endAt.formatMessageTime(context)
        /**
         * The resource receives three values: the start month-day, the start time and the end
         * time. The end's day is not shown.
         */
        val dateStr = context.getString(R.string.on_air_event_detail_date, startAt, startTime, endTime)
        viewHolder.dateText.text = dateStr
        viewHolder.title.text = previewItem.title

        val content = previewItem.content
        when (content) {
            is EventPreviewItem.EventContent.Participants -> {
                viewHolder.imageContainer.visibility = View.GONE
                viewHolder.participantList.visibility = View.VISIBLE

                // A new adapter is created on every bind from a copied list. Each participant is
                // cast to EventParticipant, so any other element type throws ClassCastException
                // here.
                viewHolder.participantList.adapter =
                    ParticipantListAdapter(
                        ArrayList(content.participants.map { it as EventParticipant }),
                        publicParticipantBinder,
                        hiddenParticipantBinder
                    )

                val list = viewHolder.participantList
                val listener = OnAirPreviewClickListener(this, actionId, previewItem)
                // リストのタップとスクロールを親ビューに伝える
                val parent = list.parent as View
                parent.setOnClickListener { listener(it) }
                list.setOnScrollChangeListener(ParentScrollListener(parent))
                list.setOnTouchListener(ParentTouchListener(parent))
            }
            is EventPreviewItem.EventContent.OgpImage -> {
                viewHolder.imageContainer.visibility = View.VISIBLE
                viewHolder.participantList.visibility = View.GONE

                val listener = OnAirPreviewClickListener(this, actionId, previewItem)
                (viewHolder.participantList.parent as View).setOnClickListener { listener(it) }

                val url = content.imageUrl
                // FutureCanceller releases the image request when the Single ends or is disposed.
                // observeOnMainSingle is needed because the consumer changes views.
                val imageSingle = Single.using(DrawableRequestCallable(1, rxImageLoader, url), { FutureDrawableMapper.apply(it) as Single<Drawable> }, FutureCanceller).observeOnMainSingle()
                val observer = ConsumerSingleObserver(Consumer<Drawable> { image ->
                        // 画像の縦横比に合わせて表示領域を調整する
                        val set = ConstraintSet()
                        // Cloning keeps every existing constraint of rootLayout, so applying the
                        // set changes only the image ratio.
                        set.clone(viewHolder.rootLayout)
                        // The ratio is height over width, capped at the constant: a 400x300 image
                        // gives 0.75 and keeps it, while a 300x600 image gives 2.0 and is cut to
                        // 0.8491228.
                        val ratio = minOf(
                            image.intrinsicHeight.toFloat() / image.intrinsicWidth,
                            0.8491228f
                        )
                        // The h prefix makes ConstraintLayout derive the height from the width, so
                        // the height equals the width times the ratio.
                        set.setDimensionRatio(viewHolder.imageView.id, "h,1:$ratio")
                        set.applyTo(viewHolder.rootLayout)
                        viewHolder.imageView.setImageDrawable(image)
                    }, HideLoadingOnError(viewHolder))
                imageSingle.subscribe(observer)
                addForView(observer, viewHolder.imageView)
            }
        }
    }

    /**
     * Handles errors in the image load. The container stays hidden until the next bindPreview of
     * an image item sets it visible again.
     */
    class HideLoadingOnError(
        val viewHolder: EventDetailViewHolder
    ): Consumer<Throwable> {
        override fun accept(error: Throwable) {
            viewHolder.imageContainer.visibility = View.GONE
        }
    }
}
