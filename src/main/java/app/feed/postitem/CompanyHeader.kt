package app.feed.postitem

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.github.curioustechizen.ago.RelativeTimeTextView

/**
 * getView returns the header's own area, as CompanyHeaderView does, not the item root.
 */
internal interface CompanyHeader {
    fun getPostedAt(): RelativeTimeTextView
    fun getIcon(): ImageView
    fun getCompanyName(): TextView
    fun getView(): View
}
