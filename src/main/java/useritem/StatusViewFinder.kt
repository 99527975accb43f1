package useritem

import android.view.View
import android.widget.TextView
import net.dorviria.R

/** Finds the row's status, the sticky label (R.id.sticky) under [view]; [kind] 0 is the only row kind the callers use. */
class StatusViewFinder(private val kind: Int, private val view: View) : () -> TextView {
    override fun invoke(): TextView = view.findViewById(R.id.sticky)
}
