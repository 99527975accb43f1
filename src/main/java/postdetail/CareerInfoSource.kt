package postdetail

import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import app.aldanor.LazyCardAldaNor
import app.aldanor.PostCardViewSupplier
import app.aldanor.PostCompanyViewSupplier
import app.aldanor.PostItemFieldSupplier
import app.aldanor.PostMetaViewSupplier
import app.aldanor.PostSummaryViewSupplier
import app.personDetail.ralriNex.RalriNexViewBinder
import ui.lookup.AldaNorOne
import ui.lookup.AldaNorThree
import ui.lookup.AldaNorTwo

/** The content area of a past-card-add post item, into which the card content is inflated. */
class CareerInfoSource(@JvmField val container: ViewGroup) {
    // The card content is inflated into the container first, so the lookups below find it.
    val contentView: View = RalriNexViewBinder(this, 5)() as View

    // The parts PostDetailAdapter binds, each looked up on first read.
    val cardImageView: ImageView by lazy { LazyCardAldaNor(this, 4)() as ImageView }
    val periodView: TextView by lazy { AldaNorOne(this, 5)() as TextView }
    val companyNameGroup: Group by lazy { PostMetaViewSupplier(this, 3)() as Group }
    val companyNameView: TextView by lazy { PostItemFieldSupplier(this, 3)() as TextView }
    val departmentGroup: Group by lazy { PostCompanyViewSupplier(this, 3)() as Group }
    val departmentView: TextView by lazy { AldaNorTwo(this, 5)() as TextView }
    val titleGroup: Group by lazy { PostSummaryViewSupplier(this, 3)() as Group }
    val titleView: TextView by lazy { AldaNorThree(this, 4)() as TextView }
    val actionButton: Button by lazy { PostCardViewSupplier(this, 3)() as Button }
}
