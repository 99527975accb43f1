/*
 * Inflates the sub-content post part into the given frame. Each section (link detail, shared
 * image, company or person header, quote and title) is reached through a Lazy, so its views are
 * looked up only when that value is read. The nested holders search the whole inflated view by id,
 * so ids must stay distinct across sections. The two header classes implement CompanyHeader and
 * PersonHeader, so callers can handle either one through those interfaces.
 */
package app.feed.postitem

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import app.cardimage.AppUiUtils
import app.clicks.LazyViewSupplier
import app.lazyinit.LazyFactory
import app.person.data.AldaNorFunction
import app.ui.aldanor.AldaNor
import app.ui.aldanor.AldaNor6
import app.ui.aldanor.ViewSupplier
import com.github.curioustechizen.ago.RelativeTimeTextView
import de.hdodenhof.circleimageview.CircleImageView
import net.dorviria.R

class SubContentPostHolder(val container: FrameLayout) {
    val view = AppUiUtils.inflateView(container, R.layout.post_item_part_sub_content_post, true)
    val rootView: View get() = view
    val linkDetail = LazyFactory.create(AldaNor(this, 2)) as Lazy<LinkDetailHolder>
    /**
     * Built directly from a lambda over the inflated view, unlike the other sections, which go
     * through supplier classes.
     */
    val sharedImage: Lazy<SharedImageHolder> = LazyFactory.create { SharedImageHolder(view) }
    val companyHeader = LazyFactory.create(AldaNor6(this, 2)) as Lazy<CompanyHeaderView>
    val personHeader = LazyFactory.create(LazyViewSupplier(this, 3)) as Lazy<PersonHeaderView>
    val quote = LazyFactory.create(AldaNorFunction(this, 3)) as Lazy<PostQuoteHolder>
    val titleText = LazyFactory.create(ViewSupplier(this, 3)) as Lazy<TextView>

    /**
     * Searches whatever view it is given, so passing the holder's root resolves the link detail
     * ids. Any missing id fails construction because every field is non-null.
     */
    class LinkDetailHolder(view: View) {
        val rootView: View = view.findViewById(R.id.link_detail_container)
        val titleText: TextView = view.findViewById(R.id.link_detail_title)
        val subtitleText: TextView = view.findViewById(R.id.link_detail_site)
        val imageView: ImageView = view.findViewById(R.id.link_detail_image)
        val progressBar: ProgressBar = view.findViewById(R.id.link_detail_image_progress)
    }

    class SharedImageHolder(val view: View) {
        val imageContainer: View = view.findViewById(R.id.shared_image_area)
        val imageView: ImageView = view.findViewById(R.id.shared_image)
        val progressBar: ProgressBar = view.findViewById(R.id.image_loading_progress)
    }

    /**
     * view returns the company header area, not the whole sub-content view, so visibility changes
     * through the interface affect only that area.
     */
    class CompanyHeaderView(holder: SubContentPostHolder) : CompanyHeader {
        val headerArea: View = holder.view.findViewById(R.id.header_company_area)
        val iconView: ImageView = holder.view.findViewById(R.id.company_icon)
        val companyNameView: TextView = holder.view.findViewById(R.id.company_name)
        /**
         * PersonHeaderView looks up the same posted_at id in the same root. Both header classes
         * therefore resolve the same RelativeTimeTextView, the first view found with that id.
         */
        val postedAtView: RelativeTimeTextView = holder.view.findViewById(R.id.posted_at)
        override val postedAt: RelativeTimeTextView get() {
            return postedAtView
        }

        override val icon: ImageView get() {
            return iconView
        }

        override val companyName: TextView get() {
            return companyNameView
        }

        override val view: View get() {
            return headerArea
        }
    }

    /**
     * Mirrors CompanyHeaderView for person posts and adds name, department and a CircleImageView
     * icon. view returns its own header area.
     */
    class PersonHeaderView(holder: SubContentPostHolder) : PersonHeader {
        val headerArea: View = holder.view.findViewById(R.id.header_person_area)
        val userIconView: CircleImageView = holder.view.findViewById(R.id.user_icon)
        val nameView: TextView = holder.view.findViewById(R.id.name)
        val departmentView: TextView = holder.view.findViewById(R.id.company_name_department_title)
        val postedAtView: RelativeTimeTextView = holder.view.findViewById(R.id.posted_at)

        override val postedAt: RelativeTimeTextView get() {
            return postedAtView
        }

        override val department: TextView get() {
            return departmentView
        }

        override val userIcon: CircleImageView get() {
            return userIconView
        }

        override val name: TextView get() {
            return nameView
        }

        override val view: View get() {
            return headerArea
        }
    }
}
