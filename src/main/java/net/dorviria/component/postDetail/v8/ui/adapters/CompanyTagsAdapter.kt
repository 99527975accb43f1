/*
 * Renders the entries of a PostShareList as company tag rows and passes taps to a caller-supplied
 * listener. The subscription made at construction keeps the adapter in step with the store through
 * toAdapterConsumer, and the owner must dispose it. Each entry's caption is used twice: as the
 * icon's image source and as the company id sent to the listener.
 */
package net.dorviria.component.postDetail.v8.ui.adapters

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import post.share.PostShareList
import app.rx.zip.DisposableContainer
import app.rx.zip.DisposableGroup
import extensions.inflateView
import app.image4.EightImageLoader
import net.dorviria.R
import net.dorviria.datasource.realm.entity.TextEntity
import observablelist.toAdapterConsumer

class CompanyTagsAdapter(
    val store: PostShareList,
    val imageLoader: EightImageLoader,
    val action: OnCompanyTagClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), DisposableContainer by DisposableGroup() {
    init {
        // Subscribes as soon as the adapter is built. autoDispose ties the subscription to this
        // adapter's DisposableGroup, so disposing that group ends the updates.
        store.sharedObservable.subscribe(toAdapterConsumer(this)).autoDispose()
    }
    /**
     * The count is read from the store on each call, with no local copy.
     */
    override fun getItemCount(): Int = store.count()
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ViewHolder(parent, imageLoader)
    }
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // onCreateViewHolder only ever creates this ViewHolder, so the cast always succeeds.
        val h = holder as ViewHolder
        val companyTag = store[position]
        h.bind(companyTag, action)
    }
    interface OnCompanyTagClickListener {
        fun onCompanyTagClicked(companyId: String)
    }
    class ViewHolder(parent: ViewGroup, val imageLoader: EightImageLoader) : RecyclerView.ViewHolder(parent.inflateView(R.layout.activity_feed_company_tag_item, false)) {
        val nameView: TextView = itemView.findViewById(R.id.company_tag_name_view)
        val iconView: ImageView = itemView.findViewById(R.id.company_tag_icon_view)
        val addressView: TextView = itemView.findViewById(R.id.company_tag_address_view)
        fun bind(companyTag: TextEntity, action: OnCompanyTagClickListener) {
            nameView.text = companyTag.getSubtitle()
            addressView.text = companyTag.getFooter()
            // If the caption yields no image, icon_company_noimg is shown instead.
            imageLoader.loadImageOrPlaceholder(iconView, companyTag.getCaption(), R.drawable.icon_company_noimg, false)
            // The listener is replaced on every bind, so a recycled holder reports its current
            // entry rather than an earlier one.
            itemView.setOnClickListener { action.onCompanyTagClicked(companyTag.getCaption()) }
        }
    }
}
