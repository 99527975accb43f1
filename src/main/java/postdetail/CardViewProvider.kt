package postdetail

import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import app.aldanor.CardAldaNorFunction
import app.aldanor.HeaderAldaNorFunction
import app.aldanor.PostAldaNorFunction
import app.aldanor.ViewFinderCommentSupplier
import app.aldanor.ViewFinderEventSupplier
import app.binding.ActivityViewSupplier
import app.binding.ViewHolderSupplier
import net.dorviria.R
import ui.lambdas.ActionThunk

/** The content area of a current-sub-card-add post item, into which the card content is inflated. */
class CardViewProvider(@JvmField val container: ViewGroup) {
    // The card content is inflated into the container first, so the lookups below find it.
    val contentView: View = ActivityViewSupplier(this, 5)() as View

    // The parts PostDetailAdapter binds, each looked up on first read.
    val cardImageView: ImageView by lazy { HeaderAldaNorFunction(this, 4)() as ImageView }
    val statusIconView: ImageView by lazy { container.findViewById<ImageView>(R.id.status_icon) }
    val statusView: TextView by lazy { container.findViewById<TextView>(R.id.status) }
    val noteView: TextView by lazy { container.findViewById<TextView>(R.id.note) }
    val cardInfoContainer: View by lazy { container.findViewById<View>(R.id.card_info_container) }
    val companyNameGroup: Group by lazy { ViewFinderEventSupplier(this, 4)() as Group }
    val companyNameView: TextView by lazy { CardAldaNorFunction(this, 4)() as TextView }
    val departmentGroup: Group by lazy { PostAldaNorFunction(this, 3)() as Group }
    val departmentView: TextView by lazy { ViewHolderSupplier(this, 5)() as TextView }
    val titleGroup: Group by lazy { container.findViewById<Group>(R.id.title_group) }
    val titleView: TextView by lazy { ActionThunk(this, 5)() as TextView }
    val actionButton: Button by lazy { ViewFinderCommentSupplier(this, 4)() as Button }
}
