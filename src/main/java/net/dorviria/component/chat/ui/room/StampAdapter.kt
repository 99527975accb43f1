/*
 * Shows the stamps of a StampPackageItems store in a RecyclerView and forwards a tap on a stamp to
 * the fragment's preview. The adapter subscribes to the store's shared stream when it is
 * constructed, so changes are pushed into the adapter, and that subscription lives until dispose()
 * is called on the adapter.
 */
package net.dorviria.component.chat.ui.room

import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.rx.zip.DisposableContainer
import app.rx.zip.DisposableGroup
import app.image4.Clearable
import app.image4.EightImageLoader
import net.dorviria.R
import net.dorviria.datasource.realm.entity.RealmStamp
import observable.toAdapterConsumer
import app.stamp.StampPackageItems
import extensions.inflateView

class StampAdapter(
        private val store: StampPackageItems,
        private val actions: StampListFragment,
        private val eightImageLoader: EightImageLoader
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), DisposableContainer by DisposableGroup() {

    init {
        store
                .shared
                .subscribe(toAdapterConsumer())
                .autoDispose()
    }

    interface StampPreviewListener {
        fun showStampPreview(stamp: RealmStamp)
    }

    override fun getItemCount(): Int {
        return store.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val stampHolder = holder as StampViewHolder
        stampHolder.bind(store[position], actions)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return StampViewHolder(parent, eightImageLoader)
    }

    class StampViewHolder(parent: ViewGroup, private val imageLoader: EightImageLoader)
        : RecyclerView.ViewHolder(parent.inflateView(R.layout.list_item_stamp, false)) {

        fun bind(stamp: RealmStamp, action: StampListFragment) {
            itemView.findViewById<ImageView>(R.id.list_item_stamp_image).apply {
                setOnClickListener { action.showStampPreview(stamp) }
                setImageDrawable(null)
                (tag as? Clearable)?.let {
                    it.clear()
                }
                // The new handle is kept in the tag so that the next bind can clear it.
                tag = imageLoader.loadImageOrPlaceholder(this, stamp.imageUrl, 0, false)
            }
        }
    }
}
