/*
 * Reacts to each change in the stamp package list by refreshing the pager adapter, then giving
 * every tab a custom view with its package's preview image.
 */
package net.dorviria.component.chat.ui.room

import android.view.View
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import net.dorviria.R
import app.observable.list.ObservableList
import io.reactivex.rxjava3.functions.Consumer

internal class StampTabsConsumer(
    private val adapter: PagerAdapter,
    private val presenter: ChatRoomFooterIconsPresenter
) : Consumer<ObservableList.ListChange> {

    override fun accept(t: ObservableList.ListChange) {
        // Notifying first lets the tabs bound to the pager be rebuilt, so the tab count read next
        // matches the store.
        adapter.notifyDataSetChanged()

        val tabs = (0 until presenter.stampTabs.tabCount).mapNotNull { presenter.stampTabs.getTabAt(it) }

        // Tab n takes package n's preview image. Each call inflates a fresh custom view, and an
        // ImageView missing at that id just leaves the tab without an image.
        for ((index, tab) in tabs.withIndex()) {
            val imgUrl = presenter.stampPackagesStore[index].previewImage

            tab.setCustomView(R.layout.list_item_stamp_tab)
            val view = tab.customView?.findViewById<View>(R.id.list_item_stamp_tab_image) as? ImageView
            view?.let { presenter.eightImageLoader.loadImageOrPlaceholder(it, imgUrl, 0, false) }
        }
    }
}
