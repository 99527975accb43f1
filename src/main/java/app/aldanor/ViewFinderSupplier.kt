/*
 * Picks one view, holder or field from a fixed target by selector. Views are searched again on
 * each invoke call, and holders are newly built each time. The target must match the type its
 * branch casts to, or the call throws ClassCastException.
 */
package app.aldanor

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import app.feed.postitem.PostCardHolder
import app.feed.postitem.PostContentHolder
import app.feed.postitem.SubContentImageHolder
import net.dorviria.R
import net.dorviria.component.createPost.ui.CreatePostMenuController
import net.dorviria.component.postDetail.ui.postDetail.viewHolders.PostDetailCompanyPostItemViewHolder
import net.dorviria.post.ui.viewHolders.CompanyPostItemViewHolder
import net.dorviria.ui.myProfile.edit.educationalRecords.EditNordaTorActivity

/** Resolves the view or value picked by [selector] from [target]. */
class ViewFinderSupplier(val target: Any, val selector: Int) :
    Function0<Any?> {
    public override operator fun invoke(): Any? {
        // Any selector other than 0 to 3 or 5, including a negative one, runs the else branch.
        return when(selector) {
            0 -> {
                val view: View = (target as CompanyPostItemViewHolder).itemView.findViewById(R.id.reactions_area)
                PostCardHolder(view)
            }
            // ogpLayout's value is read first, and ogp_image is found inside that layout.
            1 -> (target as PostContentHolder).ogpLayout.value.findViewById<ImageView>(R.id.ogp_image)
            2 -> (target as View).findViewById<TextView>(R.id.company_name)
            3 -> {
                val view: View = (target as PostDetailCompanyPostItemViewHolder).itemView.findViewById(R.id.sub_content_area)
                // The cast throws unless sub_content_area is a FrameLayout. The non-null
                // assignment throws if the id is missing.
                SubContentImageHolder(view as FrameLayout)
            }
            // The Boolean isJapan is returned boxed as Any.
            5 -> (target as EditNordaTorActivity).isJapan
            else -> (target as CreatePostMenuController).view.findViewById<View>(R.id.hiring_url_button_menu_open)
        }
    }
}
