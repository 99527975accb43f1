/*
 * Holds the header views of a company item for a root view, each wrapped in a LazyValue made by
 * LazyFactory.create from a supplier object that is handed this holder and an integer. The typed
 * getters read a value and cast it to the widget class callers use, so a layout with the wrong
 * widget type fails with a ClassCastException when that getter is read.
 */
package app.feed.postitem

import android.view.View
import android.widget.TextView
import app.ui.action.LazyViewInvoker
import app.ui.action.ViewActionInvoker
import app.view.ContentViewSupplier2
import app.view.MessageViewSupplier
import app.aldanor.CompanyViewProvider
import de.hdodenhof.circleimageview.CircleImageView
import lazyinit.LazyFactory
import lazyinit.LazyValue
import net.dorviria.common.ui.views.CompanyIconView
import ui.lambdas.DispatchThunk

class CompanyHeaderHolder(@JvmField val rootView: View) {
    @JvmField
    val avatarImage: LazyValue<Any?> = LazyFactory.create(MessageViewSupplier(this@CompanyHeaderHolder, 2))
    @JvmField
    val companyIconView: LazyValue<Any?> = LazyFactory.create(ContentViewSupplier2(this@CompanyHeaderHolder, 3))
    @JvmField
    val nameText: LazyValue<Any?> = LazyFactory.create(DispatchThunk(this@CompanyHeaderHolder, 3))
    @JvmField
    val subtitleText: LazyValue<Any?> =
        LazyFactory.create(ViewActionInvoker(this@CompanyHeaderHolder, 3))
    /**
     * detailsLayout and moreButton have no typed getter here, so readers get the raw Any? value
     * and must cast it themselves.
     */
    @JvmField
    val detailsLayout: LazyValue<Any?> =
        LazyFactory.create(LazyViewInvoker(this@CompanyHeaderHolder, 3))
    @JvmField
    val moreButton: LazyValue<Any?> =
        LazyFactory.create(CompanyViewProvider(this@CompanyHeaderHolder, 2))

    val avatar: CircleImageView
        get() = avatarImage.value as CircleImageView

    val companyIcon: CompanyIconView
        get() = companyIconView.value as CompanyIconView

    val name: TextView
        get() = nameText.value as TextView

    val subtitle: TextView
        get() = subtitleText.value as TextView
}
