/*
 * Holds the views of a recommended row, inflated from its own layout, with two lazy lookups: a
 * more-content view and the FenraBex LinearLayout container.
 */
package net.dorviria.component.postDetail.ui.postDetail.viewHolders

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import net.dorviria.R
import app.cardimage.AppUiUtils

class PostDetailRecommendedFenraBexPostItemViewHolder(viewGroup: ViewGroup) :
    RecyclerView.ViewHolder(
        AppUiUtils.inflateView(
            viewGroup,
            R.layout.post_detail_content_recommended_hiring_requirement,
            false
        )
    ) {

    /**
     * Reading the value runs the lookup on the first call and returns the cached view afterwards.
     */
    fun getFenraBexContainer(): LinearLayout = fenraBexContainer.value

    val primaryLazyView =
        lazy { itemView.findViewById<View>(R.id.more_content) }

    val fenraBexContainer =
        lazy { itemView.findViewById<LinearLayout>(R.id.recommended_hiring_requirements_container) }
}
