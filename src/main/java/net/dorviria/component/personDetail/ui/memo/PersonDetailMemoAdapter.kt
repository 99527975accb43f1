/*
 * A RecyclerView adapter that lists a person's memos, reading the item count and items straight
 * from the events store. In init it subscribes to the store's change stream and turns each change
 * into adapter notifications. The subscription is kept in the delegated DisposableGroup, so it
 * lives until that group is disposed. Each row shows the memo text and its formatted update time,
 * plus the first image when the memo has any.
 */
package net.dorviria.component.personDetail.ui.memo

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.rx.zip.DisposableContainer
import app.rx.zip.DisposableGroup
import disposable.addTo
import io.reactivex.rxjava3.internal.functions.Functions
import json.formatDateTime
import app.memo.ui.MemoDetailDependencies
import app.memo.ui.MemoDetailOpener
import app.memo.ui.MemoImageLoader
import app.persondetail2.PersonDetailEvents
import observablelist.toAdapterConsumer
import viewext.setVisibleOrGone
import viewext.whenLaidOut

class PersonDetailMemoAdapter(
    private val personDetailMemosStore: PersonDetailEvents,
    private val personDetailMemoItemBinder: MemoDetailDependencies,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(),
    DisposableContainer by DisposableGroup() {

    init {
        // Errors from the stream are not handled here and go to RxJava's global error handler.
        personDetailMemosStore.observeChanges()
            .subscribe(toAdapterConsumer(this), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION)
            .addTo(this)
    }

    /**
     * The count is read live from the store, so it matches only while notifications follow every
     * change.
     */
    override fun getItemCount() = personDetailMemosStore.size
    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): PersonDetailMemoItemViewHolder {
        return PersonDetailMemoItemViewHolder(viewGroup)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        (viewHolder as PersonDetailMemoItemViewHolder).run {
            val itemState = personDetailMemosStore[position]
            personDetailMemoItemBinder.run {
                val imageView = footerView.value
                val isImageMemo = itemState.imageMemos.isNotEmpty()
                // The click listener is rebuilt on every bind because a recycled holder would
                // still carry a previous item's listener.
                itemView.setOnClickListener(MemoDetailOpener(isImageMemo, this, itemState))
                contentView.value.text = itemState.text
                titleView.value.text = itemState.updatedAt.formatDateTime(context)
                // Visibility is set in both branches because a recycled row may still show an
                // earlier image.
                if (isImageMemo) {
                    imageView.setVisibleOrGone(true)
                    // Only imageMemos[0] is shown, and its loader is handed to whenLaidOut with
                    // the footer view.
                    itemState.imageMemos[0].let { image ->
                        imageView.whenLaidOut(MemoImageLoader(imageView, this, image))
                    }
                } else {
                    imageView.setVisibleOrGone(false)
                }
            }
        }
    }
}
