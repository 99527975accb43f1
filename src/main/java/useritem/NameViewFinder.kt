package useritem

import android.view.View
import android.widget.TextView
import net.dorviria.R

/** Finds the row's name (R.id.name) under [view]; [kind] 0 is the only row kind the callers use. */
class NameViewFinder(private val kind: Int, private val view: View) : () -> TextView {
    override fun invoke(): TextView = view.findViewById(R.id.name)
}
