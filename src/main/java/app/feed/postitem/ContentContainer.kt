/*
 * Declares one contract: access to a content LinearLayout.
 */
package app.feed.postitem

import android.widget.LinearLayout

interface ContentContainer {
    val contentLayout: LinearLayout
}
