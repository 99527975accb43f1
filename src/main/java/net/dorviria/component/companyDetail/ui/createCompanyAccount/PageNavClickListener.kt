/*
 * Click handler whose action is fixed by an index given at construction, acting on a
 * CreateCompanyAccountStep1Activity passed in as Any.
 */
package net.dorviria.component.companyDetail.ui.createCompanyAccount

import android.view.View
import extensions.openUrl
import net.dorviria.R

/**
 * The target is cast inside each branch, so any other type throws ClassCastException on click; an
 * index outside 0 to 3 does nothing.
 */
class PageNavClickListener(private val index: Int, private val target: Any) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (index) {
            0 -> { // backward
                val activity = (target as CreateCompanyAccountStep1Activity)
                // On page 0 this would target -1, but the left button is hidden there.
                activity.viewPager.setCurrentItem(activity.viewPager.currentItem - 1, true)
            }
            1 -> { // forward
                val activity = (target as CreateCompanyAccountStep1Activity)
                activity.viewPager.setCurrentItem(activity.viewPager.currentItem + 1, true)
            }
            2 -> { // start
                val activity = (target as CreateCompanyAccountStep1Activity)
                activity.actionLogger.logId(199010002)
                val fragment = CreateCompanyAccountDialogFragment()
                // The dialog is shown with an empty tag.
                fragment.show(activity.supportFragmentManager, "")
            }
            3 -> { // more
                val activity = (target as CreateCompanyAccountStep1Activity)
                activity.actionLogger.logId(199010003)
                // The manual URL comes from a string resource and is opened through the openUrl
                // extension.
                activity.openUrl(activity.getString(R.string.url_job_openings_manual))
            }
        }
    }
}
