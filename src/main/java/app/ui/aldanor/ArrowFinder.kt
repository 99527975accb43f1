package app.ui.aldanor

import android.view.View
import android.widget.ImageView
import net.dorviria.R

/** Lazily looks up the skill group's expand arrow under [view]; [kind] is the lookup number its caller passes. */
class ArrowFinder(val kind: Int, val view: View) : () -> View {
    override fun invoke(): View = view.findViewById<ImageView>(R.id.arrow)
}
