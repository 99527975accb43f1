/*
 * Fills the CompanyHeader contract for a post author row by exposing its icon, company name and
 * posted-at time as casts of fields made through LazyFactory, while view returns the root passed
 * in.
 */
package app.feed.postitem

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.binding.ContactViewFunction
import app.binding.NikkeiViewFunction
import app.binding.PostListViewSupplier
import app.binding.ProfileViewFunction
import com.github.curioustechizen.ago.RelativeTimeTextView
import lazyinit.LazyFactory

class PostAuthorHolder(@JvmField val rootView: View) : CompanyHeader {
    @JvmField val avatarImage = LazyFactory.create(PostListViewSupplier(this, 2))
    @JvmField val companyNameText = LazyFactory.create(ContactViewFunction(this, 4))
    @JvmField val timeText = LazyFactory.create(ProfileViewFunction(this, 4))
    /**
     * This field is cast to Lazy<View> when it is created, so readers get a View without casting;
     * the other three fields keep the factory's type and are cast in the getters.
     */
    @JvmField val actionButton = LazyFactory.create(NikkeiViewFunction(this, 3)) as Lazy<View>

    override val icon: ImageView
        get() = avatarImage.value as ImageView

    override val companyName: TextView
        get() = companyNameText.value as TextView

    override val postedAt: RelativeTimeTextView
        get() = timeText.value as RelativeTimeTextView

    override val view: View
        get() = rootView
}
