/*
 * Implements ActionBar2 over a parent ViewGroup. buttonsLayout is built from that parent, while
 * the other fields are built from this holder and reached through getters that cast them to
 * MaterialButton, LinearLayout and TextView.
 */
package app.feed.postitem

import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import app.aldanor.ListViewProvider
import app.aldanor.NikkeiViewProvider
import app.aldanor.ShimmerViewProvider
import app.aldanor.ViewFinderDialogSupplier
import com.google.android.material.button.MaterialButton
import lazyinit.LazyFactory

class PostButtonsHolder(view: ViewGroup) : ActionBar2 {
    /**
     * This is the only field here built from the constructor argument rather than from this
     * holder.
     */
    @JvmField val buttonsLayout = LazyFactory.create(NikkeiViewProvider(view, 1)) as Lazy<android.view.View>
    @JvmField val primaryLayout = LazyFactory.create(ListViewProvider(this, 2))
    @JvmField val primaryButton = LazyFactory.create(ShimmerViewProvider(this, 2))
    @JvmField val secondaryButton = LazyFactory.create(ViewFinderDialogSupplier(this, 2))

    /** The count link of the companies not shown. */
    val button1: TextView get() = secondaryButton.value as TextView

    override val shareButton: MaterialButton
        get() = primaryButton.value as MaterialButton

    override val contentLayout: LinearLayout
        get() = primaryLayout.value as LinearLayout
}
