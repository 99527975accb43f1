package app.ui.link

import android.net.Uri

/** A view whose links the user can tap; the chosen link goes to an [OnUriSelectionListener]. */
interface OpenLinkView {

    interface OnUriSelectionListener {
        fun onUriSelected(uri: Uri)
    }
}
