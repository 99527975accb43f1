/*
 * Passes a URI chosen in an OpenLinkView to the owner's navigator as a string to open.
 */
package app.feed.binding

import android.net.Uri
import app.ui.link.OpenLinkView

class UriSelectionListener(val owner: CommentItemBinder) :
    OpenLinkView.OnUriSelectionListener {

    override fun onUriSelected(uri: Uri) {
        owner.postItemListActions.openUrl(uri.toString())
    }
}
