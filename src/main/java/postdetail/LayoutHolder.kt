/*
 * Holds the card-update content area of a post item and the views PostDetailAdapter binds inside
 * it. The content view is created eagerly in the constructor. Each part is resolved on first read,
 * either by a supplier given this holder or by findViewById on the container, and is then cached
 * by its lazy delegate. The new card's and old card's parts come as matching group and text view
 * pairs for company, department, title, address and postal code, beside the card image and action
 * button.
 */
package postdetail

import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import app.aldanor.CompanyViewProvider
import app.aldanor.ContentViewProvider
import app.lambda.ActionFunction0
import app.ui.action.LazyViewInvoker
import app.ui.action.ViewActionInvoker
import app.ui.lambdas.AldaNorAltFunction0
import app.ui.lambdas.AldaNorFunction0
import app.ui.lambdas.AldaNorSwitchFunction0
import app.view.CardHeaderViewSupplier
import app.view.CommentButtonSupplier
import app.view.CommentViewSupplier
import app.view.ComponentViewSupplier
import app.view.ContentViewSupplier
import app.view.ContentViewSupplier2
import app.view.HeaderViewSupplier
import app.view.MessageViewSupplier
import app.view.ProfileCommentViewSupplier
import app.view.ReactionViewSupplier
import app.view.ViewHolderSupplier
import net.dorviria.R
import ui.lambdas.DispatchThunk

/** The content area of a card-update post item; its part views are looked up beneath it. */
class LayoutHolder(@JvmField val containerView: ViewGroup) {
    // The card-update content is inflated into the container first, so the lookups below find it.
    val contentView: View = ActionFunction0(this, 4)() as View

    // The parts PostDetailAdapter binds, each looked up on first read: the new card's lines
    // (update_*) and the old card's lines (before_*).
    val cardImageView: ImageView by lazy { containerView.findViewById<ImageView>(R.id.card_image) }
    /**
     * Each supplier's result is cast on first read, so a view of the wrong type fails with
     * ClassCastException then, not at construction.
     */
    val newCompanyNameGroup: Group by lazy { ContentViewSupplier2(this, 5)() as Group }
    val newCompanyNameView: TextView by lazy { AldaNorAltFunction0(this, 2)() as TextView }
    val newDepartmentGroup: Group by lazy { CompanyViewProvider(this, 5)() as Group }
    val newDepartmentView: TextView by lazy { ContentViewSupplier(this, 4)() as TextView }
    val newTitleGroup: Group by lazy { DispatchThunk(this, 6)() as Group }
    val newTitleView: TextView by lazy { ComponentViewSupplier(this, 3)() as TextView }
    val newAddressGroup: Group by lazy { LazyViewInvoker(this, 6)() as Group }
    val newAddressView: TextView by lazy { CardHeaderViewSupplier(this, 3)() as TextView }
    val newPostalCodeGroup: Group by lazy { ViewActionInvoker(this, 5)() as Group }
    val newPostalCodeView: TextView by lazy { ViewHolderSupplier(this, 3)() as TextView }
    /**
     * The old card's parts mirror the new card's in the same order, each a group followed by its
     * text view.
     */
    val oldCompanyNameGroup: Group by lazy { ContentViewProvider(this, 4)() as Group }
    val oldCompanyNameView: TextView by lazy { CommentViewSupplier(this, 6)() as TextView }
    val oldDepartmentGroup: Group by lazy { AldaNorSwitchFunction0(this, 2)() as Group }
    val oldDepartmentView: TextView by lazy { HeaderViewSupplier(this, 5)() as TextView }
    /**
     * Looked up by id; findViewById searches containerView's subtree, which holds the content
     * created at construction.
     */
    val oldTitleGroup: Group by lazy { containerView.findViewById<Group>(R.id.before_title_group) }
    val oldTitleView: TextView by lazy { CommentButtonSupplier(this, 4)() as TextView }
    val oldAddressGroup: Group by lazy { AldaNorFunction0(this, 2)() as Group }
    val oldAddressView: TextView by lazy { ReactionViewSupplier(this, 3)() as TextView }
    val oldPostalCodeGroup: Group by lazy { containerView.findViewById<Group>(R.id.before_postal_code_group) }
    val oldPostalCodeView: TextView by lazy { ProfileCommentViewSupplier(this, 5)() as TextView }
    /**
     * Kotlin's default lazy mode is synchronized, so concurrent first reads run each lookup only
     * once.
     */
    val actionButton: Button by lazy { MessageViewSupplier(this, 4)() as Button }
}
