package app.ui.aldanor

import android.view.View
import android.widget.TextView
import net.dorviria.R

/** Lazily looks up the tag row's name under [view]; [kind] is the lookup number its caller passes. */
class NameFinder(val kind: Int, val view: View) : () -> View {
    override fun invoke(): View = view.findViewById<TextView>(R.id.name)
}
