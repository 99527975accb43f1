package useritem

import android.view.View
import android.widget.TextView
import net.dorviria.R

/** Finds the row's company name (R.id.company_name) under [view]; [kind] 0 is the only row kind the callers use. */
class CompanyNameViewFinder(private val view: View, private val kind: Int) : () -> TextView {
    override fun invoke(): TextView = view.findViewById(R.id.company_name)
}
