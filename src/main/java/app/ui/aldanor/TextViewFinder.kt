package app.ui.aldanor

import android.widget.TextView
import net.dorviria.R
import net.dorviria.component.companyDetail.ui.CompanyDetailColleaguesItemViewHolder

/**
 * Lazily looks up the company name of a colleague row; kind 3, the one its caller passes, is a
 * CompanyDetailColleaguesItemViewHolder.
 */
class TextViewFinder(val target: Any, val kind: Int) : () -> Any? {
    override operator fun invoke(): Any? =
        (target as CompanyDetailColleaguesItemViewHolder).itemView.findViewById<TextView>(R.id.company_name)
}
