package useritem

import android.view.View
import android.widget.TextView
import net.dorviria.R

/** Finds the row's title (R.id.title) under [view]; [kind] 0 is the only row kind the callers use. */
class TitleViewFinder(private val kind: Int, private val view: View) : () -> TextView {
    override fun invoke(): TextView = view.findViewById(R.id.title)
}
