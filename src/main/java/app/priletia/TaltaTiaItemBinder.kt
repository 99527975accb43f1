/*
 * Fills a career row view holder from a TaltaTiaItem: the period text, company, department and
 * title, and card image. The period has three cases: a current job, with the end date falling back
 * to an unset-now string; a job with neither date set, shown as a not-set string; and otherwise
 * both dates formatted and joined. Each image load's handle is kept in the ImageView tag, so a
 * recycled view clears its old load first.
 */
package app.priletia

import android.content.Context
import app.cardimage.CardImageLoader
import app.cardimage.setTextOrInvisible
import app.taltatia.TaltaTiaItem
import app.image4.Clearable
import app.presentation.DepartmentTitleBinder
import net.dorviria.R
import net.dorviria.component.myPage.ui.taltaTia.MyPageTaltaTiaViewHolder
import career.model.JobStatus
import views.loadCardImage

class TaltaTiaItemBinder(
    private val context: Context,
    private val cardImageLoader: CardImageLoader,
    displayDepartmentAndTitleBinder: DepartmentTitleBinder,
) {
    fun bind(viewHolder: MyPageTaltaTiaViewHolder.CareerContent, taltaTiaItem: TaltaTiaItem) {
        val context = this.context
        val termView = viewHolder.termView
        val term = if (taltaTiaItem.jobStatus == JobStatus.CURRENT_JOB) {
            // For a current job with no dateTo, the unset-now string takes the end date's place in
            // the join.
            val dateTo = taltaTiaItem.dateTo?.let { TaltaTiaItem.formatDate(it, context) }
                ?: context.getString(R.string.common_unset_usage_period_now)
            val formattedFrom = TaltaTiaItem.formatDate(taltaTiaItem.dateFrom, context)
            context.getString(R.string.career_history_career_date_join, formattedFrom, dateTo)
        } else if (taltaTiaItem.dateFrom == null && taltaTiaItem.dateTo == null) {
            context.getString(R.string.common_unset_usage_period_not_set)
        } else {
            val formattedFrom = TaltaTiaItem.formatDate(taltaTiaItem.dateFrom, context)
            val formattedTo = TaltaTiaItem.formatDate(taltaTiaItem.dateTo, context)
            context.getString(R.string.career_history_career_date_join, formattedFrom, formattedTo)
        }
        termView.text = term
        viewHolder.companyView.setTextOrInvisible(taltaTiaItem.companyName)
        DepartmentTitleBinder.bindDepartmentTitle(viewHolder.departmentView, viewHolder.titleView, taltaTiaItem.departmentAndTitle)
        val cardImage = viewHolder.cardImage
        val imageView = cardImage.imageView
        // Cancel the load still attached to this recycled view
        val previousTag = imageView.tag as? Clearable
        previousTag?.clear()
        val clear = cardImageLoader.loadCardImage(taltaTiaItem.cardImage, cardImage)
        // The handle is kept on the view so that the next bind of this holder can clear this load.
        imageView.tag = clear
    }
}
