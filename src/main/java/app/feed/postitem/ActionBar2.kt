/*
 * Declares what an action bar exposes to callers: a content layout and a share button.
 */
package app.feed.postitem

import android.widget.LinearLayout
import com.google.android.material.button.MaterialButton

interface ActionBar2 {
    val contentLayout: LinearLayout
    val shareButton: MaterialButton
}
