/*
 * Shows the news list in a RecyclerView, reading each row from the NewsListItemList store and
 * following the store's change stream from construction onward. Each row is a Content holder.
 * Binding fills in the title, the relative date, a background for read state, one of three icon
 * styles and the kind icon, and sends a row tap to ItemActions.openDetail. The store subscription
 * and any disposables added from outside are kept in one DisposableGroup and released through this
 * adapter's dispose.
 */
package net.dorviria.component.main.news

import adapters.toAdapterConsumer
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.presentation.CompanyLogoBinder
import app.presentation.ProfileIconBinder
import app.image4.Clearable
import net.dorviria.R
import app.news2.NewsIcon
import app.news2.NewsNotification as NewsListItem
import app.user.NewsListItemList
import app.rx.zip.DisposableContainer
import app.rx.zip.DisposableGroup
import io.reactivex.rxjava3.internal.functions.Functions
import io.reactivex.rxjava3.disposables.Disposable

/**
 * お知らせ一覧のRecyclerView用のAdapter
 */
class NewsListAdapter(
        context: Context,
        val newsListItemsStore: NewsListItemList,
        private val userIconImageBinder: ProfileIconBinder,
        private val companyLogoIconImageBinder: CompanyLogoBinder,
        private val actions: NewsListViewHolder.ItemActions
) : RecyclerView.Adapter<NewsListViewHolder>(), DisposableContainer {
    private val inflater = LayoutInflater.from(context)
    /**
     * Holds the store subscription from init plus anything passed to add, grouped by
     * disposableKey.
     */
    private val disposables = DisposableGroup()

    init {
        // Subscribing in init means change events reach the adapter as soon as it exists; errors
        // go to RxJava's missing-error handler instead of being handled here, and completion does
        // nothing.
        newsListItemsStore.observeChanges().subscribe(
            toAdapterConsumer(this),
            Functions.ON_ERROR_MISSING,
            Functions.EMPTY_ACTION
        ).also { disposables.add(it) }
    }

    override fun add(disposable: Disposable, disposableKey: String?) {
        disposables.add(disposable ,disposableKey)
    }

    override fun dispose(disposableKey: String?) {
        disposables.dispose(disposableKey)
    }

    override fun getItemCount(): Int {
        return newsListItemsStore.size
    }

    /**
     * The when covers the single Content case, so this returns CONTENT.ordinal, 0;
     * onCreateViewHolder turns the number back through ViewType.entries, so both sides depend on
     * the enum order.
     */
    override fun getItemViewType(i: Int): Int {
        return when (newsListItemsStore[i]) {
            is NewsListItem.Content -> ViewType.CONTENT
        }.ordinal
    }

    override fun onBindViewHolder(viewHolder: NewsListViewHolder, i: Int) {
        val item = newsListItemsStore[i]

        when (viewHolder) {
            is NewsListViewHolder.Content -> {
                viewHolder.apply {
                    // The cast relies on getItemViewType having chosen the Content holder only for
                    // Content items.
                    item as NewsListItem.Content
                    titleText.text = item.title
                    dateText.setReferenceTime(item.date.time)
                    // Set on every bind because holders are reused: read rows get white, unread
                    // rows get light_eight_blue.
                    itemView.setBackgroundResource(
                        if (item.isRead) R.color.white else R.color.light_eight_blue
                    )

                    val icon = item.newsIcon
                    val logo = companyLogo
                    val icon2 = newsIcon
                    // Exactly one of the two image views is visible per row, and INVISIBLE rather
                    // than GONE keeps the hidden view's space in the layout; reading ::class of
                    // the result makes this when an expression, so the compiler requires a branch
                    // for every NewsIcon case.
                    when (icon) {
                        is NewsIcon.User -> {
                            userIconImageBinder.bindProfileIcon(icon2, icon.userIcon, null)
                            logo.visibility   = View.INVISIBLE
                            icon2.visibility = View.VISIBLE
                        }
                        is NewsIcon.Company -> {
                            companyLogoIconImageBinder.bindCompanyLogo(logo, icon.companyLogo)
                            logo.visibility   = View.VISIBLE
                            icon2.visibility = View.INVISIBLE
                        }
                        // A recycled holder may still carry an earlier image binding, so a
                        // Clearable kept in the view's tag is cleared before the fixed system icon
                        // resource is set.
                        NewsIcon.SystemIcon -> {
                            (icon2.tag as? Clearable)?.clear()
                            icon2.setImageResource(NewsIcon.SystemIcon.iconRes)
                            logo.visibility   = View.INVISIBLE
                            icon2.visibility = View.VISIBLE
                        }
                    }::class

                    newsKindIcon.setImageResource(item.detailInfo.iconResId)
                    // A new listener on each bind captures the item now shown, not the one the
                    // holder showed before it was recycled.
                    itemView.setOnClickListener {
                        actions.openDetail(item)
                    }
                }
            }
        }::class
    }

    override fun onCreateViewHolder(parent: ViewGroup, i: Int): NewsListViewHolder {
        // i is the ordinal produced by getItemViewType; a value outside the enum throws
        // IndexOutOfBoundsException.
        val viewType = ViewType.entries[i]
        return when (viewType) {
            NewsListAdapter.ViewType.CONTENT -> {
                NewsListViewHolder.Content(inflater.inflate(R.layout.news_list_item, parent, false))
            }
        }
    }

    enum class ViewType {
        CONTENT;
    }
}
