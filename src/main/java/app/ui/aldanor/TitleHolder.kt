package app.ui.aldanor

import android.view.View

/** A row view whose title TextView (R.id.title) is looked up on first use. */
class TitleHolder(val view: View)
